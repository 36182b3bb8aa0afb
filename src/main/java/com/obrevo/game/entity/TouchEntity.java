/*
 * Holds one touch sample as a Serializable bean: a pointer id, two float coordinates and an int
 * action code, with a toString for logging and getters and setters over the same public fields.
 */
package com.obrevo.game.entity;

import java.io.Serializable;

/**
 * Fields are public and unchecked, so writes through a field or through a setter reach the same
 * storage, and no value is range-limited.
 */
public class TouchEntity implements Serializable {
    public int pointerId;

    public float xValue;

    public float yXvalue;
    public int action;

    @Override
    public String toString() {
        return "TouchEntity{" +
                "pointerId=" + pointerId +
                ", xValue=" + xValue +
                ", yXvalue=" + yXvalue +
                ", action=" + action +
                '}';
    }

    public int getAction() {
        return action;
    }

    public int getPointerId() {
        return pointerId;
    }

    public float getxValue() {
        return xValue;
    }

    public float getyXvalue() {
        return yXvalue;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setPointerId(int pointerId) {
        this.pointerId = pointerId;
    }

    public void setxValue(float xValue) {
        this.xValue = xValue;
    }

    public void setyXvalue(float yXvalue) {
        this.yXvalue = yXvalue;
    }
}
