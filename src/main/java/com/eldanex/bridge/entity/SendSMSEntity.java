package com.eldanex.bridge.entity;

/**
 * An SMS a cloud game asks the phone to send: the number and the text.
 */
public class SendSMSEntity {
    public String phoneNum;
    public String body;
}
