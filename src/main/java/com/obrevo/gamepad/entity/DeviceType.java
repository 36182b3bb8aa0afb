package com.obrevo.gamepad.entity;

/**
 * 输入设备类别：按键事件按此分派到键盘、手柄或遥控器（方向键）处理
 */
public enum DeviceType {
    KEYBOARD, GAMEPAD, DPAD, MOUSE, UNKNOW
}
