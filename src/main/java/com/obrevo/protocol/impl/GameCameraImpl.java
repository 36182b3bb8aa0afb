/*
 * Passes cloud video-state strings to the registered listener under code 6623 and reports the same
 * text under that code; every lifecycle callback here does nothing.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;

import unnamed.VideoStateService;

public class GameCameraImpl implements VideoStateService {

    private static final String TAG =  WLCGTAGUtils.INSTANCE.buildLogTAG("GameCameraImpl");

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean isNormal) {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void receiveVideoState(String cloudVideoState) {
        // Null or empty input is dropped, so it is neither forwarded nor reported.
        if (TextUtils.isEmpty(cloudVideoState)) {
            return;
        }
        // The listener receives the state before the report is made.
        WLCGStartService.getInstance().getWLCGListener().startGameInfo(6623, cloudVideoState);
        reportVideoState2Paas(cloudVideoState);
    }

    private void reportVideoState2Paas(String videoState) {
        WLCGStartService.getInstance().reportInfoToPaas(6623, videoState);
    }
}
