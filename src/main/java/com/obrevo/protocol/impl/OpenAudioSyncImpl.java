/*
 * Keeps the app's microphone state in step with the remote side across lifecycle and connection
 * events. On a first connect, a reconnect or a return from the background, it sends a
 * consult-audio-video-state command and repeats it on a timer until a reply arrives.
 * receiveAudioVideoState then splits the reply into its audio, camera and gps parts and forwards
 * each one to the app listener, VideoStateService or DeviceStatusService. On going to the
 * background or disconnecting, it sends the app a disabled copy of the last open microphone
 * message. stateOnStop controls whether replies are forwarded, lastSend2AppEntity holds the last
 * message sent to the app, and the two Type fields label which event caused a query or a close in
 * logs and reports.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;
import android.util.Log;

import com.obrevo.entities.RemoteCameraMsg;
import com.obrevo.entities.RemoteServerOpenAudioRecordEntity;
import com.obrevo.game.utils.GameErrorJsonUtils;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.mobile.entity.CloudDeviceStatusActionEnum;
import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.CloudDeviceStatusSourceEnum;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONObject;

import unnamed.DeviceStatusService;
import unnamed.VideoStateService;
import unnamed.OpenAudioFilter;

/**
 * 同步麦克风状态
 */
public class OpenAudioSyncImpl implements OpenAudioFilter {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("OpenAudioSync");
    //是否切换到后台
    private boolean stateOnStop = false;
    /**
     * The last audio-record message handed to the app, whether from a reply or from
     * canSendOpenAudioJson2App; sendCloseAudioMsg copies its settings so the close matches the
     * recorder that was opened.
     */
    private RemoteServerOpenAudioRecordEntity lastSend2AppEntity;
    /**
     * Records which event started the current query; receiveAudioVideoState uses it to tag its
     * reports and to decide whether GPS data is forwarded.
     */
    private Type queryAVStateType = Type.NULL;
    private Type closeAudioType = Type.NULL;
    /**
     * Counts timer-driven resends since the last query or reply; the timer stops once it passes 4.
     */
    private int queryCount = 0;

    /**
     * Retry loop: each run sends the command again and reposts itself while queryCount is at most
     * 4. Traced from queryAudioVideoState, the count goes 1, 2, 3, 4 with a repost each time, and
     * on 5 it stops, so an unanswered query is sent 6 times in all.
     */
    public Runnable audioVideoStateRunnable = new Runnable() {
        @Override
        public void run() {
            WLLog.d(TAG, "audioVideoStateRunnable run...");
            WLCGStartService.getInstance().sendCommand(CMDEnum.CONSULT_AUDIO_VIDEO_STATE.callCmd, "", "", "");
            queryCount++;
            if (queryCount <= 4) {
                WLCGConfigUtils.postDelay(audioVideoStateRunnable, WLCGSDKConstants.Time.QUERY_AUDIO_VIDEO_STATE_INTERVAL);
            } else {
                WLLog.d(TAG, "do not query audioVideoState");
            }
        }
    };

    /**
     * 查询音视频状态，目前包括音视频状态及GPS
     */
    private void queryAudioVideoState() {
        WLLog.d(TAG, queryAVStateType.desc + " queryAudioVideoState");
        // Resetting the count and removing any pending runnable before posting means back-to-back
        // triggers restart one retry chain instead of running two side by side.
        queryCount = 0;
        WLCGConfigUtils.removeRunnable(audioVideoStateRunnable);
        WLCGStartService.getInstance().sendCommand(CMDEnum.CONSULT_AUDIO_VIDEO_STATE.callCmd, "", "", "");
        WLCGConfigUtils.postDelay(audioVideoStateRunnable, WLCGSDKConstants.Time.QUERY_AUDIO_VIDEO_STATE_INTERVAL);
    }

    /**
     * Reports are tagged with the triggering scene's desc so each logPoint entry shows which event
     * produced the state.
     */
    private void reportAudioState2Paas(Type scene, String openAudioRecordJson) {
        WLCGStartService.logPoint(6085, scene.desc + "--" + openAudioRecordJson);
    }

    private void reportVideoState2Paas(Type scene, String videoJson) {
        WLCGStartService.logPoint(6623, scene.desc + "--videoJson: " + videoJson);

    }

