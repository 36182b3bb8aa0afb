package com.obrevo.mobile.entity;

/**
 * The SDP the client sends the game server when it authenticates, as JSON: the local device
 * (type, SDK version, OS, dpi, screen, decoder, IME mode), the functions it supports, its network
 * type and the user.
 */
public class SDPEntity {
    private Local local = new Local();
    private Function function = new Function();
    private Net net = new Net();
    private User user = new User();

    public Local getLocal() {
        return local;
    }

    public Function getFunction() {
        return function;
    }

    public Net getNet() {
        return net;
    }

    public User getUser() {
        return user;
    }

    public static class Local {
        private String t;
        private String v;
        private String os;
        private String dpi;
        private int screen_width;
        private int screen_height;
        private int decode;
        private int imeMode;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getDpi() {
            return dpi;
        }

        public void setDpi(String dpi) {
            this.dpi = dpi;
        }

        public int getScreen_width() {
            return screen_width;
        }

        public void setScreen_width(int screen_width) {
            this.screen_width = screen_width;
        }

        public int getScreen_height() {
            return screen_height;
        }

        public void setScreen_height(int screen_height) {
            this.screen_height = screen_height;
        }

        public int getDecode() {
            return decode;
        }

        public void setDecode(int decode) {
            this.decode = decode;
        }

        public int getImeMode() {
            return imeMode;
        }

        public void setImeMode(int imeMode) {
            this.imeMode = imeMode;
        }
    }

    public static class Function {
        private int tr_file_pb;
        private int tr_json_pb;
        private String input_ver;

        public int getTr_file_pb() {
            return tr_file_pb;
        }

        public void setTr_file_pb(int tr_file_pb) {
            this.tr_file_pb = tr_file_pb;
        }

        public int getTr_json_pb() {
            return tr_json_pb;
        }

        public void setTr_json_pb(int tr_json_pb) {
            this.tr_json_pb = tr_json_pb;
        }

        public String getInput_ver() {
            return input_ver;
        }

        public void setInput_ver(String input_ver) {
            this.input_ver = input_ver;
        }
    }

    public static class Net {
        private String t;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    public static class User {
        private String u;
        private String t;

        public String getU() {
            return u;
        }

        public void setU(String u) {
            this.u = u;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
