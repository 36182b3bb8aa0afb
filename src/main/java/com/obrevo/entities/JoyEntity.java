/*
 * Five int fields for a joystick: one value for each of four directions, plus a type. toString
 * prints them in a different order from the one they are declared in.
 */
package com.obrevo.entities;

public class JoyEntity {
    public int down;
    public int left;
    public int right;
    public int type;
    public int up;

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
