/*
 * Receives a cloud command as a JSON string, parses it and dispatches on its "cmd" field. IME open
 * and close commands go to the registered CloudImeService, and drop-frame statistics become a
 * throttled congestion notice plus a report for every event. A "WIDTHxHEIGHT" argument updates the
 * game resolution in WLinkConfig. Unparseable JSON is logged and dropped, and a missing or unknown
 * "cmd" (optString gives an empty string) matches no case and does nothing.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;

import com.obrevo.entities.NetworkStateEnum;
import com.obrevo.mobile.WLinkConfig;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.eldanex.bridge.entity.NetworkDescEntity;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudCmdHandler;
import unnamed.CloudImeService;

public class CloudCMDParamsImpl implements CloudCmdHandler {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CloudCMDParams");

    /**
     * Wall-clock time in ms of the last congestion notice sent to the listener; starting at 0
     * means the first DropFrameStatistics event always passes the 2000 ms check, since
     * currentTimeMillis is far larger.
     */
    private long lastDropFrameStatisticsTime = 0l;

    @Override
    public void handle(String json, WLCGListener listener) {
        WLLog.debug_d(TAG, json);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            WLLog.e(TAG, "handle has error", e);
        }

        // A parse failure leaves jsonObject null, so the method stops here instead of dispatching.
        if (jsonObject == null) {
            return;
        }

        String cmd = jsonObject.optString("cmd");
        switch (cmd) {
            case "open_ime":
                // The IME service is looked up for each command; if none is registered the command
                // is ignored.
                CloudImeService serviceIme = WLCGProtocolService.getService(CloudImeService.class);
                if (serviceIme != null) {
                    serviceIme.handle(jsonObject, listener);
                }
                break;
            case "ime_close":
                CloudImeService imeService = WLCGProtocolService.getService(CloudImeService.class);
                if (imeService != null) {
                    imeService.close();
                }
                break;
            case "DropFrameStatistics":
                long currentTimeMillis = System.currentTimeMillis();
                // Sends the listener at most one notice per 2000 ms. After a notice at 10000 ms,
                // an event at 11500 is skipped (gap 1500), while one at 12500 fires (gap 2500) and
                // becomes the new reference time.
                if ((currentTimeMillis - lastDropFrameStatisticsTime) > 2000) {
                    listener.startGameInfo(6087,
                            GsonUtils.toJSONString(new NetworkDescEntity(NetworkStateEnum.CONGESTION.getValue(), NetworkStateEnum.CONGESTION.getDesc())));
                    lastDropFrameStatisticsTime = currentTimeMillis;
                }

                // Unlike the congestion notice, this report is sent for every event; arg, arg1 and
                // arg2 are copied as strings, and an absent key becomes an empty string.
                JSONObject stringJson = new JSONObject();
                try {
                    stringJson.put("times", jsonObject.optString("arg"));
                    stringJson.put("dropFrames", jsonObject.optString("arg1"));
                    stringJson.put("dropIFrames", jsonObject.optString("arg2"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WLCGStartService.getInstance().reportGameInfo(6087, stringJson.toString());
                break;
            case "ResetGameResolutionWithDecoder":
                String gameResolution = jsonObject.optString("arg");

                // Only arguments holding an "x" are handled; "1280x720" splits into 1280 and 720.
                // If a part is not a number, the exception is printed, that dimension keeps 0, and
                // setGameResolution is still called.
                if (!TextUtils.isEmpty(gameResolution) && gameResolution.contains("x")) {
                    int resultWidth = 0;
                    int resultHeight = 0;

                    String[] strings = gameResolution.split("x");
                    try {
                        resultWidth = Integer.parseInt(strings[0]);
                        resultHeight = Integer.parseInt(strings[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    WLinkConfig.setGameResolution(resultWidth, resultHeight);
                }
                break;
        }
    }

}
