package com.obrevo.mobile.entity;

import java.util.List;

/**
 * The game server's SDP as JSON: "f" holds the functions the server supports (PS4/PS5 pads, input
 * version), "sensor" the sensor types it disables.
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

    public static class Function {
        private boolean ps4;
        private boolean ps5;
        private int input_ver;

        public boolean isPs4() {
            return ps4;
        }

        public boolean isPs5() {
            return ps5;
        }

        public int getInput_ver() {
            return input_ver;
        }
    }

    public static class Sensor {
        private List<Integer> disable = new java.util.ArrayList<>();

        public List<Integer> getDisable() {
            return disable;
        }
    }
}
