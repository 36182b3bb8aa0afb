/*
 * Labels the input message kinds serialized with protobuf: touch, keyboard, mouse keys and
 * movement, gyroscope, and xbox keys and joystick.
 */
package com.obrevo.mobile.entity;

/**
 * 类描述：Protobuf 序列化消息枚举
 */
public enum ProtobufSerializeEnum {

    //需要序列化的触摸消息
    TOUCH("触摸消息的序列化"),

    //键盘消息序列化
    KEYBOARD("键盘消息序列化"),

    //鼠标按键消息序列化
    MOUSE_KEY("鼠标按键消息序列化"),

    //鼠标移动消息序列化
    MOUSE_MOVE("鼠标移动消息序列化"),

    //传感器序列化
    ON_GYROSCOPE("传感器消息序列化"),

    //xbox object list
    XINPUT_KEY("xbox按键消息序列化"),
    XINPUT_JOYSTICK("xbox摇杆消息序列化"),

    ;

    private final String desc;

    ProtobufSerializeEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Returns an empty string instead of null, so callers can concatenate the result without a
     * null check.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
