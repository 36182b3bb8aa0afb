/*
 * A LinearLayout subclass whose three constructors chain down to the LinearLayout one and whose
 * clear, reset, info, visibility, surface and listener methods all have empty bodies. Callers can
 * invoke any of them at any time, and nothing is stored or drawn as a result.
 */
package com.obrevo.game.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.eldanex.bridge.listener.WLCGListener;

import java.util.List;

/**
 * 实现信息浮窗
 */
public class DevInfoLayout extends LinearLayout {

    /**
     * Chains with null attributes, then with default style 0, so every construction path ends in
     * the three-argument super call.
     */
    public DevInfoLayout(Context context) {
        this(context, null);
    }

    public DevInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DevInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearInfo() {
    }

    public void resetLayout() {
    }

    public void setGsIpTypes(List<String> ipTypes) {
    }

    public void setInfoVisible(boolean isPortrait) {
    }

    public void setProvider(int provide) {
    }

    public void setSuperResolutionInfo(String text) {
    }

    public void setSuperResolutionTime(String ms) {
    }

    public void setSurfaceView(SurfaceView surfaceView) {
    }

    public void setVersionInfo(String text) {
    }

    public void setWLCGListener(WLCGListener listener) {
    }
}
