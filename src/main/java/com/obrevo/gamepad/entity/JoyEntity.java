/*
 * Plain holder of one joystick's settings: four direction values and a type, all ints that default
 * to 0, with a toString for logging.
 */
package com.obrevo.gamepad.entity;

import androidx.annotation.NonNull;

public class JoyEntity {
    public int down, left, right, up, type;

    @NonNull
    @Override
    public String toString() {
        return "JoyEntity{" +
                "down=" + down +
                ", left=" + left +
                ", right=" + right +
                ", up=" + up +
                ", type=" + type +
                '}';
    }
}