    /**
     * 发送关闭麦克风消息
     */
    private void sendCloseAudioMsg() {
        WLLog.d(TAG, closeAudioType.desc + " sendCloseAudioMsg");
        WLCGListener WLCGListener = WLCGStartService.getInstance().getWLCGListener();
        if (WLCGListener == null) {
            WLLog.e(TAG, "sendCloseAudioMsg: WLCGListener is null!!");
            return;
        }
        // Only an enabled last message leads to a close; because the disabled copy replaces
        // lastSend2AppEntity, a second onStop or disConnect finds it disabled and sends nothing.
        if (lastSend2AppEntity != null && lastSend2AppEntity.isEnable()) {
            WLLog.d(TAG, "send close AudioRecord msg to app");
            RemoteServerOpenAudioRecordEntity entity = new RemoteServerOpenAudioRecordEntity();
            entity.setSampleRate(lastSend2AppEntity.getSampleRate());
            entity.setChannel(lastSend2AppEntity.getChannel());
            entity.setFormat(lastSend2AppEntity.getFormat());
            entity.setPkg(lastSend2AppEntity.getPkg());
            entity.setAudioSource(lastSend2AppEntity.getAudioSource());
            entity.setEnable(false);
            String result = GsonUtils.toJSONString(entity);
            WLCGListener.startGameInfo(6085, result);
            reportAudioState2Paas(closeAudioType, result);
            lastSend2AppEntity = entity;
        } else {
            WLLog.d(TAG, "last openAudio msg is null or last msg is not open  ");
        }
    }

    @Override
    public void onPause() {
        WLLog.d(TAG, "onPause: do nothing");
    }

    @Override
    public void onStop() {
        // Set before sending the close, so replies that arrive while in the background are dropped
        // and canSendOpenAudioJson2App refuses.
        stateOnStop = true;
        closeAudioType = Type.onStop;
        sendCloseAudioMsg();
    }

