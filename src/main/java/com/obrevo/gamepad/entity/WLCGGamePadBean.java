/*
 * Holds one gamepad's current input state (button words, triggers, thumbstick axes, hat position,
 * user and serial index) along with the Android InputDevice it is bound to and per-pad options.
 * Setters write fields directly, but the four thumb setters and setSendAsPsGamePad also set bits
 * in bitFieldThumb, so callers can later ask which of them were written since the last reset.
 * resetValue clears input values and connection flags between uses, while clearProps also drops
 * the device binding and restores the pad options. The updateThumb methods only compare an
 * incoming axis pair with the stored one, so a caller checks first and then calls the setters.
 */
package com.obrevo.gamepad.entity;

import android.graphics.Point;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

import unnamed.GamePadHandler;

public class WLCGGamePadBean {

    private int xboxWButtons;
    private int psWButtons1;
    private int psWButtons2;
    private int psWButtons3;
    private int bLeftTrigger;
    private int bRightTrigger;
    private int sThumbLX;
    private int sThumbLY;
    private int sThumbRX;
    private int sThumbRY;
    private float hatX;
    private float hatY;
    private int userIndex ;
    /**
     * Rolling counter advanced by addSerialIndex; resetValue sets it back to 0.
     */
    private int serialIndex;
    private List<Integer> psPadsKeys;
    private InputDevice inputDevice;
    private int padType;
    private int mockMode;
    private boolean hasRXRYRZ;
    private boolean hasLTRT;
    private boolean brakeOnLeft;
    private boolean dropGasBrake;
    /**
     * These four Boolean fields are tri-state, where null means not yet set; resetValue puts them
     * back to null, so their getters can return null and unboxing the result to boolean would
     * throw.
     */
    private Boolean sendGsGamePadConnectStatus;
    /** 是否物理键盘 **/
    private Boolean isPhysicalConnect;
    /** 是否虚拟键盘 **/
    private Boolean isVirtualConnect;
    /** 是否微信小游戏手柄 **/
    private Boolean isWechatConnect;
    /**
     * Bits 0x08, 0x10, 0x20 and 0x40 record that LX, LY, RX and RY were written, and 0x1000 that
     * setSendAsPsGamePad was called; no other bit is touched here.
     */
    private int bitFieldThumb;
    private boolean sendAsPsGamePad;

    public WLCGGamePadBean() {
        xboxWButtons = 0;
        psWButtons1 = 0x08;
        psWButtons2 = 0;
        psWButtons3 = 0;
        // The list must exist before clearProps below, because clearProps calls resetValue, which
        // calls psPadsKeys.clear() and would throw NullPointerException on a null list.
        psPadsKeys = new ArrayList<>();
        bLeftTrigger = 0;
        bRightTrigger = 0;
        sThumbLX = 0;
        sThumbLY = 0;
        sThumbRX = 0;
        sThumbRY = 0;
        userIndex = 0;
        serialIndex = 0;
        hatX = 0f;
        hatY = 0f;
        clearProps();
    }

    /**
     * Wraps when the value reaches 255: from 254 the next call yields 255, which is caught here
     * and replaced by 0, so counting from 0 stays within 0 to 254.
     */
    public void addSerialIndex() {
        serialIndex += 1;
        if (serialIndex == 255) {
            serialIndex = 0;
        }
    }

    /**
     * Full reset for reusing the object for another pad: input values and flags go through
     * resetValue, then the device is unbound so isTheDeviceID returns false for every id, and
     * padType, mockMode and the brake options return to their defaults.
     */
    public void clearProps() {
        resetValue();
        inputDevice = null;
        padType = 30;
        hasRXRYRZ = false;
        hasLTRT = false;
        brakeOnLeft = true;
        dropGasBrake = false;
        mockMode = 11;
    }

    public float getHatX() {
        return hatX;
    }

    public float getHatY() {
        return hatY;
    }

    public InputDevice getInputDevice() {
        return inputDevice;
    }

    public int getMockMode() {
        return mockMode;
    }

    public int getPadType() {
        return padType;
    }

    public Boolean getPhysicalConnect() {
        return isPhysicalConnect;
    }

    public List<Integer> getPsPadsKeys() {
        return psPadsKeys;
    }

    public int getPsWButtons1() {
        return psWButtons1;
    }

    public int getPsWButtons2() {
        return psWButtons2;
    }

    public int getPsWButtons3() {
        return psWButtons3;
    }

    public Boolean getSendGsGamePadConnectStatus() {
        return sendGsGamePadConnectStatus;
    }

