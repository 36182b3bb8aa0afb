/*
 * A mutable holder for one gamepad snapshot: a button code, two trigger values, X and Y for two
 * sticks, and a user index. Every value is a plain int that starts at 0 and is stored as given,
 * with no range check. clear() resets all of them, including userIndex.
 */
package com.obrevo.mobile.entity;

public class GamePadBean {

    public int wButtons = 0;        //键位编码
    public int bLeftTrigger = 0;      //LT键位
    public int bRightTrigger = 0;      //RT键位
    /**
     * The L counterparts of sThumbRX and sThumbRY.
     */
    public int sThumbLX = 0;
    public int sThumbLY = 0;
    public int sThumbRX = 0;      //右摇杆的X轴
    public int sThumbRY = 0;      //右摇杆的Y轴


    /**
     * Index of the pad this snapshot belongs to; it defaults to 0.
     */
    public int userIndex = 0;

    /**
     * Resets userIndex as well, so a caller reusing the object for another pad must set the index
     * again.
     */
    public void clear() {
        this.wButtons = 0;
        this.bLeftTrigger = 0;
        this.bRightTrigger = 0;
        this.sThumbLX = 0;
        this.sThumbLY = 0;
        this.sThumbRX = 0;
        this.sThumbRY = 0;
        this.userIndex = 0;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public int getbLeftTrigger() {
        return bLeftTrigger;
    }

    public int getbRightTrigger() {
        return bRightTrigger;
    }

    public int getsThumbLX() {
        return sThumbLX;
    }

    public int getsThumbLY() {
        return sThumbLY;
    }

    public int getsThumbRX() {
        return sThumbRX;
    }

    public int getsThumbRY() {
        return sThumbRY;
    }

    public int getwButtons() {
        return wButtons;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public void setbLeftTrigger(int bLeftTrigger) {
        this.bLeftTrigger = bLeftTrigger;
    }

    public void setbRightTrigger(int bRightTrigger) {
        this.bRightTrigger = bRightTrigger;
    }

    public void setsThumbLX(int sThumbLX) {
        this.sThumbLX = sThumbLX;
    }

    public void setsThumbLY(int sThumbLY) {
        this.sThumbLY = sThumbLY;
    }

    public void setsThumbRX(int sThumbRX) {
        this.sThumbRX = sThumbRX;
    }

    public void setsThumbRY(int sThumbRY) {
        this.sThumbRY = sThumbRY;
    }

    public void setwButtons(int wButtons) {
        this.wButtons = wButtons;
    }

    /**
     * Lists every field, including userIndex, for logging.
     */
    @Override
    public String toString() {
        return "GamePadBean{" +
                "wButtons=" + wButtons +
                ", bLeftTrigger=" + bLeftTrigger +
                ", bRightTrigger=" + bRightTrigger +
                ", sThumbLX=" + sThumbLX +
                ", sThumbLY=" + sThumbLY +
                ", sThumbRX=" + sThumbRX +
                ", sThumbRY=" + sThumbRY +
                ", userIndex=" + userIndex +
                '}';
    }
}
