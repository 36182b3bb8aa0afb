/*
 * Filters SDK event codes during a game session, forwarding chosen ones to ReportFactory.
 * intercept returns true for a fixed set of codes. For 6631 it also passes the payload to
 * CloudSensorService. For 6089 it tracks a restart flag from the payload's state field.
 * onGameStart and onGameExit clear that flag, so each session begins with it false.
 */
package com.obrevo.protocol.impl;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReportFactory;
import unnamed.CloudSensorService;
import unnamed.GameInfoProtocol;
import unnamed.GameStartInterceptor;

public class InterceptStartGameInfoImpl implements GameStartInterceptor, GameInfoProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("InterceptSTGameInfo");
    /**
     * True after a 6089 event with state 0. It is cleared when a game starts or exits, and pause
     * or resume leave it unchanged.
     */
    private boolean isX86GameReStartIng = false;

    @Override
    public boolean intercept(int dotCode, String dotStr) {
        WLLog.d(TAG, "code=" + dotCode);
        switch (dotCode) {
            case 6173:
            case 6170:
            case 6171:
            case 6172:
            case 6174:
            case 6175:
            case 6176:
            case 6177:
            case 6168:
            case 6429:
            case 6088:
            case 6630:
            case 6631:
                ReportFactory.reportMessage(WLCGStartService.appContext, dotCode, dotStr);
                if (dotCode == 6631) {
                    CloudSensorService gsService = WLCGProtocolService.getService(CloudSensorService.class);
                    if (gsService != null) {
                        gsService.updateGSSdp(dotStr);//把获取到的sdp传出去
                    }
                }
                return true;
            case 6089:
                ReportFactory.reportMessage(WLCGStartService.appContext, dotCode, dotStr);
                try {
                    JSONObject jsonObject = new JSONObject(dotStr);
                    // optInt returns 0 when "state" is missing, so a payload without it counts as
                    // a restart.
                    boolean x86GameReStartIng = jsonObject.optInt("state") == 0;
                    // A second state-0 event in a row returns true. Any other state, or the first
                    // state-0 event, updates the flag and returns false. A payload that fails to
                    // parse leaves the flag unchanged and returns false.
                    if (isX86GameReStartIng && x86GameReStartIng) {
                        return true;
                    }
                    isX86GameReStartIng = x86GameReStartIng;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
        isX86GameReStartIng = false;
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean exitOrBack) {
        isX86GameReStartIng = false;
    }

}
