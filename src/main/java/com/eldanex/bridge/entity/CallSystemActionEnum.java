package com.eldanex.bridge.entity;

/**
 * System actions a cloud game asks the phone to do: dial, send an SMS, send an e-mail to one
 * address, or send an e-mail with CC and BCC.
 */
public enum CallSystemActionEnum {
    dial_phone,
    send_sms,
    send_email,
    send_email2
}
