/*
 * Keeps a cloud game session's microphone state, plus its camera and GPS state, in step with the
 * host app across connect, reconnect, backgrounding and exit. On connect, or on resume after
 * onStop, it sends a CONSULT_AUDIO_VIDEO_STATE command and schedules queryRunnable after one
 * second. receiveAudioVideoState cancels that runnable and parses the reply. It forwards the audio
 * part as message 6085 and the camera part as 6623. GPS goes to GsDeviceStatusHandler only after a
 * reconnect. onStop and disConnect send a close copy of the last open audio message. onGameExit
 * resets all state.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.entities.RemoteCameraMsg;
import com.obrevo.entities.RemoteServerOpenAudioRecordEntity;
import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.StatusEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenAudioSyncHandler implements AudioRecordService {
    public static final String TAG =  WLCGTAGUtils.INSTANCE.buildLogTAG("OpenAudioSync");

    /**
     * Set by onStop and cleared by onResume. While it is true, server replies are dropped without
     * forwarding audio, camera or GPS.
     */
    public boolean inBackground = false;
    /**
     * 1 is the initial and post-exit value, 5 means first connect, 4 means reconnect and 3 means
     * resume from background. Only 4 lets GPS data through. StateNames turns the code into log
     * text.
     */
    public int connectState = 1;
    /**
     * Why audio is being closed: 2 for onStop, 6 for disConnect and 1 after exit. It is used only
     * in log and logPoint text.
     */
    public int pendingState = 1;

    /**
     * The last audio message sent to the app. Closing replaces it with the close copy, whose
     * enable is false, so a second close is skipped.
     */
    public RemoteServerOpenAudioRecordEntity openAudioEntity;

    @Override
    public final void connectSuccess(boolean isReconnect) {
        connectState = isReconnect ? 4 : 5;
        WLLog.d(TAG, StateNames.name(connectState) + " queryAudioVideoState");
        // Resetting the count and removing the runnable before posting it again keeps just one
        // delayed query pending.
        queryRetryCount = 0;
        WLCGConfigUtils.removeRunnable(this.queryRunnable);
        WLCGStartService.getInstance().sendCmd(CMDEnum.CONSULT_AUDIO_VIDEO_STATE.callCmd, "", "", "");
        WLCGConfigUtils.postDelay(this.queryRunnable, 1000L);
    }

    @Override
    public final void onResume() {
        // Only a return from onStop re-queries. onPause does not set inBackground, so a plain
        // pause and resume sends nothing.
        if (inBackground) {
            connectState = 3;
            WLLog.d(TAG, StateNames.name(connectState) + " queryAudioVideoState");
            queryRetryCount = 0;
            WLCGConfigUtils.removeRunnable(this.queryRunnable);
            WLCGStartService.getInstance().sendCmd(CMDEnum.CONSULT_AUDIO_VIDEO_STATE.callCmd, "", "", "");
            WLCGConfigUtils.postDelay(this.queryRunnable, 1000L);
        }
        inBackground = false;
    }

    @Override
    public final void onPause() {
        WLLog.d(TAG, "onPause: do nothing");
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {
        inBackground = true;
        // Recorded before sending so that the log line and logPoint name the cause.
        pendingState = 2;
        sendCloseAudioMsg();
    }

    public final void sendCloseAudioMsg() {
        WLLog.d(TAG, StateNames.name(pendingState) + " sendCloseAudioMsg");
        WLCGListenerForwarder WLCGListener = WLCGStartService.getInstance().startGameListener;
        if (WLCGListener == null) {
            WLLog.e(TAG, "sendCloseAudioMsg: WLCGListener is null!!");
        } else {
            RemoteServerOpenAudioRecordEntity audioEntity = this.openAudioEntity;
            // Only an audio message that was last sent as open is closed, so repeated stop or
            // disconnect calls send one close.
            if (audioEntity != null && audioEntity.isEnable()) {
                WLLog.d(TAG, "send close AudioRecord msg to app");
                // The close message repeats the open message's sample rate, channel, format,
                // package and source, and differs only in enable being false.
                RemoteServerOpenAudioRecordEntity closeEntity = new RemoteServerOpenAudioRecordEntity();
                closeEntity.setSampleRate(this.openAudioEntity.getSampleRate());
                closeEntity.setChannel(this.openAudioEntity.getChannel());
                closeEntity.setFormat(this.openAudioEntity.getFormat());
                closeEntity.setPkg(this.openAudioEntity.getPkg());
                closeEntity.setAudioSource(this.openAudioEntity.getAudioSource());
                closeEntity.setEnable(false);
                String closeJson = GsonUtils.toJSONString(closeEntity);
                WLCGListener.startGameInfo(6085, closeJson);
                WLCGStartService.getInstance().logPoint(6085, StateNames.name(pendingState) + "--" + closeJson);
                this.openAudioEntity = closeEntity;
            } else {
                WLLog.d(TAG, "last openAudio msg is null or last msg is not open  ");
            }
        }
    }

    @Override
    public final void disConnect() {
        pendingState = 6;
        sendCloseAudioMsg();
        // The service is cast to GsDeviceStatusHandler so its last GPS status can be read and
        // replaced here.
        GameCommandService gsDeviceStatusHandler = WLCGProtocolService.getService(GameCommandService.class);
        if (gsDeviceStatusHandler != null) {
            GsDeviceStatusHandler statusHandler = (GsDeviceStatusHandler) gsDeviceStatusHandler;
            String handlerTag = GsDeviceStatusHandler.logTag;
            WLLog.d(handlerTag, "disConnect");
            WLLog.d(handlerTag, "sendCloseGPSMsg");
            StatusEntity lastEntity = statusHandler.lastGpsStatus;
            if (lastEntity == null) {
                WLLog.d(handlerTag, "sendCloseGPSMsg: lastSendGPSEntity is null");
            } else if (!lastEntity.isStatus()) {
                WLLog.d(handlerTag, "sendCloseGPSMsg: lastSendGPSEntity is not true");
            } else {
                WLCGListenerForwarder listener = WLCGStartService.getInstance().startGameListener;
                if (listener == null) {
                    WLLog.e(handlerTag, "sendCloseGPSMessage: WLCGListener is null!!");
                } else {
                    StatusEntity statusEntity = new StatusEntity();
                    statusEntity.setStatus(false);
                    // The false status is stored before sending, so a repeated disConnect stops at
                    // the check above.
                    statusHandler.lastGpsStatus = statusEntity;
                    CloudDeviceStatusEntity deviceStatus = new CloudDeviceStatusEntity();
                    deviceStatus.setAction("gps");
                    deviceStatus.setInfo(GsonUtils.toJSONString(statusEntity));
                    String deviceData = GsonUtils.toJSONString(deviceStatus);
                    // The app receives a gps action whose info is the status JSON. A report
                    // carrying that data and source "disConnect" is then sent as 6250. A
                    // JSONException only prints, and the report is still sent.
                    listener.startGameInfo(6250, deviceData);
                    JSONObject reportObject = new JSONObject();
                    try {
                        reportObject.put("deviceStatusData", deviceData);
                        reportObject.put("source", "disConnect");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GameMessageSender.sendJsonMessage(reportObject, WLCGStartService.getInstance(), 6250);
                }
            }
        }
    }

    @Override
    public final void onGameExit(boolean isObrevoGameExit) {
        // Returns every field to its initial value and cancels the pending query, so the next
        // session starts without old audio state.
        this.openAudioEntity = null;
        this.connectState = 1;
        this.pendingState = 1;
        this.queryRetryCount = 0;
        WLCGConfigUtils.removeRunnable(this.queryRunnable);
    }

    @Override
    public final void onGameStart(GameSchemeEnum gameSchemeEnum) {

    }

    @Override
    public final void onGamePause() {

    }

    @Override
    public final void onGameResume() {

    }

    @Override
    public final void onStartGameScreen() {

    }

    /**
     * Set to 0 whenever a query is started, a reply arrives or the game exits.
     */
    public int queryRetryCount = 0;

    /**
     * A single instance holding this handler, so removeRunnable can cancel exactly what postDelay
     * scheduled.
     */
    public final AudioVideoStateRunnable queryRunnable = new AudioVideoStateRunnable(this);

    public final void receiveAudioVideoState(String json) {
        WLLog.d(TAG, "receiveAudioVideoState from gs");
        WLLog.debug_d(TAG, json);
        // Cancelled first, so a reply stops the delayed query even when it is empty or arrives in
        // the background.
        queryRetryCount = 0;
        WLCGConfigUtils.removeRunnable(this.queryRunnable);
        if (TextUtils.isEmpty(json)) {
            WLLog.w(TAG, "receiveAudioVideoState: json is empty");
        } else if (inBackground) {
            WLLog.d(TAG, "当前处于后台不做麦克风消息处理," + StateNames.name(connectState));
        } else {
            WLCGListenerForwarder WLCGListener = WLCGStartService.getInstance().startGameListener;
            if (WLCGListener == null) {
                WLLog.e(TAG, "receiveAudioVideoState: WLCGListener is null!!");
            } else {
                JSONObject stateObject = null;
                // A parse failure is reported as error -1410 through message 6999 and leaves
                // stateObject null, which leads to the warning at the end.
                try {
                    JSONObject parsed = new JSONObject(json);
                    stateObject = parsed;
                } catch (Exception e) {
                    WLLog.e(TAG, "ServerState json error: ", e);
                    GameMessageSender.sendJsonMessage(
                            SdkConfigUtils.buildErrorJson(
                                    -1410,
                                    "ServerState[" + json + "]转JsonObject失败",
                                    WLCGCommonUtils.getStackFromException(e)
                            ),
                            WLCGStartService.getInstance(),
                            6999
                    );
                }
                if (stateObject != null) {
                    RemoteServerOpenAudioRecordEntity remoteAudioMsg = null;
                    // optString returns "" for a missing key, so a missing section takes the "is
                    // empty" branch. Failures are handled per section: a bad audio section (-1411)
                    // still lets the camera and GPS sections run.
                    String audioJson = stateObject.optString("audio");
                    if (!TextUtils.isEmpty(audioJson)) {
                        try {
                            remoteAudioMsg = GsonUtils.parseObject(audioJson, RemoteServerOpenAudioRecordEntity.class);
                        } catch (Exception e) {
                            Log.e(TAG, "parse audio: ", e);
                            GameMessageSender.sendJsonMessage(
                                    SdkConfigUtils.buildErrorJson(
                                            -1411,
                                            "ServerState[audio]解析[" + audioJson + "]失败",
                                            WLCGCommonUtils.getStackFromException(e)
                                    ),
                                    WLCGStartService.getInstance(),
                                    6999
                            );
                        }
                    } else {
                        Log.d(TAG, "audio is empty");
                    }
                    if (remoteAudioMsg != null) {
                        WLCGStartService.getInstance().logPoint(6085, StateNames.name(connectState) + "--" + audioJson);
                        Log.d(TAG, "send " + (remoteAudioMsg.isEnable() ? "open" : "close") + " AudioRecord to app...");
                        // The channel is corrected before forwarding, and the corrected message
                        // becomes openAudioEntity, so later close messages copy the corrected
                        // values.
                        remoteAudioMsg.setChannel(WLCGConfigUtils.correctAudioChannel(remoteAudioMsg.getChannel()));
                        WLCGListener.startGameInfo(6085, GsonUtils.toJSONString(remoteAudioMsg));
                        openAudioEntity = remoteAudioMsg;
                    }
                    String cameraJson = stateObject.optString("camera");
                    RemoteCameraMsg remoteCameraMsg = null;
                    if (!TextUtils.isEmpty(cameraJson)) {
                        try {
                            remoteCameraMsg = GsonUtils.parseObject(cameraJson, RemoteCameraMsg.class);
                        } catch (Exception e) {
                            Log.e(TAG, "parse camera: ", e);
                            GameMessageSender.sendJsonMessage(
                                    SdkConfigUtils.buildErrorJson(
                                            -1412,
                                            "ServerState[camera]解析[" + cameraJson + "]失败",
                                            WLCGCommonUtils.getStackFromException(e)
                                    ),
                                    WLCGStartService.getInstance(),
                                    6999
                            );
                        }
                    } else {
                        Log.d(TAG, "camera is empty");
                    }
                    if (remoteCameraMsg != null) {
                        WLCGStartService.getInstance().logPoint(6623, StateNames.name(connectState) + "--videoJson: " + cameraJson);
                        Log.d(TAG, "send " + (remoteCameraMsg.isOpen() ? "open" : "close") + " camera to app...");
                        GameLifeListener3 service = WLCGProtocolService.getService(GameLifeListener3.class);
                        if (service != null) {
                            // The service is cast to GameCameraImpl. Its lastCameraMsg is
                            // refreshed from the same JSON, and the raw camera JSON, not a
                            // re-serialized object, goes to the app as 6623.
                            GameCameraImpl camera = (GameCameraImpl) service;
                            if (!TextUtils.isEmpty(cameraJson)) {
                                try {
                                    camera.lastCameraMsg = GsonUtils.parseObject(cameraJson, RemoteCameraMsg.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                WLCGListenerForwarder cameraListener = WLCGStartService.getInstance().startGameListener;
                                if (cameraListener != null) {
                                    cameraListener.startGameInfo(6623, cameraJson);
                                }
                                WLCGStartService.getInstance().logPoint(6623, cameraJson);
                            }
                        }
                    }
                    String gpsData = stateObject.optString("gps");
                    LogHelper.log("receiveAudioVideoState: gpsData:", gpsData, TAG);
                    // GPS is forwarded only after a reconnect. On first connect or on resume it is
                    // logged and dropped. It is wrapped as the info of a gps action and handed to
                    // receiveDeviceData with source "queryStatus".
                    if (connectState == 4) {
                        GameCommandService service = WLCGProtocolService.getService(GameCommandService.class);
                        if (!TextUtils.isEmpty(gpsData) && service != null) {
                            CloudDeviceStatusEntity entity = new CloudDeviceStatusEntity();
                            entity.setAction("gps");
                            entity.setInfo(gpsData);
                            String deviceData = GsonUtils.toJSONString(entity);
                            ((GsDeviceStatusHandler) service).receiveDeviceData(deviceData, "queryStatus");
                        }
                    } else {
                        Log.d(TAG, "不是重连成功的消息，gps数据不转发");
                    }
                } else {
                    WLLog.w(TAG, "receiveAudioVideoState: audioVideoStateEntity is null!!");
                }
            }
        }
    }
}
