package com.obrevo.solid.entity;

/**
 * A dot reported as JSON: its code and message.
 */
public class WLCGBaseDot {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
