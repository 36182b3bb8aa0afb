package com.obrevo.mobile.entity;

/**
 * 游戏服务端下发的 SDP 信息（json）：功能开关 f 与传感器配置 sensor
 */
public class GsSDPEntity {
    private Function f = new Function();
    private Sensor sensor;

    public Function getF() {
        return f;
    }

    public void setF(Function f) {
        this.f = f;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    /**
     * 服务端支持的功能：是否支持 ps4/ps5 手柄，输入协议版本
     */
    public static class Function {
        private boolean ps4;
        private boolean ps5;
        private int input_ver;

        public boolean isPs4() {
            return ps4;
        }

        public void setPs4(boolean ps4) {
            this.ps4 = ps4;
        }

        public boolean isPs5() {
            return ps5;
        }

        public void setPs5(boolean ps5) {
            this.ps5 = ps5;
        }

        public int getInput_ver() {
            return input_ver;
        }

        public void setInput_ver(int input_ver) {
            this.input_ver = input_ver;
        }
    }

    /**
     * 传感器配置：服务端禁用的传感器类型
     */
    public static class Sensor {
        private int[] disable = new int[0];

        public int[] getDisable() {
            return disable;
        }

        public void setDisable(int[] disable) {
            this.disable = disable;
        }
    }
}
