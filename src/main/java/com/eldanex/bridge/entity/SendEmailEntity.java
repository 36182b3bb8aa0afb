package com.eldanex.bridge.entity;

/**
 * An e-mail to one address a cloud game asks the phone to send.
 */
public class SendEmailEntity {
    public String email;
    public String subject;
    public String text;
}
