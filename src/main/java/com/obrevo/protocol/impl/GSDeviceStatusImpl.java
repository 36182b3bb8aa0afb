/*
 * Forwards device-status JSON from the cloud side to the registered listener and keeps the last
 * GPS status it carried, so that a GPS-off message can be sent on disconnect. receiveGsDeviceData
 * reports the raw text under code 6250, parses it into a CloudDeviceStatusEntity, hands it to the
 * listener, and for the GPS action stores the parsed StatusEntity in lastSendGPSEntity. disConnect
 * reads that field and sends an off message through the same listener and report path, but only
 * when the stored status is on and a listener exists. onGameExit clears the field, so no GPS state
 * carries over to the next game.
 */
package com.obrevo.protocol.impl;

import com.obrevo.mobile.entity.CloudDeviceStatusActionEnum;
import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.CloudDeviceStatusSourceEnum;
import com.obrevo.mobile.entity.StatusEntity;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.eldanex.bridge.listener.WLCGListener;

import unnamed.DeviceStatusService;

public class GSDeviceStatusImpl implements DeviceStatusService {

    private static final String TAG =  WLCGTAGUtils.INSTANCE.buildLogTAG("GSDeviceStatus");
    /**
     * Null until a GPS action arrives, and null again after game exit; after a close message is
     * sent it holds an off status instead.
     */
    private StatusEntity lastSendGPSEntity;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        WLLog.d(TAG, "onStop");
    }

    @Override
    public void onResume() {
        WLLog.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        WLLog.d(TAG, "onPause");
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean isNormal) {
        // With the field cleared, a later disconnect finds nothing to turn off and sends no
        // message.
        lastSendGPSEntity = null;
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void receiveGsDeviceData(String cloudDeviceStatus, CloudDeviceStatusSourceEnum deviceStatusSource) {
        WLLog.debug_d(TAG, "receiveGsDeviceData " + deviceStatusSource.name() + " " + cloudDeviceStatus);
        WLCGListener wlcgListener = WLCGStartService.getInstance().getWLCGListener();
        if (wlcgListener == null) {
            WLLog.e(TAG, "receiveGsDeviceData: wlcgListener is null");
            return;
        }
        // The report is made before parsing, so text that fails to parse is still reported along
        // with its source name.
        WLCGStartService.getInstance().reportInfoToPaas(6250, deviceStatusSource.name() + "--deviceStatusData：" + cloudDeviceStatus);
        // An exception from parsing leaves this null, and the check below then returns early, so
        // the listener only receives payloads that parse.
        CloudDeviceStatusEntity cloudDeviceStatusEntity = null;
        try {
            cloudDeviceStatusEntity = GsonUtils.parseObject(cloudDeviceStatus, CloudDeviceStatusEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cloudDeviceStatusEntity == null) {
            WLLog.w(TAG,"receiveGsDeviceData:cloudDeviceStatusEntity is null");
            return;
        }
        // 收到数据后给伙伴
        wlcgListener.startGameInfo(6250, cloudDeviceStatus);
        // Only the GPS action has handling; other actions were already forwarded above and get
        // nothing more.
        CloudDeviceStatusActionEnum actionEnum = CloudDeviceStatusActionEnum.create(cloudDeviceStatusEntity.getAction());
        WLLog.d(TAG,"CloudDeviceStatusActionEnum="+actionEnum);
        switch (actionEnum) {
            case GPS:
                try {
                    // If the info text fails to parse, the assignment never happens and the
                    // previous GPS status is kept.
                    lastSendGPSEntity = GsonUtils.parseObject(cloudDeviceStatusEntity.getInfo(), StatusEntity.class);
                }catch (Exception e){
                    WLLog.e(TAG,"gen lastSendGPSEntity has error:");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void disConnect() {
        WLLog.d(TAG,"disConnect");
        sendCloseGPSMsg();
    }

    private void sendCloseGPSMsg(){
        WLLog.d(TAG,"sendCloseGPSMsg");
        //下发gps 关
        if (lastSendGPSEntity == null) {
            WLLog.d(TAG, "sendCloseGPSMsg: lastSendGPSEntity is null");
            return;
        }
        if (!lastSendGPSEntity.isStatus()) {
            WLLog.d(TAG, "sendCloseGPSMsg: lastSendGPSEntity is not true");
            return;
        }
        WLCGListener wlcgListener = WLCGStartService.getInstance().getWLCGListener();
        if (wlcgListener == null) {
            WLLog.e(TAG, "sendCloseGPSMessage: WLCGListener is null!!");
            return;
        }
        StatusEntity gpsStatusEntity = new StatusEntity();
        gpsStatusEntity.setStatus(false);
        // The off state is stored before sending, so a second disConnect stops at the isStatus
        // check and does not send again.
        lastSendGPSEntity = gpsStatusEntity;
        CloudDeviceStatusEntity cloudDeviceStatusEntity = new CloudDeviceStatusEntity();
        // The outgoing message has the same shape as incoming data: a GPS action whose info is a
        // JSON StatusEntity with status false, sent and reported under code 6250.
        cloudDeviceStatusEntity.setAction(CloudDeviceStatusActionEnum.GPS.action);
        cloudDeviceStatusEntity.setInfo(GsonUtils.toJSONString(gpsStatusEntity));
        String json = GsonUtils.toJSONString(cloudDeviceStatusEntity);
        wlcgListener.startGameInfo(6250, json);
        WLCGStartService.getInstance().reportInfoToPaas(6250, "disConnect--deviceStatusData：" + json);
    }
}
