package com.eldanex.bridge.entity;

/**
 * The number a cloud game asks the phone to dial.
 */
public class DialPhoneEntity {
    public String phoneNum;
}
