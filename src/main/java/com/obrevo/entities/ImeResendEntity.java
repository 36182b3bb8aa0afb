package com.obrevo.entities;

/**
 * One thing sent to the cloud input method, kept to be sent again after a reconnect: a key event
 * (type 1), the input box height ratio (2), the input box parameters (4) or a text (8).
 */
public class ImeResendEntity {
    private int imeResendType;
    private int keyCode;
    private int keyAction;
    private String sendMsg;

    public int getImeResendType() {
        return imeResendType;
    }

    public void setImeResendType(int imeResendType) {
        this.imeResendType = imeResendType;
    }

    /**
     * The type as ImeResendTypeEnum: 1, 2, 4 and 8 are its constants in order; another value
     * gives null.
     */
    public ImeResendTypeEnum getImeResendTypeEnum() {
        for (ImeResendTypeEnum item : ImeResendTypeEnum.values()) {
            if ((1 << item.ordinal()) == imeResendType) {
                return item;
            }
        }
        return null;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyAction() {
        return keyAction;
    }

    public void setKeyAction(int keyAction) {
        this.keyAction = keyAction;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }
}
