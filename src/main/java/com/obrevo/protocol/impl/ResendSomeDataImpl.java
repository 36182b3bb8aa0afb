/*
 * Keeps the latest data per ResendDataEnum type and replays it after a disconnect. cache
 * overwrites earlier data of the same type. disConnect raises a flag, and the next
 * onStartGameScreen sends the cached values through the game adapter and then drops both the flag
 * and the cache. Game exit discards everything.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;

import com.obrevo.entities.ResendDataEnum;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.WLCGGameAdapter;
import unnamed.ResendDataService;

public class ResendSomeDataImpl implements ResendDataService {
    private final static String TAG =  WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("ResendSomeData");

    private boolean needResendData;
    private Map<ResendDataEnum, String> mResendDataMap;

    public ResendSomeDataImpl(){
        needResendData = false;
        mResendDataMap = new HashMap<>();
    }

    @Override
    public void cache(ResendDataEnum type, String data) {
        WLLog.d(TAG, "cache: " + type.name() + " " + data);
        mResendDataMap.put(type, data);
    }

    @Override
    public void disConnect() {
        needResendData = true;
    }

    @Override
    public void connectSuccess(boolean retry) {
    }

    @Override
    public void onStartGameScreen() {
        WLCGGameAdapter gameAdapter = WLCGStartService.getInstance().getGameAdapter();
        if(gameAdapter == null) {
            // With no adapter, the flag and cache are kept for a later call.
            return;
        }
        if(needResendData){
            for (Map.Entry<ResendDataEnum, String> et : mResendDataMap.entrySet()) {
                ResendDataEnum type = et.getKey();
                String data = et.getValue();
                // Entries with a null type or empty data are skipped, but they are still removed
                // by the clear below.
                if(type == null || TextUtils.isEmpty(data)){
                    continue;
                }
                switch (type){
                    case SetGameResolution:
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optInt returns 0 when a key is missing, so incomplete JSON is resent
                            // as 0 for that dimension. A parse exception is caught, and the loop
                            // continues with the other entries.
                            int width = jsonObject.optInt("width");
                            int height = jsonObject.optInt("height");
                            WLCGStartService.getInstance().Z0(6426,"resend:"+width+"x"+height);
                            gameAdapter.setGameResolution(width, height);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
            // Runs after the loop regardless of per-entry failures, so data is replayed at most
            // once per disconnect.
            needResendData = false;
            mResendDataMap.clear();
        }
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean critical) {
        resetData();
    }

    public void resetData() {
        needResendData = false;
        mResendDataMap.clear();
    }
}
