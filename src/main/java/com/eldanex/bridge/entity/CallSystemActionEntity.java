package com.eldanex.bridge.entity;

/**
 * A system action from the cloud game: which action, and its JSON parameters as the game sent them.
 */
public class CallSystemActionEntity {
    private CallSystemActionEnum callSystemActionEnum;
    private String info;

    public CallSystemActionEnum getCallSystemActionEnum() {
        return callSystemActionEnum;
    }

    public void setCallSystemActionEnum(CallSystemActionEnum callSystemActionEnum) {
        this.callSystemActionEnum = callSystemActionEnum;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
