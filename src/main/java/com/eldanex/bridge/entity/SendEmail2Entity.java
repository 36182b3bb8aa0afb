package com.eldanex.bridge.entity;

/**
 * An e-mail with CC and BCC a cloud game asks the phone to send; the address lists are JSON arrays
 * as the game sent them.
 */
public class SendEmail2Entity {
    public String email;
    public String emailCC;
    public String emailBCC;
    public String subject;
    public String text;
}