    public int getSerialIndex() {
        return serialIndex;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public Boolean getVirtualConnect() {
        return isVirtualConnect;
    }

    public Boolean getWechatConnect() {
        return isWechatConnect;
    }

    public int getXboxWButtons() {
        return xboxWButtons;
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

    public boolean hasBrakeOnLeft() {
        return brakeOnLeft;
    }

    public boolean hasDropGasBrake() {
        return dropGasBrake;
    }

    public boolean hasLTRT() {
        return hasLTRT;
    }

    public boolean hasRXRYRZ() {
        return hasRXRYRZ;
    }

    public boolean hasSThumbLX() {
        return (bitFieldThumb & 0x8) != 0;
    }

    public boolean hasSThumbLY() {
        return (bitFieldThumb & 0x10) != 0;
    }

    public boolean hasSThumbRX() {
        return (bitFieldThumb & 0x20) != 0;
    }

    public boolean hasSThumbRY() {
        return (bitFieldThumb & 0x40) != 0;
    }

    /**
     * Reports whether setSendAsPsGamePad has been called at all, with either argument, since that
     * setter sets bit 0x1000 unconditionally; the chosen format itself is read from
     * isSendAsPsGamePad.
     */
    public boolean hasSetASPsGamePad() {
        return (bitFieldThumb & 0x1000) != 0;
    }

    /** 是否以 PS 手柄格式发送 **/
    public boolean isSendAsPsGamePad() {
        return sendAsPsGamePad;
    }

    /**
     * Returns false when no device is bound, rather than dereferencing null.
     */
    public final boolean isTheDeviceID(final int deviceId) {
        return (inputDevice != null && inputDevice.getId() == deviceId);
    }

    public void resetValue() {
        xboxWButtons = 0;
        // psWButtons1 returns to 0x08 rather than 0, matching the constructor, so a cleared pad
        // does not report zero in this word.
        psWButtons1 = 0x08;
        psWButtons2 = 0;
        psWButtons3 = 0;
        // Empties the existing list in place, so a reference obtained earlier from getPsPadsKeys
        // sees it empty instead of holding a stale copy.
        psPadsKeys.clear();
        bLeftTrigger = 0;
        bRightTrigger = 0;
        sThumbLX = 0;
        sThumbLY = 0;
        sThumbRX = 0;
        sThumbRY = 0;
        userIndex = 0;
        serialIndex = 0;
        hatX = 0f;
        hatY = 0f;
        sendGsGamePadConnectStatus = null;
        isPhysicalConnect = null;
        isVirtualConnect = null;
        isWechatConnect = null;
        // 清除摇杆各轴及 PS 手柄设置的标志位
        int clearbit = 0x08 | 0x10 | 0x20 | 0x40 | 0x1000;
        // Clears only the five flag bits; for example 0x1018 & ~0x1078 gives 0, so every hasSThumb
        // check and hasSetASPsGamePad then returns false.
        bitFieldThumb &= ~clearbit;
        sendAsPsGamePad = false;
    }

    public void setBrakeOnLeft(boolean brakeOnLeft) {
        this.brakeOnLeft = brakeOnLeft;
    }

    public void setDropGasBrake(boolean dropGasBrake) {
        this.dropGasBrake = dropGasBrake;
    }

    public void setHasLTRT(boolean hasLTRT) {
        this.hasLTRT = hasLTRT;
    }

    public void setHasRXRYRZ(boolean hasRXRYRZ) {
        this.hasRXRYRZ = hasRXRYRZ;
    }

    public void setHatX(float hatX) {
        this.hatX = hatX;
    }

    public void setHatY(float hatY) {
        this.hatY = hatY;
    }

    public void setInputDevice(InputDevice inputDevice) {
        this.inputDevice = inputDevice;
    }

    public void setMockMode(int mockMode) {
        this.mockMode = mockMode;
    }

    public void setPadType(int padType) {
        this.padType = padType;
    }

    public void setPhysicalConnect(Boolean physicalConnect) {
        isPhysicalConnect = physicalConnect;
    }

    public void setPsWButtons1(int psWButtons1) {
        this.psWButtons1 = psWButtons1;
    }

    public void setPsWButtons2(int psWButtons2) {
        this.psWButtons2 = psWButtons2;
    }

    public void setPsWButtons3(int psWButtons3) {
        this.psWButtons3 = psWButtons3;
    }

    /** 设置是否以 PS 手柄格式发送 **/
    public void setSendAsPsGamePad(boolean sendAsPsGamePad) {
        // The bit is set even when the argument is false, marking that a choice was made.
        bitFieldThumb |= 0x1000;
        this.sendAsPsGamePad = sendAsPsGamePad;
    }


    public void setSendGsGamePadConnectStatus(Boolean sendGsGamePadConnectStatus) {
        this.sendGsGamePadConnectStatus = sendGsGamePadConnectStatus;
    }

    public void setSerialIndex(int serialIndex) {
        this.serialIndex = serialIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public void setVirtualConnect(Boolean virtualConnect) {
        isVirtualConnect = virtualConnect;
    }

    public void setWechatConnect(Boolean wechatConnect) {
        isWechatConnect = wechatConnect;
    }

    public void setXboxWButtons(int xboxWButtons) {
        this.xboxWButtons = xboxWButtons;
    }

    public void setbLeftTrigger(int bLeftTrigger) {
        this.bLeftTrigger = bLeftTrigger;
    }

    public void setbRightTrigger(int bRightTrigger) {
        this.bRightTrigger = bRightTrigger;
    }

    public void setsThumbLX(int sThumbLX) {
        // Setting the bit records the write even for a value of 0, so hasSThumbLX can tell an axis
        // set to 0 from one never set.
        bitFieldThumb |= 0x08;
        this.sThumbLX = sThumbLX;
    }

    public void setsThumbLY(int sThumbLY) {
        bitFieldThumb |= 0x10;
        this.sThumbLY = sThumbLY;
    }

    public void setsThumbRX(int sThumbRX) {
        bitFieldThumb |= 0x20;
        this.sThumbRX = sThumbRX;
    }

    public void setsThumbRY(int sThumbRY) {
        bitFieldThumb |= 0x40;
        this.sThumbRY = sThumbRY;
    }

    @Override
    public String toString() {
        // The text leaves out the three connection flags, bitFieldThumb and sendAsPsGamePad, so a
        // log line does not show the send format.
        return "WLCGGamePadBean{" +
                "xboxWButtons=" + xboxWButtons +
                ", psWButtons1=" + psWButtons1 +
                ", psWButtons2=" + psWButtons2 +
                ", psWButtons3=" + psWButtons3 +
                ", bLeftTrigger=" + bLeftTrigger +
                ", bRightTrigger=" + bRightTrigger +
                ", sThumbLX=" + sThumbLX +
                ", sThumbLY=" + sThumbLY +
                ", sThumbRX=" + sThumbRX +
                ", sThumbRY=" + sThumbRY +
                ", hatX=" + hatX +
                ", hatY=" + hatY +
                ", userIndex=" + userIndex +
                ", serialIndex=" + serialIndex +
                ", psPadsKeys=" + psPadsKeys +
                ", inputDevice=" + inputDevice +
                ", padType=" + padType +
                ", mockMode=" + mockMode +
                ", hasRXRYRZ=" + hasRXRYRZ +
                ", hasLTRT=" + hasLTRT +
                ", brakeOnLeft=" + brakeOnLeft +
                ", dropGasBrake=" + dropGasBrake +
                ", sendGsGamePadConnectStatus=" + sendGsGamePadConnectStatus +
                '}';
    }

    /** 判断左摇杆数据是否与当前值不同 **/
    public boolean updateThumbLxLy(int thumbLx, int thumbLy) {
        // Only compares and stores nothing. In plain mode, with stored (100, -50), the input (100,
        // -50) returns false and (101, -50) returns true; in PS mode the input pair is first
        // passed through GamePadHandler.axesToPoint and the resulting Point is compared instead.
        if (sendAsPsGamePad) {
            // 获取转换后的数据
            Point point = GamePadHandler.axesToPoint(thumbLx, thumbLy);
            if (getsThumbLX() != point.x || getsThumbLY() != point.y) {
                return true;
            }
        } else {
            if (getsThumbLX() != thumbLx || getsThumbLY() != thumbLy) {
                return true;
            }
        }
        return false;
    }

    public boolean updateThumbRxRy(int thumbRx, int thumbRy) {
        // Same comparison for the right stick against the stored RX and RY; the caller must still
        // call setsThumbRX and setsThumbRY to keep the new values.
        if (sendAsPsGamePad) {
            // 获取转换后的数据
            Point point = GamePadHandler.axesToPoint(thumbRx, thumbRy);
            if (getsThumbRX() != point.x || getsThumbRY() != point.y) {
                return true;
            }
        } else {
            if (getsThumbRX() != thumbRx || getsThumbRY() != thumbRy) {
                return true;
            }
        }
        return false;
    }
}