    @Override
    public void onResume() {
        // Only a real stop triggers a re-query on resume; an onPause followed by onResume sends no
        // query, because onPause leaves the flag alone.
        if (stateOnStop) {
            queryAVStateType = Type.onResume;
            queryAudioVideoState();
        }
        stateOnStop = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStartGameScreen() {

    }

    @Override
    public void connectSuccess(boolean isReconnect) {
        queryAVStateType = isReconnect ? Type.reconnectSuccess : Type.firstConnect;
        queryAudioVideoState();
    }

    @Override
    public void disConnect() {
        // The app is told to close the microphone before the disconnect is passed on to
        // DeviceStatusService.
        closeAudioType = Type.disConnect;
        sendCloseAudioMsg();
        DeviceStatusService deviceStatusService = WLCGProtocolService.getService(DeviceStatusService.class);
        if (deviceStatusService != null) {
            deviceStatusService.disConnect();
        }
    }

    @Override
    public void onGameStart(GameSchemeEnum schemeEnum) {
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void receiveAudioVideoState(String json) {
        WLLog.d(TAG, "receiveAudioVideoState from gs");
        WLLog.debug_d(TAG, json);
        // Any reply, even an empty one or one that is ignored later, ends the retry loop.
        queryCount = 0;
        WLCGConfigUtils.removeRunnable(audioVideoStateRunnable);
        if (TextUtils.isEmpty(json)) {
            WLLog.w(TAG, "receiveAudioVideoState: json is empty");
            return;
        }
        // In the background the reply is dropped, but polling has already stopped, so the state
        // comes from the next query on resume.
        if (stateOnStop) {
            WLLog.d(TAG, "当前处于后台不做麦克风消息处理," + queryAVStateType.desc);
            return;
        }
        WLCGListener WLCGListener = WLCGStartService.getInstance().getWLCGListener();

        if (WLCGListener == null) {
            WLLog.e(TAG, "receiveAudioVideoState: WLCGListener is null!!");
            return;
        }
        // If parsing fails, jsonObject stays null: the error is reported under code -1410 and the
        // method ends in the final else branch.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            WLLog.e(TAG, "ServerState json error: ", e);
            JSONObject errorObject = GameErrorJsonUtils.buildErrorJson(-1410, "ServerState[" + json + "]转JsonObject失败", WLCGCommonUtils.getStackFromException(e));
            WLCGStartService.logPoint(6999, errorObject.toString());
        }
        if (jsonObject != null) {

            // 音频处理
            String audioJson = jsonObject.optString("audio");
            // optString returns an empty string for a missing key, so this check covers both an
            // absent and an empty audio section.
            if (!TextUtils.isEmpty(audioJson)) {
                RemoteServerOpenAudioRecordEntity entity = null;
                try {
                    entity = GsonUtils.parseObject(audioJson, RemoteServerOpenAudioRecordEntity.class);
                } catch (Exception e) {
                    Log.e(TAG, "parse audio: ", e);
                    JSONObject errorObject = GameErrorJsonUtils.buildErrorJson(-1411, "ServerState[audio]解析[" + audioJson + "]失败", WLCGCommonUtils.getStackFromException(e));
                    WLCGStartService.logPoint(6999, errorObject.toString());
                }
                if (entity != null) {
                    // The raw JSON is reported before the channel is corrected, so the report
                    // shows the value as received rather than as sent to the app.
                    reportAudioState2Paas(queryAVStateType, audioJson);
                    Log.d(TAG, "send " + (entity.isEnable() ? "open" : "close") + " AudioRecord to app...");
                    entity.setChannel(WLCGConfigUtils.correctAudioChannel(entity.getChannel()));
                    WLCGListener.startGameInfo(6085, GsonUtils.toJSONString(entity));
                    // Remembering the forwarded entity lets a later stop or disconnect send its
                    // disabled copy.
                    lastSend2AppEntity = entity;
                }
            } else {
                Log.d(TAG, "audio is empty");
            }

            //camera处理
            String cameraJson = jsonObject.optString("camera");
            if (!TextUtils.isEmpty(cameraJson)) {
                RemoteCameraMsg remoteCameraMsg = null;
                try {
                    remoteCameraMsg = GsonUtils.parseObject(cameraJson, RemoteCameraMsg.class);
                } catch (Exception e) {
                    Log.e(TAG, "parse camera: ", e);
                    JSONObject errorObject = GameErrorJsonUtils.buildErrorJson(-1412, "ServerState[camera]解析[" + cameraJson + "]失败", WLCGCommonUtils.getStackFromException(e));
                    WLCGStartService.logPoint(6999, errorObject.toString());
                }
                if (remoteCameraMsg != null) {
                    // The parsed camera message is used only to check the JSON and to choose the
                    // log text; VideoStateService receives the raw camera string.
                    reportVideoState2Paas(queryAVStateType, cameraJson);
                    Log.d(TAG, "send " + (!remoteCameraMsg.isOpen() ? "close" : "open") + " camera to app...");
                    VideoStateService videoStateService = WLCGProtocolService.getService(VideoStateService.class);
                    if (videoStateService != null) {
                        videoStateService.receiveVideoState(cameraJson);
                    }
                }
            } else {
                Log.d(TAG, "camera is empty");
            }

            //GPS数据仅在重连成功时转发
            String gpsData = jsonObject.optString("gps");
            WLLog.d(TAG, "receiveAudioVideoState: gpsData:" + gpsData);
            if (queryAVStateType == Type.reconnectSuccess) {
                DeviceStatusService deviceStatusService = WLCGProtocolService.getService(DeviceStatusService.class);
                if (!TextUtils.isEmpty(gpsData) && deviceStatusService != null) {
                    // GPS text is wrapped in a device-status entity with the GPS action and is
                    // marked as coming from a status query.
                    CloudDeviceStatusEntity entity = new CloudDeviceStatusEntity();
                    entity.setAction(CloudDeviceStatusActionEnum.GPS.action);
                    entity.setInfo(gpsData);
                    deviceStatusService.receiveGsDeviceData(GsonUtils.toJSONString(entity), CloudDeviceStatusSourceEnum.queryStatus);
                }
            } else {
                Log.d(TAG, "不是重连成功的消息，gps数据不转发");
            }
        } else {
            WLLog.w(TAG, "receiveAudioVideoState: audioVideoStateEntity is null!!");
        }

    }

    /**
     * Labels for the events that start a query or a close; desc is only used as a prefix in logs
     * and reports.
     */
    public enum Type {
        NULL("无状态"),
        onStop("完全切到后台（非onPuase）"),
        onResume("切到前台"),
        reconnectSuccess("重连成功"),
        firstConnect("第一次连接成功请求一次"),
        disConnect("断开连接");

        public String desc;

        Type(String desc) {
            this.desc = desc;
        }
    }

    @Override
    public boolean canSendOpenAudioJson2App(RemoteServerOpenAudioRecordEntity entity) {
        WLLog.d(TAG, "receiveOpenAudioJson... stateOnPause=" + stateOnStop);
        if (stateOnStop) {
            return false;
        }
        lastSend2AppEntity = entity;
        return true;
    }

    @Override
    public void onGameExit(boolean isSchemeChange) {
        // Clears per-game state and stops any pending query; stateOnStop is not reset here, so the
        // background flag survives a game exit.
        lastSend2AppEntity = null;
        queryAVStateType = Type.NULL;
        closeAudioType = Type.NULL;
        queryCount = 0;
        WLCGConfigUtils.removeRunnable(audioVideoStateRunnable);
    }
}
