/*
 * Runs one cloud-game streaming session on Android. A subclass supplies the transport through the
 * abstract *Abs methods. This base class keeps most session state in static fields, which every
 * instance shares. It turns commands that arrive through MsgFromCppAbs into state changes and into
 * messages posted to a GameHandler, and it passes video to ObreVoVideoUtil and audio to
 * AudioPlayUtil. initSurfaceView must run before connectServer, because it creates both handlers,
 * the storage and the decoder setup that connectServer and the callbacks depend on; onPause,
 * onResume, onStop and onDestroy follow the activity lifecycle. Outbound business data waits in
 * gameDataList until the remote side confirms its index, and until then it is resent on a
 * two-second loop.
 */
package com.obrevo.mobile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.obrevo.media.IDecodeCompatibility;
import com.obrevo.media.IVideoDecodeCallback;
import com.obrevo.media.IObreVoWork;
import com.obrevo.mobile.entity.NDKMediaCodecCMDEnum;
import com.obrevo.media.RequestIFrameTypeEnum;
import com.obrevo.media.ObreVoAsyncCreateCodecTask;
import com.obrevo.media.ObreVoVideoUtil;
import com.obrevo.media.audio_play.AudioPlayUtil;
import com.obrevo.media.entity.DecoderDowngradeEnum;
import com.obrevo.media.entity.GetTouchLocationEnum;
import com.obrevo.media.gamecontainer.GameContainer;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.mobile.entity.CloudDeviceStatusEntity;
import com.obrevo.mobile.entity.DefineBitrateEnum;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.mobile.entity.GameStatisticsData;
import com.obrevo.mobile.entity.GsSDPEntity;
import com.obrevo.mobile.entity.ModelWhiteData;
import com.obrevo.mobile.entity.OperateResultEnum;
import com.obrevo.mobile.entity.StateSyncEnum;
import com.obrevo.mobile.entity.SwitchVideoTypeEnum;
import com.obrevo.mobile.entity.WeakNetworkObserve;
import com.obrevo.mobile.game.GameListener;
import com.obrevo.mobile.protocol.GamePadEventProtocol;
import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import com.obrevo.mobile.protocol.SaveVideoStreamProtocol;
import com.obrevo.solid.entity.GlobalStaticConfig;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gamedata.GameDataItem;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WindowRotationUtils;
import unnamed.GameHandler;

/**
 * Implements IVideoDecodeCallback, so the video util reports format changes, render surfaces,
 * decoder creation errors, decode messages and its own commands back into this class.
 */
public abstract class GameSuperClass implements IVideoDecodeCallback {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("game-sdk");

    /**
     * The mHandler message code for a cursor position update, with the x value in arg1 and the y
     * value in arg2. handleMessage scales the position to view coordinates before passing it on.
     */
    public static final int UPDATE_ON_CURSOR_POS = 21616;
    private static final String TAG_CODEC = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("codec");
    /**
     * reStartGame posts this message 3000 ms after it sends the restart command. The RESTART_GAME
     * result removes it again, so it is only handled when no result arrived in time, and it then
     * reports a failed restart.
     */
    public static final int RE_START_GAME_FAILED_MESSAGE = 21617;
    public static final int NDK_DECODE_SET_FIXED_SIZE = 21618;
    private static final String TAG_SWITCH = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("switch");
    private static final String TAG_SENDDATA = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("sendData");
    /**
     * The four quality gears in order, indexed by mDiaplayPostion. setDefintion turns an index
     * into a bitrate, and the chosen index is saved under the "VideoBitrate" key.
     */
    public static DefineBitrateEnum[] mDisplayArray = new DefineBitrateEnum[]{DefineBitrateEnum.流畅, DefineBitrateEnum.标清, DefineBitrateEnum.高清, DefineBitrateEnum.蓝光};
    /**
     * Created in initSurfaceView. Until then it is null, and saving or loading the bitrate
     * position does nothing.
     */
    private static StorageProtol mStorageProtol;
    private static GlobalInfoNew mGameInfo = new GlobalInfoNew();

    private WindowRotationUtils mWindowRotationUtils;

    /**
     * Created again by initHandler on every initSurfaceView call, and set to null by onDestroy's
     * background work. Every method that posts to it checks for null first, so messages sent
     * before init or after destroy are dropped.
     */
    private static GameHandler mGameHandler = null;
    /**
     * Becomes true on the first_video command and false on any disconnect or on destroy. Commands
     * that need a live stream, such as bitrate, fps, cursor and clipboard, are only sent while it
     * is true.
     */
    public static boolean isRunning = false;
    /**
     * Set by the first send2StartGameError call, so later errors skip the 500 ms delay. While it
     * is set, showGameDisconnectImpl and connectRunnable report nothing more. connectServer and
     * onDestroy clear it.
     */
    private static boolean isShowErrorMsg = false;
    /**
     * Becomes true only after an onConnected result of "1". It gates sending and resending
     * business data, setVideoArea, switchAudioChannel and androidCmdAfterConnect.
     */
    public static boolean isConnect = false;
    /**
     * Set when connectServer runs after an earlier call got past client init. It then resets the
     * decoder instead of starting the polling loop again, and it suppresses the 6111 report on
     * first_video.
     */
    public static boolean reConnect = false;
    /**
     * Counts editGameData ticks while video is playing. It goes back to 0 when a statistics report
     * is sent, or when it reaches 10000.
     */
    private static int gameDatatime = 0;
    /**
     * Set by an auth result, a disconnect, or an offline code of 1110. While it is false,
     * authRunnable treats the auth step as timed out when it fires.
     */
    private static boolean AUTHFLAG = false;
    /**
     * Set by onPause and cleared by onPauseSendRun 2000 ms after onResume. While it is set, the
     * audio-lost, video-lost and stutter reports are not passed on, because they would come from
     * the paused period.
     */
    private static boolean ONPAUSE_SEND = false;
    /**
     * onDestroy sets it and initSurfaceView clears it. While it is set, getAppExtraDataRunnable
     * stops rescheduling, connectRunnable does nothing and connectServer returns early.
     */
    private static boolean ExitGame = false;
    /**
     * True from connectServer until the next message arrives through MsgFromCppAbs. onDestroy
     * waits 1500 ms when it is set during a reconnect.
     */
    private static boolean isConnecting = false;
    /**
     * Set by connectServer and cleared by resetData. exitGame only sends STOP_GAME or RELEASE once
     * a client has been initialised.
     */
    private static boolean isInitClient = false;
    /**
     * Chosen per connectServer call. When true, the onConnected handler sends the SDP and token
     * auth commands and starts the auth timeout.
     */
    private static boolean isAuth = false;

    public static boolean isSendTouchDown = false;
    private static Context mContext;
    private static Activity mActivity;
    private static GameContainer mGameContainer;

    /**
     * The single video decoder and renderer wrapper. This class drives its started and playing
     * flags, and it calls back through the IVideoDecodeCallback methods.
     */
    private static ObreVoVideoUtil mObrevoVideoUtil = new ObreVoVideoUtil();
    private static Handler mHandler;
    private static AudioPlayUtil mAudioPlayUtil;
    public static GameConfigParams mGameConfigParams = new GameConfigParams();
    public static GameStatisticsData mGameStatisticsData = new GameStatisticsData();
    /**
     * Holds jank and traffic counters. RTCStatusReport and the jank and UDP-rate commands update
     * them, and editGameData copies them into each statistics report.
     */
    private static WeakNetworkObserve mWeakNetworkObserve = new WeakNetworkObserve();
    /**
     * Changed through setSuportSr. When true, editGameData skips the first-frame-timeout
     * downgrade, and connectServer passes "0" instead of "1" with the NDK init command.
     */
    public static boolean sSuportSr = false;

    /**
     * Outbound business data waiting for a BusinessDataConfirm. addGameData appends to it,
     * removeGameData takes entries out by index, and resetData empties it.
     */
    private static List<GameDataItem> gameDataList;
    /**
     * The next index handed out by addGameData. It wraps to 0 before it could overflow.
     */
    private static int gameDataIndex;
    /**
     * Replaced by the parsed SwapGsInfo payload and reset by resetData. getSdpType reads the input
     * protocol version from it.
     */
    public static GsSDPEntity sGsSDPEntity = new GsSDPEntity();

    /**
     * Posted on the first_video command and reposts itself every 2000 ms for as long as
     * mGameHandler exists. It only resends unconfirmed data while connected, and onDestroy stops
     * it by clearing mGameHandler's queue.
     */
    private final Runnable dataRunnable = new Runnable() {
        @Override
        public void run() {
            if (isConnect) {
                reSendGameDataToGame();
            }
            if (mGameHandler != null) {
                mGameHandler.postDelayed(this, 2000);
            }
        }
    };

    /**
     * Posted 2000 ms after onResume, so that reports produced while the activity was paused stay
     * suppressed for a short time after it resumes.
     */
    private final Runnable onPauseSendRun = new Runnable() {
        @Override
        public void run() {
            if (mActivity != null && !mActivity.isFinishing()) {
                ONPAUSE_SEND = false;
            }
        }
    };

    /**
     * Calls runOnceAbs on the main looper and reposts itself 1 ms later. It stops once the
     * activity is gone or finishing, or when onDestroy clears mHandler. connectServer starts it
     * only on a first connect, so two loops do not run side by side.
     */
    private final Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            if (mActivity != null && !mActivity.isFinishing()) {
                runOnceAbs();
                mHandler.postDelayed(this, 1);
            }
        }
    };

    /**
     * Every 2000 ms until ExitGame is set, it copies the activity's multi-window state into
     * mGameConfigParams. On API 24 (N) and later only, and only while an activity is set.
     */
    private final Runnable getAppExtraDataRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ExitGame) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mActivity != null) {
                    mGameConfigParams.inMultiWindowMode = mActivity.isInMultiWindowMode();
                    WLLog.debug_d(TAG_CODEC, "isInMultiWindowMode=" + mGameConfigParams.inMultiWindowMode);
                }
                mHandler.postDelayed(this, 2000);
            }
        }
    };

    /**
     * A downgrade waiting to run, created by onVideoDecodePostMsg. It runs at once while the
     * stream is running; otherwise first_video posts it 300 ms later. It clears this field when it
     * runs.
     */
    private static Runnable decoderDowngradeRunnable;
    /**
     * Posted for WLCGSDKConstants.Time.AUTH_TIME after the auth commands are sent. It reports
     * error 1113 and disconnects only if no auth result has set AUTHFLAG and the video util is
     * still started.
     */
    private final Runnable authRunnable = new Runnable() {
        @Override
        public void run() {
            if (!AUTHFLAG && mObrevoVideoUtil.isStarted()) {
                WLLog.e(TAG, "token--校验超时-------");
                send2StartGameError(1113, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_user_verify_timeout));
                showGameDisconnect();
            }
        }
    };

    /**
     * An input-method level set through setUseV2InputMethod overrides the version the server
     * advertised. Example: with input_ver 1 and setUseV2InputMethod(true), the level is 2, so this
     * returns 2; with the level at 0 it returns 1.
     */
    public static int getSdpType() {
        int type = sGsSDPEntity.getF().getInput_ver();
        if (mGameConfigParams.setInputMethodLevel > 0) {
            type = mGameConfigParams.setInputMethodLevel;
        }
        WLLog.debug_d(TAG, "使用协议: V-" + type);
        return type;
    }

    /**
     * Posted connectTimeOut ms after connectServer. It reports error 6043 only if the session is
     * still not connected, not exiting and not already showing an error. The time since the
     * connect started, plus 100 ms, must reach the timeout: with a 10000 ms timeout, a run after
     * 9950 ms gives 10050 and counts as timed out.
     */
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isConnect && !ExitGame) {
                WLLog.e("connectRunable", "---------<>>>running");
                if (!isShowErrorMsg) {
                    long from = System.currentTimeMillis();
                    long to = mGameConfigParams.startConnectTime;
                    long diff = from - to + 100;
                    if (diff >= mGameConfigParams.connectTimeOut) {
                        WLLog.e("connectRunable", "---------<>>>timeOut.......");
                        send2StartGameError(6043, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_server_timeout));
                        setDisconnectTime();
                        showGameDisconnect();
                    }
                }
            }

        }
    };


    /**
     * Set by setGameResolution. The next BitrateChange whose size the container accepts resets the
     * codec with that size and clears the flag.
     */
    private static boolean isSendChangeGameResolution = false;
    /**
     * Posted 150 ms after each disconnect. It cancels the pending connect timeout first, so that
     * connectRunnable cannot report once more after the client is released.
     */
    private final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            removeConnectRunnable();
            AndroidCmdAbs(CMDEnum.RELEASE.callCmd, "", "", "");
        }
    };

    /**
     * Makes sure only one decoder downgrade runs for each connection. connectServer and resetData
     * clear it.
     */
    private static boolean isDecoderDowngrading = false;

    /**
     * The decoder reported a new output size, and the container uses it to lay out the video.
     */
    @Override
    public void onOutputFormatChange(int width, int height) {
        WLLog.d(TAG, "onOutputFormatChange width:" + width + "   height:" + height);
        mGameContainer.setCloudVideoStreamSize(width, height);
    }

    @Override
    public void onInitRender(Surface surface, int width, int height) {
        initRenderAbs(surface, width, height);
    }

    public void setBitrateGear(int gear) {
        if (isRunning) {
            WLLog.e(TAG, "setVideoBitrateGear -> " + gear);
            AndroidCmdAbs(CMDEnum.SET_VIDEO_BITRATE_GEAR.callCmd, gear + "", "", "");
        }
    }

    @Override
    public void onStopVideo() {
        // 当前不需要处理该回调
    }

    /**
     * Passes the decoder creation failure to the handler as message 26, with a Bundle holding
     * "mime" and "errorMsg". A null exception is sent as the text "null".
     */
    @Override
    public void onCreateVideoDecoderError(String mimeType, Exception e) {
        if (mGameHandler == null) {
            return;
        }
        Message message = mGameHandler.obtainMessage(26);
        Bundle bundle = new Bundle();
        bundle.putString("mime", mimeType);
        bundle.putString("errorMsg", e == null ? "null" : e.toString());
        message.setData(bundle);
        message.sendToTarget();
    }


    /**
     * A dispatch size that is unset or not positive falls back to 1280x720. The last init argument
     * is true on API 31 (S) and later. mGameHandler must already exist, because the rotation
     * helper is built with it.
     */
    private void init() {
        int dispatchWidth;
        int dispatchHeight;
        if (mGameInfo == null || mGameInfo.dispatchWidth <= 0 || mGameInfo.dispatchHeight <= 0) {
            dispatchWidth = 1280;
            dispatchHeight = 720;
        } else {
            dispatchWidth = mGameInfo.dispatchWidth;
            dispatchHeight = mGameInfo.dispatchHeight;
        }
        mObrevoVideoUtil.init(this, dispatchWidth, dispatchHeight, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
        mWindowRotationUtils = new WindowRotationUtils(mActivity, mGameHandler);
        mWindowRotationUtils.enable();
        startAudioPlay();
    }

    /**
     * Clears the per-connection state: flags, counters, cached outbound data, the video util's
     * state and the SDP entity. isRunning, isShowErrorMsg and ExitGame are left to their callers.
     */
    private void resetData() {
        gameDatatime = 0;
        mGameInfo.resetData();
        AUTHFLAG = false;
        reConnect = false;
        isConnect = false;
        ONPAUSE_SEND = false;
        isInitClient = false;
        isAuth = false;
        mGameConfigParams.resetData();
        mGameStatisticsData.resetAllData();
        if (gameDataList != null && gameDataList.size() > 0) {
            gameDataList.clear();
        }
        gameDataIndex = 0;
        mObrevoVideoUtil.resetData();
        isSendTouchDown = false;
        mWeakNetworkObserve.resetData();
        isSendChangeGameResolution = false;
        decoderDowngradeRunnable = null;
        isDecoderDowngrading = false;
        sGsSDPEntity = new GsSDPEntity();
    }

    /**
     * 处理断连时间
     */
    private String ProcessDisconnectTime(String originMsg) {
        // Returns null unless the time since the last pause or the last disconnect is over
        // sConnectTimeOut. Example: with a 60000 ms limit, a pause 70000 ms ago and a disconnect
        // time still at Long.MAX_VALUE, the disconnect difference is negative. Only pauseTime is
        // added, which gives {"msg":..., "pauseTime":70000}.
        long sysTime = System.currentTimeMillis();
        long pauseTime = sysTime - mGameConfigParams.sOnPauseTime;
        long diassembleTime = sysTime - mGameConfigParams.sOnDisconnectTime;
        boolean sendPauseTime = false;
        boolean sendDisTime = false;
        if (pauseTime > mGameConfigParams.sConnectTimeOut) {
            sendPauseTime = true;
        }
        if (diassembleTime > mGameConfigParams.sConnectTimeOut) {
            sendDisTime = true;
        }

        if (!sendPauseTime && !sendDisTime) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", originMsg);
            if (sendPauseTime) {
                jsonObject.put("pauseTime", pauseTime);
            }
            if (sendDisTime) {
                jsonObject.put("disconnectTime", diassembleTime);
            }
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked; the MsgFromCppAbs
            // callers catch it.
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Reads an RTCStatusReport JSON object into the statistics and weak-network counters, then
     * runs one editGameData tick. optString returns an empty string for a missing key, so a
     * missing numeric field throws NumberFormatException. That skips the rest of the update,
     * including editGameData, and the exception reaches MsgFromCppAbs's catch.
     */
    private void makeStaticsData(String data) {
        if (WLCGStringUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String expSinceLast = jsonObject.optString("exp_since_last");
            String lostRate = jsonObject.optString("lost_rate");
            String lostSinceLast = jsonObject.optString("lost_since_last");
            String audio_bps = jsonObject.optString("audio_bps");
            String video_all_bps = jsonObject.optString("video_all_bps");
            String video_src_bps = jsonObject.optString("video_src_bps");
            String video_fec_bps = jsonObject.optString("video_fec_bps");
            String video_rtx_bps = jsonObject.optString("video_rtx_bps");
            String video_packetes = jsonObject.optString("video_packetes");
            String video_rtx_packetes = jsonObject.optString("video_rtx_packetes");
            String video_fec_packetes = jsonObject.optString("video_fec_packetes");
            String video_packetes_lost = jsonObject.optString("video_packetes_lost");
            String jitter = jsonObject.optString("jitter");
            String time_jitter = jsonObject.optString("time_jitter");
            String last_packet_received = jsonObject.optString("last_packet_received");
            String receive_audio_num = jsonObject.optString("receive_audio_num");
            String audio_play_total_num = jsonObject.optString("audio_play_total_num");
            String bandwidth_statictis = jsonObject.optString("bandwidth_statictis");
            String recv_fps = jsonObject.optString("recv_fps");
            String server_fps = jsonObject.optString("server_fps");
            String jank = jsonObject.optString("jank");
            String big_jank = jsonObject.optString("big_jank");
            String large_jank = jsonObject.optString("large_jank");
            String str_session = jsonObject.optString("str_session");
            //更新弱网信息
            mWeakNetworkObserve.setJank(Long.parseLong(jank));
            mWeakNetworkObserve.setBigJank(Long.parseLong(big_jank));
            mWeakNetworkObserve.setLargeJank(Long.parseLong(large_jank));
            mWeakNetworkObserve.setStrSession(Long.parseLong(str_session));
            //刷新统计数据
            mGameStatisticsData.receiveFps = Integer.parseInt(recv_fps);
            mGameStatisticsData.bandWidth = Integer.parseInt(bandwidth_statictis);
            mGameStatisticsData.serverFps = Integer.parseInt(server_fps);
            mGameStatisticsData.packetLossRate = Double.parseDouble(lostRate);
            mGameStatisticsData.packetLossNum = Integer.parseInt(lostSinceLast);
            mGameStatisticsData.packetLossTotalNum = Integer.parseInt(expSinceLast);
            mGameStatisticsData.receiveAudioNum = Integer.parseInt(receive_audio_num);
            mGameStatisticsData.playAudioNum = Integer.parseInt(audio_play_total_num);
            mGameStatisticsData.setAudioBps(audio_bps);
            mGameStatisticsData.setVideoAllBps(video_all_bps);
            mGameStatisticsData.setVideoFecBps(video_fec_bps);
            mGameStatisticsData.setVideoFecPacketes(video_fec_packetes);
            mGameStatisticsData.setVideoPacketes(video_packetes);
            mGameStatisticsData.setVideoPacketesLost(video_packetes_lost);
            mGameStatisticsData.setVideoRtxBps(video_rtx_bps);
            mGameStatisticsData.setVideoRtxPacketes(video_rtx_packetes);
            mGameStatisticsData.setVideoSrcBps(video_src_bps);
            mGameStatisticsData.setJitter(jitter);
            mGameStatisticsData.setTimeJitter(time_jitter);
            mGameStatisticsData.setLastPacketReceived(last_packet_received);
            // The current flow is the audio bps plus the video bps, and it is added to the running
            // total. Example: 64000 and 3000000 give 3064000 for this report, and the total grows
            // by that amount.
            mWeakNetworkObserve.setCurrentFlow(Long.parseLong(audio_bps) + Long.parseLong(video_all_bps));
            mWeakNetworkObserve.setTotalFlow(mWeakNetworkObserve.getCurrentFlow() + mWeakNetworkObserve.getTotalFlow());
            editGameData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The index of the current gear in mDisplayArray. It is loaded from and saved to storage
     * around each change.
     */
    private static int mDiaplayPostion = 0;

    /**
     * A new GameHandler replaces the old one on every call so that it uses the current listener.
     * The main-looper mHandler is created only once and then kept.
     */
    private void initHandler(GameListener mGameListener) {
        mGameHandler = new GameHandler(mGameListener);
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case UPDATE_ON_CURSOR_POS:
                            if (mGameContainer == null) {
                                return;
                            }
                            // The position is scaled by the container's touch scale and shifted by
                            // the view's offset, then sent as UI request 36. Example: x 640, scale
                            // 1.5 and left 20 give 980.
                            View v = mGameContainer.getView();
                            PointF pointF = mGameContainer.getTouchScalePoint();
                            if (v != null && pointF != null) {
                                int left = v.getLeft();
                                int top = v.getTop();
                                handleUIRequest(36, (int) (msg.arg1 * pointF.x) + left, (int) (msg.arg2 * pointF.y) + top, "");
                            }
                            break;
                        case RE_START_GAME_FAILED_MESSAGE:
                            WLLog.d(TAG, "run restartGame fail!!!");
                            send2StartGameInfo(6319, OperateResultEnum.FAIL.result);
                            break;
                    }
                }
            };
        }
    }

    /**
     * Turns easing off, and while running it switches video, audio and stream off. onPause calls
     * it, and first_video calls it when the activity is still paused.
     */
    private void StopAvc() {
        SetEaseAbs(false);
        if (isRunning) {
            switchAVCAbs(false);
        }
    }

    /**
     * Sets video, audio and stream to the same value, and does nothing until the first frame has
     * set isRunning.
     */
    private void switchAVCAbs(boolean enable) {
        if (isRunning) {
            WLLog.e(TAG, "switch ------>> " + enable);
            switchAVCAbs(enable, enable, enable);
        }
    }

    /**
     * Forces the disconnect path from outside, and logs and ignores any exception thrown by it.
     */
    public void cusDisconnect() {
        try {
            showGameDisconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent to the handler as message 35, with the JSON in text form.
     */
    public void sendCursorData(JSONObject jsonObject) {
        if (mGameHandler != null) {
            Message message = mGameHandler.obtainMessage(35);
            message.obj = jsonObject.toString();
            message.sendToTarget();
        }
    }

    /**
     * The data is cached before the connection check. Data sent while not connected is still
     * queued, and the two-second resend loop sends it once connected and running.
     */
    public void sendDataToGame(byte[] data, int byteSize, SdkMethodCallType mSdkMethodCallType) {
        int index =
                addGameData("_obrevo_Android_", data, byteSize, mSdkMethodCallType);// 添加到游戏数据缓存列表
        if (isConnect) {
            SendDataToGameAbs(data, byteSize, index);
        }
    }

    /**
     * Same as sendDataToGame, but the caller's key is stored with the entry so a resend uses the
     * keyed call.
     */
    public void sendDataToGameWithKey(String key, byte[] array, int size, SdkMethodCallType mSdkMethodCallType) {
        int index = addGameData(key, array, size, mSdkMethodCallType);
        if (isConnect) {
            SendDataToGameWithKeyAbs(index, key, array, size);
        }
    }

    public void setCursorMode(int mode) {
        if (isRunning) {
            WLLog.e(TAG, "SetCursorMode -> " + mode);
            AndroidCmdAbs(CMDEnum.SET_CURSOR_MODE.callCmd, mode + "", "", "");
        }
    }

    private void saveBitratePosition() {
        if (mStorageProtol != null) {
            mStorageProtol.save("VideoBitrate", mDiaplayPostion);
        }
    }

    private void getBitratePosition() {
        if (mStorageProtol != null) {
            mDiaplayPostion = mStorageProtol.getInt("VideoBitrate", 0);
        }
    }

    /**
     * The stored position is reloaded first, so each call moves one gear on from the saved value.
     * Example: stored 3 becomes 4, which is past the last index, so it wraps to 0 and the first
     * gear's label is returned. Returns an empty string before the video util has started.
     */
    public String SwitchDisplay() {
        if (mObrevoVideoUtil.isStarted()) {
            getBitratePosition();
            DefineBitrateEnum mDefineBitrateEnum = null;
            mDiaplayPostion += 1;
            if (mDiaplayPostion > mDisplayArray.length - 1) {
                mDiaplayPostion = 0;
            }
            saveBitratePosition();
            mDefineBitrateEnum = mDisplayArray[mDiaplayPostion];
            String bitrateStr = mDefineBitrateEnum.bitrateStr;
            setDefintion(mDiaplayPostion);
            return bitrateStr;
        } else {
            return "";
        }
    }

    @Override
    public void onVideoStart() {
        //当前不需要处理该回调
    }

    @Override
    public void onRequestVideo() {
        switchAVCAbs(true);
    }

    /**
     * Any index outside 0 to 3 falls back to gear 0. The chosen bitrate is stored in mGameInfo
     * before the reset command goes out.
     */
    public void setDefintion(int which) {
        DefineBitrateEnum mDefineBitrateEnum = null;
        switch (which) {
            case 0:
                mDefineBitrateEnum = mDisplayArray[0];
                break;
            case 1:
                mDefineBitrateEnum = mDisplayArray[1];
                break;
            case 2:
                mDefineBitrateEnum = mDisplayArray[2];
                break;
            case 3:
                mDefineBitrateEnum = mDisplayArray[3];
                break;
            default:
                mDefineBitrateEnum = mDisplayArray[0];
                break;
        }
        mGameInfo.video_bitrate = mDefineBitrateEnum.bitrate;
        AndroidCmdAbs(CMDEnum.RESET_VIDEO_BITRATE.callCmd, mGameInfo.video_bitrate + "", "", "");
    }

    /**
     * Callers pass width > height, so true means landscape, not portrait. Only a remote resolution
     * change is skipped for ARM games; a decoder reset is always reported as 6083. On API 28 (P)
     * and below, the codec is also reset and asked for a new I-frame.
     */
    private void switchVideo(boolean iSportrait, SwitchVideoTypeEnum switchVideoType) {
        WLLog.d(TAG_SWITCH, mGameConfigParams.mGameSchemeEnum + " 切换成横屏=" + iSportrait + " switchVideoType=" + switchVideoType.toString());
        switch (switchVideoType) {
            case REMOTE_RESOLUTION_CHANGE:
                if (mGameConfigParams.mGameSchemeEnum == GameSchemeEnum.ARM_GAME) {
                    WLLog.d(TAG_SWITCH, "switchVideo return");
                    return;
                }
                break;
            default:
                break;
        }
        String screenOrientation = iSportrait ? "landscape" : "portrait";
        JSONObject dictionary = new JSONObject();
        try {
            dictionary.put("screen_orientation", screenOrientation);
            dictionary.put("switch_video_type", switchVideoType.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send2StartGameInfo(6083, dictionary.toString());

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (mObrevoVideoUtil != null) {
                mObrevoVideoUtil.setPlaying(false);
                WLLog.e(TAG, "jkr 特殊的resetCodec isSendChangeGameResolution = " + isSendChangeGameResolution);
                mObrevoVideoUtil.ResetMediaCodec();
                mObrevoVideoUtil.requestIFrame(RequestIFrameTypeEnum.reSetMediaCodec);
            }
        }

    }

    private void initMimeType(int videoCodec) {
        // 21 为 HEVC，否则使用 18（AVC）
        mObrevoVideoUtil.setUseHevc(videoCodec == 21);
        // The value is read back from the video util, so mGameInfo.video_codec is always 21 or 18
        // even when some other code is passed in.
        mGameInfo.video_codec = mObrevoVideoUtil.isUseHevc() ? 21 : 18;
    }

    /**
     * Creates the list on first use and hands out rising indexes. Once the counter reaches
     * 2147483547 it goes back to 0, which keeps the post-increment from passing Integer.MAX_VALUE.
     * The returned index is the one the remote side confirms later.
     */
    private int addGameData(String key, byte[] array, int size, SdkMethodCallType mSdkMethodCallType) {
        if (gameDataList == null) {
            gameDataList = new ArrayList<>();
        }
        try {
            if (gameDataIndex >= 2147483547) {//超过大小  切回0
                gameDataIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            gameDataIndex = 0;
        }
        GameDataItem mGameDataItem = new GameDataItem();
        mGameDataItem.setData(array);
        mGameDataItem.setLength(size);
        mGameDataItem.setAddTime(System.currentTimeMillis());
        mGameDataItem.setIndex(gameDataIndex++);
        mGameDataItem.setKey(key);
        mGameDataItem.setSdkMethodCallType(mSdkMethodCallType);
        gameDataList.add(mGameDataItem);
        return mGameDataItem.getIndex();
    }

    /**
     * A linear search for the entry with this index. It removes the first match and returns it,
     * and returns null when the list is empty or no entry matches.
     */
    private GameDataItem removeGameData(int index) {
        try {
            if (gameDataList != null && gameDataList.size() > 0) {
                int i;
                for (i = 0; i < gameDataList.size(); i++) {
                    GameDataItem mGameDataItem = gameDataList.get(i);
                    if (mGameDataItem != null) {
                        if (mGameDataItem.getIndex() == index) {
                            //从队列中删除自身
                            gameDataList.remove(mGameDataItem);
                            WLLog.e(TAG, "---- 删除缓存游戏数据 ---  gameDataList.Size--->" + gameDataList.size() + "  确认index = " + index + "  当前确认队列位置 = " + i);
                            return mGameDataItem;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs every 2 s from dataRunnable while connected. Any entry older than 800 ms is sent again.
     * addTime is not refreshed, so an unconfirmed entry is resent on every tick until it is
     * confirmed. Entries keyed "_obrevo_Android_" came from sendDataToGame and go back through the
     * keyless call.
     */
    private void reSendGameDataToGame() {
        try {
            if (gameDataList != null && gameDataList.size() > 0) {
                //重发逻辑 当超过800毫秒未回复 则再次发送。
                for (int i = 0; i < gameDataList.size(); i++) {
                    GameDataItem mGameDataItem = gameDataList.get(i);
                    if (mGameDataItem != null) {
                        long mAddTime = mGameDataItem.getAddTime();
                        if (System.currentTimeMillis() - mAddTime > 800) {
                            WLLog.e(TAG, "---- 重新发送游戏数据给服务端 ---  gameDataList.Size--->"
                                    + gameDataList.size() + " index = " + mGameDataItem.getIndex());
                            if (TextUtils.equals(mGameDataItem.getKey(), "_obrevo_Android_")) {
                                SendDataToGameAbs(mGameDataItem.getData(), mGameDataItem.getLength(), mGameDataItem.getIndex());
                            } else {
                                SendDataToGameWithKeyAbs(mGameDataItem.getIndex(), mGameDataItem.getKey(),
                                        mGameDataItem.getData(), mGameDataItem.getLength());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One statistics tick, run on RTCStatusReport and BandwidthAndFPS. While playing, each tick
     * with a positive getQueueInputnanoTime, IsOneCodecFps false and no super resolution raises
     * recordNum; at decodeFailedTime it triggers a first-frame-timeout downgrade. Example: with
     * decodeFailedTime 5, the fifth such tick downgrades and the count starts again at 0.
     */
    private void editGameData() {
        if (mObrevoVideoUtil.isPlaying()) {
            if (mObrevoVideoUtil.getQueueInputnanoTime() > 0 && !mObrevoVideoUtil.IsOneCodecFps() && !sSuportSr) {
                mGameConfigParams.recordNum++;
                if (mGameConfigParams.recordNum >= mGameInfo.decodeFailedTime) {
                    mGameConfigParams.recordNum = 0;
                    mObrevoVideoUtil.decoderDowngrade(DecoderDowngradeEnum.DECODE_FIRST_FRAME_TIMEOUT,
                            mGameInfo.video_codec, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_first_frame_timeout));
                }
            }
            gameDatatime += 1;
            // A report goes out once every receiveDataTime ticks. Example: with receiveDataTime 3,
            // ticks 1 and 2 only count and tick 3 sends it, then the counter restarts. A value of
            // 0 or less sends on every tick.
            if (mObrevoVideoUtil.isStarted() && mGameInfo.receiveDataTime <= gameDatatime) {
                gameDatatime = 0;
                GameMsg game = new GameMsg();
                game.setBandWidth(mGameStatisticsData.bandWidth);
                game.setBitrate(mGameInfo.video_bitrate);
                game.setErrorMsg(mGameStatisticsData.error_msg);
                game.setFps(mGameStatisticsData.receiveFps);
                game.setNetWorkDelay(mGameStatisticsData.ping_data);
                game.setNetWorkDelayUDP(mGameStatisticsData.udpping);
                // The UDP ping is used as latency when there is one, and the other ping otherwise.
                game.setLatency(mGameStatisticsData.udpping > 0 ? mGameStatisticsData.udpping : mGameStatisticsData.ping_data);
                game.setNowTime(System.currentTimeMillis());
                game.setDecodecTime(mObrevoVideoUtil.getDecodeEndTime());
                game.setServerFps(mGameStatisticsData.serverFps);
                game.setPacketLossRate(mGameStatisticsData.packetLossRate);
                game.setPacketLossCont(mGameStatisticsData.packetLossCont);
                game.setPacketLossTime(mGameStatisticsData.packetLossTime);
                game.setDecodeFps(mObrevoVideoUtil.getDecodecNum());
                game.setRenderFps(mObrevoVideoUtil.getRenderFps());
                game.setPacketLoss(mGameStatisticsData.packetLossNum);
                game.setPacketTime(mGameStatisticsData.packetLossTotalTime);
                game.setPacketTotal(mGameStatisticsData.packetLossTotalNum);
                game.setReceiveAudioNum(mGameStatisticsData.receiveAudioNum);
                game.setPlayAudioNum(mGameStatisticsData.playAudioNum);
                game.setSrAvgTime(mGameStatisticsData.srAvgTime);
                game.setSrMaxTime(mGameStatisticsData.srMaxTime);
                game.setJank(mWeakNetworkObserve.getJank());
                game.setBigJank(mWeakNetworkObserve.getBigJank());
                game.setCurrentflow(mWeakNetworkObserve.getCurrentFlow());
                game.setTotalflow(mWeakNetworkObserve.getTotalFlow());
                game.setLargeJank(mWeakNetworkObserve.getLargeJank());
                game.setStrSession(mWeakNetworkObserve.getStrSession());
                game.setAudioBps(mGameStatisticsData.getAudioBps());
                game.setVideoAllBps(mGameStatisticsData.getVideoAllBps());
                game.setVideoFecBps(mGameStatisticsData.getVideoFecBps());
                game.setVideoFecPacketes(mGameStatisticsData.getVideoFecPacketes());
                game.setVideoPacketes(mGameStatisticsData.getVideoPacketes());
                game.setVideoPacketesLost(mGameStatisticsData.getVideoPacketesLost());
                game.setVideoRtxBps(mGameStatisticsData.getVideoRtxBps());
                game.setVideoRtxPacketes(mGameStatisticsData.getVideoRtxPacketes());
                game.setVideoSrcBps(mGameStatisticsData.getVideoSrcBps());
                game.setJitter(mGameStatisticsData.getJitter());
                game.setTimeJitter(mGameStatisticsData.getTimeJitter());
                game.setLastPacketReceived(mGameStatisticsData.getLastPacketReceived());

                mObrevoVideoUtil.UpdateDecodeInfo(mGameStatisticsData.receiveFps, game.getRenderFps());

                // The report goes to the UI as request 24 in JSON form, and only after that are
                // the video util's per-interval counters cleared.
                handleUIRequest(24, GsonUtils.toJSONString(game));
                //重传IFrame如果需要
                mObrevoVideoUtil.RequestIFrameIfNeeded(mGameStatisticsData.receiveFps);
                mObrevoVideoUtil.clearGameStatisticsData();
            }
            if (gameDatatime >= 10000) {
                gameDatatime = 0;
            }
            // Both pings are zeroed after each tick, so an old value is not reported again if no
            // new ping arrives.
            if (mGameStatisticsData.ping_data > 0) {
                mGameStatisticsData.ping_data = 0;
            }
            if (mGameStatisticsData.udpping > 0) {
                mGameStatisticsData.udpping = 0;
            }
            mGameStatisticsData.resetSRData();
        }
        // Receive fps, bandwidth and the decode error message are cleared on every started tick,
        // even when no video is playing.
        if (mObrevoVideoUtil.isStarted()) {
            mGameStatisticsData.receiveFps = 0;
            mGameStatisticsData.bandWidth = 0;
            mGameStatisticsData.error_msg = "";
        }
    }

    /**
     * 针对断连的情况
     */
    private void setDisconnectTime() {
        // Long.MAX_VALUE means no disconnect has been recorded yet, so only the first disconnect
        // time is kept. ProcessDisconnectTime then measures from that moment.
        if (mGameConfigParams.sOnDisconnectTime == Long.MAX_VALUE) {
            mGameConfigParams.sOnDisconnectTime = System.currentTimeMillis();
        }
    }

    private void removeConnectRunnable() {
        if (mGameHandler != null) {
            mGameHandler.removeCallbacks(connectRunnable);
        }
    }

    /**
     * 游戏断开
     */
    private void showGameDisconnect() {
        showGameDisconnectImpl(true);
    }

    /**
     * Stops playback, running state and easing first, drops the buffered audio and schedules the
     * release 150 ms later. Only after that does it decide whether to report. Code 6041 means no
     * connection was reached and 6075 means an established one dropped. Nothing is reported when
     * an error is already showing or when checkError is false.
     */
    private void showGameDisconnectImpl(boolean checkError) {
        WLLog.e("showGameDisconnect", "------->running....");
        mObrevoVideoUtil.setStarted(false);
        isRunning = false;
        SetEaseAbs(false);
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.clearAudioBufferQueue();
        }
        mHandler.postDelayed(releaseRunnable, 150);
        if (isShowErrorMsg) {
            return;
        }
        if (!checkError) {
            WLLog.d(TAG, "do not throwErrorMsg!!!");
            return;
        }
        if (!isConnect) {
            send2StartGameError(6041, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_host_fail));
            setDisconnectTime();
        } else {
            setDisconnectTime();
            send2StartGameError(6075, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_disconnect_error));
        }
    }

    /**
     * Calls less than 3000 ms apart are ignored. Example: a call at 10000 followed by one at 12500
     * is dropped, while one at 13100 is sent. The failure message is timed to match that window.
     */
    public void reStartGame() {
        if (isConnect) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - mGameConfigParams.lastReStartGameTime <= 3000) {
                WLLog.w(TAG, "相近的[reStartGame]两次调用必须大于3s!!!");
                return;
            }
            mGameConfigParams.lastReStartGameTime = currentTimeMillis;
            AndroidCmdAbs(CMDEnum.RESTART_GAME.callCmd, "", "", "");
            mHandler.sendEmptyMessageDelayed(RE_START_GAME_FAILED_MESSAGE, 3000);
        } else {
            WLLog.e(TAG, "client has not connected to cloud game, do not excute [reStartGame]!!!!");
        }
    }

    public void reportSDKInfo(int data, String msg) {
        send2StartGameInfo(data, msg);
    }

    public void enableLowDelayAudio(boolean enable) {
        mGameConfigParams.audioSimpleBate = enable;
    }

    /**
     * Wraps a restart state, code and message as JSON and reports it as info 6089. State 0 is sent
     * when the server restarts and 1 when the first frame after it arrives.
     */
    private void sendGameReStartMsg(int opcode, String code, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", opcode);
            jsonObject.put("code", code);
            jsonObject.put("msg", message);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        send2StartGameInfo(6089, jsonObject);
    }

    /**
     * The first error waits 500 ms and marks isShowErrorMsg; later errors go out at once. Errors
     * are sent as message 101 with the code in arg1.
     */
    public void send2StartGameError(int code, Object errorInfo) {
        if (mGameHandler != null) {
            Message err = mGameHandler.obtainMessage(101);
            err.arg1 = code;
            err.obj = errorInfo;
            if (!isShowErrorMsg) {
                isShowErrorMsg = true;
                mGameHandler.sendMessageDelayed(err, 500);
            } else {
                mGameHandler.sendMessage(err);
            }
        }
    }

    public void send2StartGameInfo(int arg1, Object msg) {
        send2StartGameInfo(arg1, msg, 0L);
    }

    /**
     * Info is sent as message 100 with the code in arg1. A delay of 0 or less sends it at once.
     */
    public void send2StartGameInfo(int arg1, Object msg, long delay) {
        if (mGameHandler != null) {
            Message info = mGameHandler.obtainMessage(100);
            info.arg1 = arg1;
            info.obj = msg;
            if (delay > 0) {
                //延迟发送 消息
                mGameHandler.sendMessageDelayed(info, delay);
            } else {
                mGameHandler.sendMessage(info);
            }
        }
    }

    /**
     * 游戏定义分辨率
     */
    public String setGameDisplay() {
        return SwitchDisplay();
    }

    /**
     * An out-of-range position is clamped to the last gear. Example: -1 or 7 becomes 3. Before the
     * video util has started it only returns that gear's label and does not save or apply it.
     */
    public String setGameDisplay(int position) {
        if (mObrevoVideoUtil.isStarted()) {
            if (position > mDisplayArray.length - 1 || position < 0) {
                position = mDisplayArray.length - 1;
            }
            mDiaplayPostion = position;
            saveBitratePosition();
            String bitrateStr = mDisplayArray[position].bitrateStr;
            setDefintion(mDiaplayPostion);
            return bitrateStr;
        }
        return mDisplayArray[position > mDisplayArray.length - 1 || position < 0
                ? mDisplayArray.length - 1 : position].bitrateStr;
    }

    /**
     * The steps run in a fixed order: the handlers before init, which needs mGameHandler for
     * rotation; storage before reading the timeout; the codec type before resetData; and then the
     * decoder surface setup. Settings from enableLowDelayAudio and setModelWhiteData must be made
     * before this call, because they are read here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initSurfaceView(Context mContext, Activity mActivity, GameContainer mGameContainer, int key_and_gs_type,
                                int dispatchWidth, int dispatchHeight, boolean isControlClient, GameListener mGameListener) {
        GameSuperClass.mContext = mContext;
        GameSuperClass.mActivity = mActivity;
        mGameInfo.dispatchWidth = dispatchWidth;
        mGameInfo.dispatchHeight = dispatchHeight;
        mGameConfigParams.isControlClient = isControlClient;
        initHandler(mGameListener);
        // The audio rate command is sent before any client exists, so the subclass must accept
        // commands at this point.
        if (mGameConfigParams.audioSimpleBate) {
            WLLog.e(TAG, "设置低延迟模式: 48000");
            AndroidCmdAbs(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "48000", "", "");
        } else {
            WLLog.e(TAG, "音频播放模式: 44100");
            AndroidCmdAbs(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "44100", "", "");
        }
        mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(mContext, "wlcg_sdk_setting");
        // The connection timeout used by ProcessDisconnectTime. It is read from the
        // "gs2client_timeout" setting and defaults to 60000 ms.
        mGameConfigParams.sConnectTimeOut = mStorageProtol.getInt("gs2client_timeout", 60000);

        GameSuperClass.mGameContainer = mGameContainer;
        init();
        initMimeType(key_and_gs_type); // 初始化video的codec解码类型
        resetData();
        mObrevoVideoUtil.initSurfaceView(mActivity, mGameContainer, sSuportSr);
        mObrevoVideoUtil.setUse1080VideoFormat(mGameConfigParams.use1080VideoFormat);
        mObrevoVideoUtil.setUseHuaweiLowlatency(mGameConfigParams.useHuaweiLowlatency);
        mObrevoVideoUtil.setControlClient(isControlClient);
        mObrevoVideoUtil.setIDecodeCompatibility(new IDecodeCompatibility() {
            @Override
            public void ResetGameResolution(int width, int height, DecoderDowngradeEnum decoderDowngrade) {
                WLLog.debug_d(TAG, "jkr ResetGameResolution: " + width + "x" + height);
                AndroidCmdAbs(CMDEnum.SetGameResolution.callCmd, width + "", height + "", "");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", decoderDowngrade);
                    jsonObject.put("value", decoderDowngrade.value);
                    jsonObject.put("resolution", width + "x" + height);
                    jsonObject.put("mime", mObrevoVideoUtil.isUseHevc() ? 21 : 18);
                    if (DecoderDowngradeEnum.DECODE_DEMOTION_TO_AVC_RESET_GAME_RESOLUTION == decoderDowngrade) {
                        jsonObject.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_degrade_resolution_reset_decoder));
                    } else {
                        jsonObject.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_degrade_resolution));
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                send2StartGameInfo(6350, jsonObject.toString());
            }

            @Override
            public void ResetVideoDecoderToAvc() {
                WLLog.debug_d(TAG, "jkr ResetVideoDecoderToAvc ");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", DecoderDowngradeEnum.DECODE_DEMOTION_TO_AVC);
                    jsonObject.put("value", DecoderDowngradeEnum.DECODE_DEMOTION_TO_AVC.value);
                    jsonObject.put("mime", 18);
                    jsonObject.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_demotion_tips));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Goes through onVideoDecodePostMsg with code 6130, so it follows the same
                // one-downgrade guard and timing as a downgrade reported by the decoder.
                onVideoDecodePostMsg(6130, jsonObject.toString());
            }

            @Override
            public boolean isArmGame() {
                return mGameConfigParams.mGameSchemeEnum == GameSchemeEnum.ARM_GAME;
            }
        });

        // Clears any exit left over from a previous session, so the extra-data loop posted next
        // keeps running.
        ExitGame = false;
        isConnecting = false;
        mHandler.post(getAppExtraDataRunnable);
    }

    /**
     * Connects with auth turned on.
     */
    public void connectServer(String host, int port, int udp, String token, String UID, int key_and_gs_type, int connectServerTimeout) {
        connectServer(host, port, udp, token, UID, key_and_gs_type, connectServerTimeout, true);
    }

    public void connectServer(String mGS_IP, int mGS_Port, int Gs_UDP_PORT, String token, String UID,
                              int Key_And_GS_Type, int connectServerTimeout, boolean isAuth) {
        // Returns with no report when initSurfaceView has not supplied a context and an activity.
        // An empty host or token, or a negative port, is reported as error 6041 instead.
        if (mContext == null || mActivity == null) {
            WLLog.e("GAMEERROR", "mApplication is null.");
            return;
        }
        if (WLCGStringUtils.isEmpty(mGS_IP) || WLCGStringUtils.isEmpty(token) || mGS_Port < 0) {
            send2StartGameError(6041, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_host_fail_parameter_error));
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            WLLog.e(TAG, "当前系统版本过低，无法正常启动游戏");
            send2StartGameError(6068, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_phone_version_is_too_low));
            return;
        }
        // Spaces are removed from the host before it is used.
        mGS_IP = mGS_IP.replace(" ", "");
        GameSuperClass.isAuth = isAuth;
        mGameConfigParams.recordNum = 0;
        isDecoderDowngrading = false;
        // isConnecting is set before the ExitGame check. A call made after destroy therefore still
        // leaves it set, which makes a later onDestroy wait.
        isConnecting = true;
        if (ExitGame) {
            return;
        }
        GameHandler.isErrorShown = false;
        isShowErrorMsg = false;
        // isConnected is set at the end of an earlier call that got past client init, so a second
        // call counts as a reconnect.
        if (mGameConfigParams.isConnected) {
            reConnect = true;
        }
        if (!reConnect) {
            mHandler.post(msgRunnable);
        } else {
            mObrevoVideoUtil.setStarted(true);
            mObrevoVideoUtil.setPlaying(false);
            isSendTouchDown = false;
            // On a reconnect, the existing codec is reset when the codec type is unchanged. When
            // the type differs it is recreated after the new type is stored. Any exception is
            // logged and the connection goes on.
            if (!mObrevoVideoUtil.IsSurfaceViewD()) {
                try {
                    if (mGameInfo.video_codec == Key_And_GS_Type) {
                        WLLog.i("ObreVoVideoUtil", "解码器没变");
                        mObrevoVideoUtil.ResetMediaCodec();
                    } else {
                        initMimeType(Key_And_GS_Type);
                        WLLog.i("ObreVoVideoUtil", "解码器改变了");
                        mObrevoVideoUtil.reCreateMediaCodec(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        isConnect = false;
        mGameConfigParams.token = token;
        mGameConfigParams.uid = UID;
        isInitClient = true;
        if (mGameConfigParams.isControlClient) {
            setChannelTypeAbs("控制流通道");
        } else {
            setChannelTypeAbs("主通道");
        }
        // The NDK init command, the client init and the codec type are sent in this order, and all
        // of them come before the timeout starts.
        AndroidCmdAbs(NDKMediaCodecCMDEnum.init.cmd, sSuportSr ? "0" : "1", "", "");
        int init_clent = AndroidCmdAbs(CMDEnum.INIT_CLIENT.callCmd, mGS_IP, mGS_Port + "", Gs_UDP_PORT + "");
        AndroidCmdAbs(CMDEnum.InitCodecType.callCmd, "", String.valueOf(mGameInfo.video_codec), "");
        mGameConfigParams.connectTimeOut = connectServerTimeout;
        mGameConfigParams.startConnectTime = System.currentTimeMillis();
        // When the init command returns 1, no timeout is scheduled and isConnected stays
        // unchanged, so the next call is not treated as a reconnect.
        if (init_clent == 1) {
            return;
        }
        mGameHandler.postDelayed(connectRunnable, mGameConfigParams.connectTimeOut);
        mGameConfigParams.isConnected = true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void exitGame(boolean isStop) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        if (isInitClient) {
            if (isStop) {
                AndroidCmdAbs(CMDEnum.STOP_GAME.callCmd, "", "", "");
            } else {
                AndroidCmdAbs(CMDEnum.RELEASE.callCmd, "", "", "");
            }
        }
        WLLog.i(TAG, "stop game succeeded. ");
    }

    /**
     * Sent only while running. onStop and onResume use it to tell the server about background and
     * foreground changes.
     */
    public void setStateSync(StateSyncEnum stateSyncEnum) {
        if (isRunning) {
            AndroidCmdAbs(CMDEnum.STATE_SYNC.callCmd, stateSyncEnum.value + "", "", "");
        }
    }

    /**
     * The first frame after a server-side restart reports restart success once. The frame is also
     * passed to a SaveVideoStreamProtocol service when one is registered, and then decoded.
     */
    public void onVideoDecodeAbs(byte[] arg0) {
        getBitratePosition();
        if (mGameConfigParams.needMonitorFirstFrame) {
            sendGameReStartMsg(1, "0", "Game ReStart Success");
            mGameConfigParams.needMonitorFirstFrame = false;
        }
        SaveVideoStreamProtocol mSaveVideoStreamProtocol = WLCGProtocolService.getService(SaveVideoStreamProtocol.class);
        if (mSaveVideoStreamProtocol != null) {
            mSaveVideoStreamProtocol.saveVideoStream(arg0, this);
        }
        mObrevoVideoUtil.onVideoDecode(arg0);
    }

    @Override
    public void onVideoDecodePostMsg(final int code, final String msg) {
        if (code != 6130 && code != 6176) {
            send2StartGameInfo(code, msg);
            return;
        }
        if (!mObrevoVideoUtil.isUseHevc()) {
            send2StartGameInfo(code, msg, 500L);
            WLLog.d(TAG, "已经是264了不用降级了");
            return;
        }
        if (isDecoderDowngrading) {
            WLLog.d(TAG, "is decoderDowngrade ing");
            return;
        }
        isDecoderDowngrading = true;
        mGameConfigParams.recordNum = 0;
        // 尚未出首帧时，留到 first_video 回调后再执行
        Runnable runnable = decoderDowngradeRunnable = new Runnable() {
            @Override
            public void run() {
                WLLog.d(TAG, "decoderDowngrade:" + msg);
                showGameDisconnectImpl(false);
                send2StartGameInfo(code, msg, 500L);
                decoderDowngradeRunnable = null;
            }
        };
        // When no frame has arrived yet, the runnable stays in decoderDowngradeRunnable, and
        // first_video posts it 300 ms later.
        if (isRunning) {
            runnable.run();
        }
    }

    public abstract void setChannelTypeAbs(String channelTypeAbs);

    public abstract String GetKernelVersionAbs();

    public abstract void initRenderAbs(Surface surface, int dispatchWidth, int dispatchHeight);

    public abstract boolean runOnceAbs();

    /**
     * Does nothing by default, and is overridden where easing is supported. The pause, resume,
     * stop and first-frame paths all call it.
     */
    public void SetEaseAbs(boolean b) {

    }

    public abstract void SetVideoAreaAbs(short mVideoLoX, short mVideoLoY, short mVideoWidth, short mVideoHight);

    public abstract void switchAVCAbs(boolean video, boolean audio, boolean stream);

    // 发送数据给游戏
    public abstract void HighFqDataToGameAbs(String key, byte[] value, int size);

    /**
     * 发送数据给游戏
     */
    public abstract void SendDataToGameAbs(byte[] value, int lengh, int index);

    public abstract void SendDataToGameWithKeyAbs(int index, String key, byte[] value, int size);

    /**
     * 向游戏传递摄像头采集数据(已编码)
     */
    public abstract void SendVideoAbs(byte[] value);

    /**
     * 向游戏传递手机麦克风采集数据（未编码）
     */
    public abstract void SendAudioAbs(short[] value);

    public abstract void SendStartGameKeyAbs(byte[] value, int lengh, String getSdkSdp);

    public abstract void InputAbs(byte[] buff, int len);

    public abstract void InputV2Abs(byte[] buff, int len);

    public abstract void InputSensorV2Abs(byte[] buff, int len);

    public abstract void InputSensorAbs(byte[] buff, int len);


    public abstract void DpadV3Abs(int keyCode, int keyAction);

    public abstract void XBoxInputV3Abs(int lx, int ly, int rxry);

    public abstract void Ps4InputV3Abs(int buffons, int rxry, int lt,
                                       int rt);

    public abstract void Ps5InputV3Abs(int buffons, int rxry, int lt,
                                       int rt);

    public abstract void PsGamePadEventV3Abs(int A, int B, int X, int Y,
                                             int L1, int L2, int R1, int R2, int SELECT, int START,
                                             int PS);

    public abstract void GamePadStatusEventV3Abs(int keyCode, int keyUnicode, boolean isDown);

    public abstract void KeepAliveEventV3Abs();

    public abstract void KeyboardV3Abs(int keyCodeA, int keyCodeB);

    public abstract void MouseV3Abs(int key, int x, int y, int action,
                                    int button, int buttonState, int clickState);

    public abstract void SensorV3Abs(int accType, int acc_x, int acc_y, int acc_z, int accuracy);

    public abstract void TouchEventAbs(int action, int pointId, int Operatoin_X,
                                       int y, int width, int orientation);

    public abstract void InputStringAbs(String text);

    /**
     * The command channel to the subclass. connectServer treats a return value of 1 from
     * INIT_CLIENT as a failed init.
     */
    public abstract int AndroidCmdAbs(String cmd, String arg1, String arg2,
                                      String arg3);

    /**
     * Handles every result and event from the subclass by name. Some names match exactly and
     * others match by substring, so the order of the branches decides which branch handles a name.
     * Each branch turns its text arguments into state changes, info or error codes, or UI
     * requests. Any message clears isConnecting.
     */
    public void MsgFromCppAbs(String cmd, String arg, String arg1, String arg2) {
        isConnecting = false;
        if (WLCGStringUtils.isEmpty(cmd)) {
            return;
        }
        if (cmd.equals("onConnected") && WLCGStringUtils.isNotEmpty(arg)) {
            if (arg.equals("1")) {
                // 连接成功
                send2StartGameInfo(6042, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_connect_success));
                String deviceInfo;
                // Device info set by the caller is used as it is. Otherwise it is built from the
                // OAID, UA and device type stored in the config.
                if (!TextUtils.isEmpty(mGameConfigParams.mMicroterminalInfo)) {
                    deviceInfo = mGameConfigParams.mMicroterminalInfo;
                    WLLog.i(TAG, "TN  getDeviceInfoStr microterminalInfo======>" + deviceInfo);
                } else {
                    deviceInfo = WLCGDeviceUtil.INSTANCE.getDeviceInfoStr(mContext, mGameConfigParams.mOAID, mGameConfigParams.mUA, mGameConfigParams.mDeviceType);
                    WLLog.i(TAG, "TN  getDeviceInfoStr======>" + deviceInfo);
                }
                AndroidCmdAbs(CMDEnum.MICRO_TERMINAL.callCmd, deviceInfo, "", "");
                // Auth sends the SDP info, or an empty JSON object when no SDP service is
                // registered. It then sends AUTH with the token and codec, or AUTH_EX when a uid
                // is set, and starts the auth timeout.
                if (isAuth) {
                    String mGetSdkSdpModuleInfo;
                    GetSdkSdpProtocol mGetSdkSdpProtocol = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
                    if (mGetSdkSdpProtocol != null) {
                        mGetSdkSdpModuleInfo = mGetSdkSdpProtocol.getSdkSdpInfo(mActivity);
                    } else {
                        mGetSdkSdpModuleInfo = (new JSONObject()).toString();
                    }
                    AndroidCmdAbs(CMDEnum.AUTH_V2.callCmd, mGetSdkSdpModuleInfo, "", "");
                    WLLog.i("TN", "  SDPINFO======>" + mGetSdkSdpModuleInfo.toString());

                    if (WLCGStringUtils.isEmpty(mGameConfigParams.uid)) {
                        AndroidCmdAbs(CMDEnum.AUTH.callCmd, mGameConfigParams.token, mGameInfo.video_codec + "", "");
                    } else {
                        AndroidCmdAbs(CMDEnum.AUTH_EX.callCmd, mGameConfigParams.token, mGameInfo.video_codec + "", mGameConfigParams.uid);
                    }
                    mHandler.postDelayed(authRunnable, WLCGSDKConstants.Time.AUTH_TIME);
                }
                SetVideoAreaAbs((short) 0, (short) 0, (short) 0, (short) 0);
                // isConnect is set only after the auth commands and the video area have been sent.
                isConnect = true;
            } else if (arg.equals("0")) {
                // 连接失败
                showGameDisconnect();
                removeConnectRunnable();
            }
        } else if (cmd.equals("onDisconnect")) {// 断开连接
            WLLog.debug_e("MsgFromCpp", "cmd=== " + cmd);
            // Marking auth as done keeps the auth timeout from reporting on top of the disconnect.
            AUTHFLAG = true;
            showGameDisconnect();
            removeConnectRunnable();
        } else if (cmd.equals("audio_lost")) {
            try {
                if (!ONPAUSE_SEND) {
                    send2StartGameInfo(6091, arg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.equals("video_lost")) {
            if (!ONPAUSE_SEND) {
                try {
                    send2StartGameInfo(6093, 1);
                    if (WLCGStringUtils.isNotEmpty(arg1)) {
                        send2StartGameInfo(6092, arg1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cmd.contains("发生卡顿")) {
            try {
                if (!ONPAUSE_SEND) {
                    send2StartGameInfo(6092, arg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains("OnAuthResult")) {
            AUTHFLAG = true;
            if (WLCGStringUtils.isNotEmpty(arg) && arg.contains("success")) {
                send2StartGameInfo(6080, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_auth_success));
            }
        } else if (cmd.contains("BitrateChange") && WLCGStringUtils.isNotEmpty(arg)) {
            // arg holds the new bitrate and arg2 a "WxH" size; "0x0" or an empty size only updates
            // the bitrate. Example: "1920x1080" is reported as 6112 if the container accepts it,
            // and it switches to landscape because 1920 > 1080. A bad size is still reported.
            try {
                mGameInfo.video_bitrate = Integer.parseInt(arg);
                if (WLCGStringUtils.isNotEmpty(arg2) && !arg2.contains("0x0")) {
                    try {
                        String[] sizeS = arg2.split("x");
                        int width = Integer.parseInt(sizeS[0]);
                        int height = Integer.parseInt(sizeS[1]);
                        if (mGameContainer.updateServerVideoSize(width, height)) {
                            send2StartGameInfo(6112, arg2);
                            switchVideo(width > height, SwitchVideoTypeEnum.REMOTE_RESOLUTION_CHANGE);
                            if (isSendChangeGameResolution) {
                                mObrevoVideoUtil.setPlaying(false);
                                mObrevoVideoUtil.setVideoFormatWidthHeight(width, height);
                                WLLog.e(TAG, "jkr isSendChangeGameResolution = " + isSendChangeGameResolution);
                                mObrevoVideoUtil.ResetMediaCodec();
                                mObrevoVideoUtil.requestIFrame(RequestIFrameTypeEnum.reSetMediaCodec);
                                isSendChangeGameResolution = false;
                            }
                        }
                    } catch (Exception ex) {
                        WLLog.e(TAG, "get server width height error " + ex.getLocalizedMessage());
                        send2StartGameInfo(6112, arg2);
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains(CMDEnum.GAME_EXIT.resultCmd) && WLCGStringUtils.isNotEmpty(arg)) {
            try {
                // Expects text in the form code-message; the number before the first dash becomes
                // the error code. Without a dash nothing is reported.
                if (arg.contains("-")) {
                    String[] datas = arg.split("-");
                    send2StartGameError(Integer.parseInt(datas[0]), datas[1]);
                    showGameDisconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(cmd, CMDEnum.GAME_EXIT_V2.resultCmd)) {
            try {
                send2StartGameError(Integer.parseInt(arg), arg1);
                showGameDisconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains("first_audio")) {
            send2StartGameInfo(6094, "");
        } else if (cmd.contains("OnCursorData")) {
            WLLog.d(TAG, "OnCursorData:arg=" + arg + " userIndex=" + arg2 + " data=" + arg1);
            if (WLCGStringUtils.isNotEmpty(arg) && WLCGStringUtils.isNotEmpty(arg1)
                    && WLCGStringUtils.isNotEmpty(arg2)) {
                // Any arg containing "show" marks the cursor visible. When arg1 is not JSON, the
                // raw text is wrapped with hotspot 0,0 so the UI always gets the same fields.
                int isShow = arg.contains("show") ? 1 : 0;
                try {
                    JSONObject jsonObject = new JSONObject(arg1);
                    WLLog.d(TAG, "get CursorData from json");
                    try {
                        jsonObject.put("isShow", isShow);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendCursorData(jsonObject);
                } catch (Exception e) {
                    WLLog.e(TAG, "get CursorData from arg1--->", e);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("isShow", isShow);
                        jsonObject.put("data", arg1);
                        jsonObject.put("xHotspot", 0);
                        jsonObject.put("yHotspot", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    sendCursorData(jsonObject);
                }
            }
        } else if (cmd.contains("OnCursorPos")) {
            // Parsed here and handled on the main looper, because the conversion reads the
            // container view's position.
            if (mHandler != null && WLCGStringUtils.isNotEmpty(arg) && WLCGStringUtils.isNotEmpty(arg1)) {
                try {
                    Message message = mHandler.obtainMessage();
                    message.what = UPDATE_ON_CURSOR_POS;
                    message.arg1 = Integer.parseInt(arg);
                    message.arg2 = Integer.parseInt(arg1);
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cmd.equalsIgnoreCase("ping")) {
            try {
                if (WLCGStringUtils.isNotEmpty(arg)) {
                    mGameStatisticsData.ping_data = Integer.parseInt(arg);
                } else {
                    mGameStatisticsData.ping_data = 0L;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.equalsIgnoreCase("udpping")) {
            try {
                if (WLCGStringUtils.isNotEmpty(arg)) {
                    mGameStatisticsData.udpping = Integer.parseInt(arg);
                } else {
                    mGameStatisticsData.udpping = 0L;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains("first_video")) {
            // The first frame marks the stream as running and starts the resend loop; it removes
            // the loop first so that only one runs. The stream is then set to match the current
            // state: background resume, still paused, or a downgrade waiting to run.
            isRunning = true;
            handleUIRequest(19, "");
            if (!reConnect && WLCGStringUtils.isNotEmpty(arg)) {
                send2StartGameInfo(6111, arg);
            }
            getBitratePosition();
            // With IsSurfaceViewD true, video, audio and stream are switched off here, and easing
            // is not turned on.
            if (!mObrevoVideoUtil.IsSurfaceViewD()) {
                SetEaseAbs(true);
                switchAVCAbs(true);
            } else {
                switchAVCAbs(false);
            }
            if (mGameHandler != null) {
                mGameHandler.removeCallbacks(dataRunnable);
                mGameHandler.post(dataRunnable);
            }
            if (mGameConfigParams.backstage != null && mGameConfigParams.backstage) {
                setStateSync(StateSyncEnum.ON_RESUME);
            }
            if (mGameConfigParams.mPauseFlag) {
                StopAvc();
            }
            if (decoderDowngradeRunnable != null) {
                mHandler.postDelayed(decoderDowngradeRunnable, 300);
            }
        } else if (cmd.contains("声音卡顿")) {
            if (!ONPAUSE_SEND) {
                send2StartGameInfo(6110, arg);
            }
        } else if (cmd.contains(CMDEnum.OFFLINE.resultCmd)) {
            try {
                // Only handled while started, and only when the text splits on its dashes into
                // exactly two parts. Example: "1112-text" with a disconnect older than the timeout
                // reports 6064 with the JSON from ProcessDisconnectTime; without it, 1112 is
                // reported with "text".
                if (mObrevoVideoUtil.isStarted() && WLCGStringUtils.isNotEmpty(arg)) {
                    String[] datas = arg.split("-");
                    if (datas.length == 2) {
                        int code = Integer.parseInt(datas[0]);
                        if (code == 1110) {
                            AUTHFLAG = true;
                        }
                        mObrevoVideoUtil.setStarted(false);
                        String msg = ProcessDisconnectTime(datas[1]);
                        if ((code == 1110 || code == 1112) && !TextUtils.isEmpty(msg)) {
                            send2StartGameError(6064, TextUtils.isEmpty(msg) ? datas[1] : msg);
                        } else {
                            send2StartGameError(code, datas[1]);
                        }
                        showGameDisconnect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(cmd, CMDEnum.OFFLINE_V2.resultCmd)) {
            // Same as OFFLINE, but the code and the message arrive as separate arguments, so the
            // message may contain dashes.
            if (mObrevoVideoUtil.isStarted() && WLCGStringUtils.isNotEmpty(arg)) {
                try {
                    int statusCode = Integer.parseInt(arg);
                    if (statusCode == 1110) {
                        AUTHFLAG = true;
                    }
                    mObrevoVideoUtil.setStarted(false);
                    String msg = ProcessDisconnectTime(arg1);
                    if ((statusCode == 1110 || statusCode == 1112) && !TextUtils.isEmpty(msg)) {
                        send2StartGameError(6064, TextUtils.isEmpty(msg) ? arg1 : msg);
                    } else {
                        send2StartGameError(statusCode, arg1);
                    }
                    showGameDisconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cmd.contains("BandwidthAndFPS")) {
            try {
                // Bandwidth comes in arg, receive fps in arg1 and server fps in arg2. Every one
                // must be present, and the stream must be running and started, before the tick
                // runs.
                if (isRunning && mObrevoVideoUtil.isStarted() && WLCGStringUtils.isNotEmpty(arg) && WLCGStringUtils.isNotEmpty(arg1) && WLCGStringUtils.isNotEmpty(arg2)) {
                    mGameStatisticsData.receiveFps = Integer.parseInt(arg1);
                    mGameStatisticsData.bandWidth = Integer.parseInt(arg);
                    mGameStatisticsData.serverFps = Integer.parseInt(arg2);
                    editGameData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains("RTCStatusReport")) {
            try {
                if (isRunning && mObrevoVideoUtil.isStarted()) {
                    makeStaticsData(arg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.contains("decode_video_err")) {
            mGameStatisticsData.error_msg = arg;
        } else if (cmd.contains("open_ime") || cmd.contains("ime_close")) {
            sendCmdParams(cmd, arg, arg1, arg2);
        } else if (cmd.contains("open_url")) {
            send2StartGameInfo(6079, arg);
        } else if (cmd.contains("ServerMessage")) {
            try {
                String[] strings = new String[3];
                strings[0] = arg;
                strings[1] = arg1;
                strings[2] = arg2;
                send2StartGameInfo(6113, GsonUtils.toJSONString(strings));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.equalsIgnoreCase("PacketLossCont")) {
            // arg2 is read as rate,count,time and arg1 as lost,total,totalTime. Each is applied
            // only when it has exactly three parts. Example: "0.5,3,120" sets rate 0.5, count 3
            // and time 120.
            try {
                if (WLCGStringUtils.isNotEmpty(arg2)) {
                    String[] cont = arg2.split(",");
                    if (cont.length == 3) {
                        mGameStatisticsData.packetLossRate = Double.parseDouble(cont[0]);
                        mGameStatisticsData.packetLossCont = Integer.parseInt(cont[1]);
                        mGameStatisticsData.packetLossTime = Integer.parseInt(cont[2]);
                        if (mGameStatisticsData.packetLossRate > 0) {
                            WLLog.i(TAG, arg + "--" + arg1);
                        }
                    }
                }
                if (WLCGStringUtils.isNotEmpty(arg1)) {
                    String[] pro = arg1.split(",");
                    if (pro.length == 3) {
                        mGameStatisticsData.packetLossNum = Integer.parseInt(pro[0]);
                        mGameStatisticsData.packetLossTotalNum = Integer.parseInt(pro[1]);
                        mGameStatisticsData.packetLossTotalTime = Integer.parseInt(pro[2]);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd.equalsIgnoreCase("BusinessDataConfirm")) {
            if (WLCGStringUtils.isNotEmpty(arg)) {
                WLLog.e(TAG, "BusinessDataConfirm --->>" + arg);
                GameDataItem mGameDataItem = null;
                try {
                    // The confirmed index stops being resent. A bad or unknown index is still
                    // reported as 6125, because only a found SDK-internal entry is kept back.
                    mGameDataItem = removeGameData(Integer.parseInt(arg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // SDK 内部发送的数据不回调给上层
                if (mGameDataItem == null || mGameDataItem.getSdkMethodCallType() != SdkMethodCallType.SDK_INNER_CALL) {
                    send2StartGameInfo(6125, arg);
                }
            }
        } else if (cmd.equalsIgnoreCase("NoInputNotify")) {
            if (WLCGStringUtils.isNotEmpty(arg) && WLCGStringUtils.isNotEmpty(arg1)) {
                Map<String, String> map = new HashMap<>();
                map.put("noInputTime", arg);
                map.put("noInputTotal", arg1);
                send2StartGameInfo(6066, GsonUtils.toJSONString(map));
            }
        } else if (cmd.equalsIgnoreCase("onUdpConnected")) {
            if (WLCGStringUtils.isNotEmpty(arg)) {
                send2StartGameInfo(6123, arg);
            }
        } else if (cmd.equalsIgnoreCase("receive_audio_num")) {
            if (WLCGStringUtils.isNotEmpty(arg)) {
                try {
                    mGameStatisticsData.receiveAudioNum = Integer.parseInt(arg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cmd.equalsIgnoreCase("audio_play_total_num")) {
            if (WLCGStringUtils.isNotEmpty(arg)) {
                try {
                    mGameStatisticsData.playAudioNum = Integer.parseInt(arg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cmd.equalsIgnoreCase("ResetDecoder")) {
            WLLog.d(TAG_CODEC, "ResetDecoder " + arg);
            send2StartGameInfo(6624, arg1);
            switchVideo(!TextUtils.equals(arg, "Rotation"), SwitchVideoTypeEnum.RESET_DECODER);
        } else if (cmd.equalsIgnoreCase("ClipBoard")) {
            send2StartGameInfo(6134, arg);
        } else if (TextUtils.equals(cmd.toLowerCase(), "udppingerror")) {
            send2StartGameInfo(6168, arg);
        } else if (TextUtils.equals(cmd, CMDEnum.RESTART_GAME.resultCmd)) {
            // 重启指令已成功，仍需等待首帧
            WLLog.d(TAG, "reStartGame success,wait for frame!!!");
            mHandler.removeMessages(RE_START_GAME_FAILED_MESSAGE);
            send2StartGameInfo(6319, OperateResultEnum.SUCCESS.result);
        } else if (cmd.equalsIgnoreCase("SceneMatch")) {
            if (WLCGStringUtils.isNotEmpty(arg)) {
                try {
                    handleUIRequest(44, arg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(cmd, CMDEnum.CONSULT_AUDIO_VIDEO_STATE.resultCmd)) {
            send2StartGameInfo(30001, arg);
        } else if (TextUtils.equals(cmd, CMDEnum.JANK_AND_BIG_JANK.resultCmd)) {
            try {
                mWeakNetworkObserve.setJank(Long.parseLong(arg1));
                mWeakNetworkObserve.setBigJank(Long.parseLong(arg2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(cmd, CMDEnum.JANK_AND_BIG_JANK_EX.resultCmd)) {
            send2StartGameInfo(6088, "ave_jank:" + arg1 + "--ave_bigJank:" + arg2);
        } else if (TextUtils.equals(cmd, CMDEnum.UDP_RATE_STATISTICS.resultCmd)) {
            try {
                mWeakNetworkObserve.setCurrentFlow(Long.parseLong(arg1));
                mWeakNetworkObserve.setTotalFlow(Long.parseLong(arg2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(cmd, CMDEnum.X86_GAME_RESTART.resultCmd)) {
            try {
                String[] resultDatas = arg.split("-");
                if (resultDatas != null && resultDatas.length >= 2) {
                    sendGameReStartMsg(0, resultDatas[0], resultDatas[1]);
                    mGameConfigParams.needMonitorFirstFrame = true;
                } else {
                    WLLog.e(TAG, "x86GameReStart message error:" + arg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (TextUtils.equals(cmd, CMDEnum.X86_GAME_RESTART_V2.resultCmd)) {
            sendGameReStartMsg(0, arg, arg1);
            mGameConfigParams.needMonitorFirstFrame = true;
        } else if (TextUtils.equals(cmd, CMDEnum.CAMERA_CMD.resultCmd)) {
            send2StartGameInfo(6623, arg);
        } else if (TextUtils.equals(cmd, CMDEnum.DeviceStatus.resultCmd)) {
            WLLog.d(TAG, "DeviceStatus arg=" + arg + " arg1=" + arg1);
            CloudDeviceStatusEntity mCloudDeviceStatusEntity = new CloudDeviceStatusEntity();
            mCloudDeviceStatusEntity.setAction(arg);
            mCloudDeviceStatusEntity.setInfo(arg1);
            send2StartGameInfo(30002, GsonUtils.toJSONString(mCloudDeviceStatusEntity));
        } else if (TextUtils.equals(cmd, CMDEnum.GSServerVersion.resultCmd)) {
            send2StartGameInfo(6067, arg);
        } else if (TextUtils.equals(cmd, CMDEnum.ReSize.resultCmd)) {
            WLLog.d(TAG, "ResizeTexture: " + arg + "  " + arg1 + "  " + arg2);

            // A size result from the server ends the retry loop started by resize.
            removeResizeRetryRunnable();
            send2StartGameInfo(30010, arg);

        } else if (TextUtils.equals(cmd, CMDEnum.SuperResolutionInfo.resultCmd)) {
            WLLog.d(TAG, "sr Info:" + arg + " " + arg1 + " " + arg2);
            // arg1 is read as avgTime-maxTime in that order. Parse errors are logged and leave the
            // old values in place.
            String[] srInfo = arg1.split("-");
            if (srInfo != null && srInfo.length >= 2) {
                try {
                    mGameStatisticsData.srAvgTime = Integer.parseInt(srInfo[0]);
                    mGameStatisticsData.srMaxTime = Integer.parseInt(srInfo[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();

                }
            }
        } else if (TextUtils.equals(cmd, CMDEnum.RenderInfo.resultCmd)) {
            // Only the number before the first dash is used as the render fps.
            String[] status = arg.split("-");
            if (status != null && status.length >= 1) {
                try {
                    mObrevoVideoUtil.setRenderFps(Integer.parseInt(status[0]));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(cmd, CMDEnum.DecodecInfo.resultCmd)) {
            try {
                mObrevoVideoUtil.setDecodecNum(Integer.parseInt(arg));
                mObrevoVideoUtil.setDecodeEndTime(Integer.parseInt(arg1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else if (TextUtils.equals(cmd, CMDEnum.ResolutionChanged.resultCmd)) {
            WLLog.d(TAG, "sr formatChange:" + arg + " " + arg1);
            // The decoded size in "WxH" form updates the container's stream size, and the raw text
            // is reported as 30012 either way.
            if (arg.contains("x")) {
                String[] decodeOutFormat = arg.split("x");
                if (decodeOutFormat != null && decodeOutFormat.length >= 2) {
                    try {
                        int videoWidth = Integer.parseInt(decodeOutFormat[0]);
                        int videoHeight = Integer.parseInt(decodeOutFormat[1]);
                        mGameContainer.setCloudVideoStreamSize(videoWidth, videoHeight);

                        String brand = Build.BRAND;
                        if (brand != null && !brand.equalsIgnoreCase("Xiaomi") && !brand.equalsIgnoreCase("Redmi")) {
                            brand.equalsIgnoreCase("blackshark");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            send2StartGameInfo(30012, arg);

        } else if (TextUtils.equals(cmd, CMDEnum.SuperResolutionStatus.resultCmd)) {
            WLLog.d(TAG, "SuperResolutionStatus: 超分连续20次失败");
            send2StartGameInfo(30013, arg);
        } else if (TextUtils.equals(cmd, CMDEnum.initOpenGlError.resultCmd)) { //断开处理
            if (mGameHandler != null) {
                // Disconnects without the usual error, then reports 30015 after 300 ms so that it
                // follows the teardown.
                showGameDisconnectImpl(false);
                send2StartGameInfo(30015, arg, 300);
            }
        } else if (TextUtils.equals(cmd, CMDEnum.DropFrameStatistics.resultCmd)) {
            sendCmdParams(cmd, arg, arg1, arg2);
        } else if (TextUtils.equals(cmd, CMDEnum.SwapGsInfo.resultCmd)) {
            WLLog.debug_d(TAG, "SwapGsInfo = " + arg);
            try {
                // When the payload fails to parse, the previous entity stays and 6631 is not
                // reported.
                sGsSDPEntity = GsonUtils.parseObject(arg, GsSDPEntity.class);
                reportSDKInfo(6631, arg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Resends a resize every 1000 ms until the server confirms it. The first three runs send
     * again, or only log while not running, and the fourth reports 30011 and stops. Together with
     * the send in resize, that is at most four attempts.
     */
    public class ResizeRetryRunnable implements Runnable {

        public String size;
        public int retryCount;

        public ResizeRetryRunnable(String size) {
            this.size = size;
            this.retryCount = 0;
        }

        @Override
        public void run() {
            WLLog.d(TAG, "resize ResizeRetryRunnable -----run: ");

            retryCount++;
            if (retryCount > 3) {
                send2StartGameInfo(30011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resize_failed_3retry));
            } else {
                if (isRunning) {
                    AndroidCmdAbs(CMDEnum.ReSize.callCmd, size, "", "");
                } else {
                    WLLog.w(TAG, "resize must be after connect!!! ");
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Holds the one active retry, so a new resize can cancel the old one before it starts its own.
     */
    private static ResizeRetryRunnable mResizeRetryRunnable;

    public void removeResizeRetryRunnable() {
        if (mHandler != null && mResizeRetryRunnable != null) {
            WLLog.d(TAG, "removeResizeRetryRunnable-----------");
            mHandler.removeCallbacks(mResizeRetryRunnable);
        }
    }

    /**
     * Passes a command with its three arguments to the handler as JSON, as info 31000.
     */
    public void sendCmdParams(String cmd, String data, String data1, String data2) {
        if (mGameHandler != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cmd", cmd);
                jsonObject.put("arg", data);
                jsonObject.put("arg1", data1);
                jsonObject.put("arg2", data2);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            send2StartGameInfo(31000, jsonObject);
        }
    }

    /**
     * Sent to the handler as message 27 with only the bytes; size is not passed on. The keyed form
     * below uses message 28 and puts key and length in a Bundle.
     */
    public void MsgFromGameAbs(byte[] arg, int size) {
        if (mGameHandler != null) {
            Message gameMsg = mGameHandler.obtainMessage(27);
            gameMsg.obj = arg;
            mGameHandler.sendMessage(gameMsg);
        }
    }

    public void MsgFromGameWithKeyAbs(String key, byte[] arg, int size) {
        if (mGameHandler != null) {
            Message gameMsg = mGameHandler.obtainMessage(28);
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putInt("length", size);
            gameMsg.setData(bundle);
            gameMsg.obj = arg;
            mGameHandler.sendMessage(gameMsg);
        }
    }

    /**
     * The call only goes through after the first frame; otherwise it is logged and dropped.
     * androidCmdAfterConnect only needs the connection.
     */
    public void androidCmdAfterFirstVideo(String cmd, String arg1, String arg2, String arg3) {
        if (isRunning) {
            AndroidCmdAbs(cmd, arg1, arg2, arg3);
        } else {
            WLLog.w(TAG, "[" + cmd + "]is not after firstVideo!!");
        }
    }

    public void androidCmdAfterConnect(String cmd, String arg1, String arg2, String arg3) {
        if (isConnect) {
            AndroidCmdAbs(cmd, arg1, arg2, arg3);
        } else {
            WLLog.w(TAG, "[" + cmd + "]is not after connected!!");
        }
    }

    public void sendCameraEncodeStream(byte[] encodeStream) {
        if (isRunning) {
            SendVideoAbs(encodeStream);
        }
    }


    public void sendAudioPCMDataToGame(short[] audioPCMData) {
        if (isRunning) {
            SendAudioAbs(audioPCMData);
        }
    }

    /**
     * 发送数据流
     */
    public void sendHighFqDataToGame(String key, byte[] data, int size) {
        if (isRunning) {
            HighFqDataToGameAbs(key, data, size);
        }
    }

    public void switchForwardErrorCorrection(boolean fec) {
        if (isRunning) {
            WLLog.e(TAG, "switchForwardErrorCorrection -> " + (fec ? "1" : "0"));
            AndroidCmdAbs(CMDEnum.SWITCH_FORWARD_ERROR_CORRECTION.callCmd, fec ? "1" : "0", "", "");
        }
    }

    public void switchDataRetransmission(boolean dra) {
        if (isRunning) {
            WLLog.e(TAG, "switchDataRetransmission -> " + (dra ? "1" : "0"));
            AndroidCmdAbs(CMDEnum.SWITCH_DATA_RETRANSMISSION.callCmd, dra ? "1" : "0", "", "");
        }
    }

    /**
     * 发送数据流
     */
    public void sendMSGToGame(String data) {
        InputStringAbs(data);
    }

    public GlobalInfoNew getGameInfo() {
        return mGameInfo;
    }

    public int getWindowRotation() {
        return mWindowRotationUtils.getRotation();
    }

    /**
     * The size is scaled by the video util's drop factor before it is sent. Example: 1920x1080
     * with a factor of 0.75 becomes 1440x810. The flag makes the next accepted BitrateChange reset
     * the codec with the new size.
     */
    public void setGameResolution(int width, int height) {
        if (isRunning) {
            isSendChangeGameResolution = true;
            WLLog.debug_d(TAG, "jkr 原始分辨率：" + width + "x" + height);
            width = (int) (width * mObrevoVideoUtil.getDecodeDropSize());
            height = (int) (height * mObrevoVideoUtil.getDecodeDropSize());
            WLLog.debug_d(TAG, "jkr 结算后的分辨率：" + width + "x" + height);
            AndroidCmdAbs(CMDEnum.SetGameResolution.callCmd, width + "", height + "", "");
            mObrevoVideoUtil.clearDrop_size_count();
        }
    }

    /**
     * Sends at once and starts a retry 1000 ms later, replacing any earlier retry.
     */
    public void resize(String size) {
        WLLog.d(TAG, "resize: " + size);

        AndroidCmdAbs(CMDEnum.ReSize.callCmd, size, "", "");
        if (mHandler != null) {
            removeResizeRetryRunnable();
            mResizeRetryRunnable = new ResizeRetryRunnable(size);
            mHandler.postDelayed(mResizeRetryRunnable, 1000);
        }
    }

    public void sendStrToClipboard(String data) {
        if (isRunning) {
            WLLog.d(TAG_SENDDATA, "sendStrToClipboard:" + data);
            AndroidCmdAbs(CMDEnum.CLIPBOARD.callCmd, data, "", "");
        }
    }

    /**
     * Static so it can be set before initSurfaceView; the flag is passed to the video util there,
     * and also here when the util already exists.
     */
    public static void setSuportSr(boolean suportSr) {
        GameSuperClass.sSuportSr = suportSr;
        if (GameSuperClass.mObrevoVideoUtil != null) {
            GameSuperClass.mObrevoVideoUtil.setsSuportSr(suportSr);
        }
    }

    public void superResolutionSwitch(boolean isSr) {
        AndroidCmdAbs(CMDEnum.SuperResolutionSwitch.callCmd, isSr ? "1" : "0", "", "");
    }

    /**
     * Sent as UI request 30, with -1 in arg1, left in arg2 and "right,time" in obj. Example: 100,
     * 200, 500 gives the text "200,500".
     */
    public void VibrationAbs(int left, int right, int time) {
        handleUIRequest(30, -1, left, right + "," + time);
    }

    /**
     * The game string is encoded with the platform's default charset and sent with the SDP info,
     * followed by the screen density. It does nothing when the string is empty or there is no
     * activity.
     */
    public void startGame(String gameStr) {
        if (WLCGStringUtils.isNotEmpty(gameStr) && mActivity != null) {
            String sdkSdpStr;
            GetSdkSdpProtocol mGetSdkSdpProtocol = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
            if (mGetSdkSdpProtocol != null) {
                sdkSdpStr = mGetSdkSdpProtocol.getSdkSdpInfo(mActivity);
            } else {
                sdkSdpStr = (new JSONObject()).toString();
            }
            byte[] arrayGameStr = gameStr.getBytes();
            SendStartGameKeyAbs(arrayGameStr, arrayGameStr.length, sdkSdpStr);
            int dpi = WLCGScreenUtils.getDensityDpi(mActivity);
            WLLog.d(TAG, "startGame: " + dpi);
            AndroidCmdAbs(CMDEnum.SetDPI.callCmd, String.valueOf(dpi), "", "");
        }
    }

    /**
     * obj1 goes into message.arg1, arg1 into message.arg2 and getUidOid into obj; callers such as
     * the cursor update depend on that mapping.
     */
    public void handleUIRequest(int what, int obj1, int arg1, final String getUidOid) {
        if (mGameHandler != null) {
            Message message = mGameHandler.obtainMessage(what);
            message.obj = getUidOid;
            message.arg1 = obj1;
            message.arg2 = arg1;
            mGameHandler.sendMessage(message);
        }
    }

    /**
     * 获取触点
     */
    public PointF getTouchLocation(float x, float y) {
        // Returns (-1, -1) before a container exists or after destroy; otherwise the container
        // maps the point. The two forms below only change the mapping mode.
        if (mGameContainer == null) {
            return new PointF(-1, -1);
        }
        return mGameContainer.getTouchPoint(GetTouchLocationEnum.default_get, x, y);
    }


    public PointF getTouchLocationNoOptimization(float x, float y) {
        if (mGameContainer == null) {
            return new PointF(-1, -1);
        }
        return mGameContainer.getTouchPoint(GetTouchLocationEnum.noOptimization, x, y);
    }

    public PointF getTouchLocationWhenInMultiWindowMod(float x, float y) {
        if (mGameContainer == null) {
            return new PointF(-1, -1);
        }
        return mGameContainer.getTouchPoint(GetTouchLocationEnum.inMultiWindowMod, x, y);
    }

    public void setOptimizationMultiWindowMode(boolean optimizationMultiWindowMode) {
        mGameConfigParams.optimizationMultiWindowMode = optimizationMultiWindowMode;
    }

    /**
     * 设置手机OAID
     */
    public void setOAID(String OAID) {
        mGameConfigParams.mOAID = OAID;
    }

    /**
     * 设置UA
     */
    public void setUA(String UA) {
        mGameConfigParams.mUA = UA;
    }

    public void setVideoScreen(int type) {
        if (mGameContainer == null) {
            WLLog.e(TAG, "when setVideoScreen found SurfaceView is null");
            return;
        }
        mGameContainer.setVideoScreenMode(type);
    }

    /**
     * Sends the raw bitrate without changing the saved gear, unlike setDefintion and
     * SwitchDisplay. It does nothing before the video util has started.
     */
    public void setBitrate(int bitrate) {
        if (mObrevoVideoUtil.isStarted()) {
            mGameInfo.video_bitrate = bitrate;
            AndroidCmdAbs(CMDEnum.RESET_VIDEO_BITRATE.callCmd, bitrate + "", "", "");
        }
    }

    /**
     * The fps is stored in the video util before the command goes out, and only while running.
     */
    public void setFps(int fps) {
        if (isRunning) {
            WLLog.e(TAG, "setFps -> " + fps);
            if (mObrevoVideoUtil != null) {
                mObrevoVideoUtil.setSetFps(fps);
            }
            AndroidCmdAbs(CMDEnum.SET_FPS.callCmd, fps + "", "", "");
        }
    }

    public void setDeviceType(int deviceType) {
        mGameConfigParams.mDeviceType = deviceType;
    }

    /**
     * 设置微端信息
     */
    public void setMicroterminalInfo(String microterminalInfo) {
        mGameConfigParams.mMicroterminalInfo = microterminalInfo;
    }

    public void autoBitrateAdjust(int bitrate) {
        if (isRunning) {
            WLLog.e(TAG, "autoBitrateAdjust -> " + bitrate);
            AndroidCmdAbs(CMDEnum.AUTO_BITRATE_ADJUST.callCmd, bitrate + "", "", "");
        }
    }

    public void setGlobalStaticConfig(GlobalStaticConfig globalStaticConfig) {
        GlobalStaticConfig.TenantConfig tenantConfig;
        if (globalStaticConfig == null) {
            WLLog.e(TAG, "setGlobalStaticConfig GlobalStaticConfig is null");
        } else {
            tenantConfig = globalStaticConfig.getTenantConfig();
            if (tenantConfig != null) {
                mGameConfigParams.touchOptimization = tenantConfig.isTouchOptimization();
            } else {
                WLLog.e(TAG, "setGlobalStaticConfig tenantConfig is null");
            }
        }
    }

    public void setAudioBufferLen(int len) {
        WLLog.e("cu_android", "setAudioBufferLen --> " + len);
        AndroidCmdAbs(CMDEnum.AUDIO_BUFFER_LEN.callCmd, len + "", "", "");
    }

    public void setAudioChannelType(int audioChannelType) {
        mGameInfo.audioChannelType = audioChannelType;
    }

    public void setDecodeFailedTime(int decodeFailedTime) {
        mGameInfo.decodeFailedTime = decodeFailedTime;
    }

    public void setGameScheme(GameSchemeEnum gameSchemeEnum) {
        mGameConfigParams.mGameSchemeEnum = gameSchemeEnum;
    }

    public void setIndexQueueMaxCache(int count) {
        mObrevoVideoUtil.setIndexQueueMaxCache(count);
        WLLog.e(TAG, " setIndexQueueCount：" + count);
    }

    /**
     * The 1080 format and low-latency flags must be set before initSurfaceView, which copies them
     * to the video util. The gray-bars flag is read each time the NDK start command is sent.
     */
    public void setModelWhiteData(ModelWhiteData data) {
        mGameConfigParams.use1080VideoFormat = data.use1080VideoFormat;
        mGameConfigParams.useHuaweiLowlatency = data.useHuaweiLowlatency;
        mGameConfigParams.useFixNDKRendGrayBars = data.useFixNDKRendGrayBars;
    }

    public void setReceiveDataTime(int receiveDataTime) {
        mGameInfo.receiveDataTime = receiveDataTime;
    }

    /**
     * Level 2 overrides the server's input version in getSdpType, and 0 leaves the server's
     * version in use.
     */
    public void setUseV2InputMethod(boolean useV2) {
        WLLog.e("cu_android", "setUseV2InputMethod -->> " + useV2);
        mGameConfigParams.setInputMethodLevel = useV2 ? 2 : 0;
    }

    /**
     * Marks the area as set in the video util before the subclass gets it. Ignored until
     * connected.
     */
    public void setVideoArea(short x, short y, short width, short height) {
        if (isConnect) {
            mObrevoVideoUtil.setArea(true);
            SetVideoAreaAbs(x, y, width, height);
        }
    }

    public void switchAudioChannel(boolean open, int sampleRate, int channel) {
        if (isConnect) {
            WLLog.d(TAG_SWITCH, "switchAudioChannel " + open + " sampleRate=" + sampleRate + " channel=" + channel
                    + " audioChannelType=" + mGameInfo.audioChannelType);
            // Opening sends the stored channel type, sample rate and channel count; closing needs
            // no arguments.
            if (open) {
                AndroidCmdAbs(CMDEnum.AUDIO_INPUT_OPEN.callCmd, String.valueOf(mGameInfo.audioChannelType),
                        String.valueOf(sampleRate), String.valueOf(channel));
            } else {
                AndroidCmdAbs(CMDEnum.AUDIO_INPUT_CLOSE.callCmd, "", "", "");
            }
        } else {
            WLLog.w(TAG_SWITCH, "when call [switchAudioChannel] found is not running!!!");
        }
    }

    public void switchChannelEncrypt(boolean encrypt) {
        WLLog.d(TAG_SWITCH, "switchChannelEncrypt " + encrypt);
        AndroidCmdAbs(CMDEnum.CHANNEL_ENCRYPT.callCmd, "" + (encrypt ? 1 : 0), "", "");
    }

    public void testDecodeError() {
        // Only an HEVC session (21) is forced to fail with error 6095 and a disconnect; an AVC
        // session only logs.
        if (mGameInfo.video_codec == 21) {
            WLLog.e(TAG_CODEC, "testDecodeError: 当前是265解码！！！");
            send2StartGameError(6095, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_failed));
            showGameDisconnect();
        } else {
            WLLog.e(TAG_CODEC, "testDecodeError: 当前是264解码 不做处理！！！");
        }
    }

    public void startAudioPlay() {
        // The player is built once with 48000, 12 and 2, and after release it is rebuilt here.
        // Each call clears its paused flag and starts it.
        if (mAudioPlayUtil == null) {
            mAudioPlayUtil = new AudioPlayUtil(48000, 12, 2);
            mAudioPlayUtil.init();
        }
        mAudioPlayUtil.setOnPause(false);
        mAudioPlayUtil.start();
    }

    public void releaseAudioPlay() {
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.setOnPause(true);
            // The field is set to null so that the next startAudioPlay builds a new player.
            mAudioPlayUtil.release();
            mAudioPlayUtil = null;
        }
    }

    public void onPause() {
        WLLog.e(TAG_CODEC, "onPause ......");
        // The pause time is kept even during exit, because ProcessDisconnectTime measures from it.
        mGameConfigParams.mPauseFlag = true;
        mGameConfigParams.sOnPauseTime = System.currentTimeMillis();
        if (ExitGame) {
            WLLog.d(TAG, "onPause: already ExitGame");
            return;
        }
        // Suppresses lost and stutter reports, stops rotation tracking, pauses video, closes
        // stream saving, releases the audio player and switches the stream off.
        ONPAUSE_SEND = true;
        if (mWindowRotationUtils != null) {
            mWindowRotationUtils.disable();
        }
        mObrevoVideoUtil.onPause();
        SaveVideoStreamProtocol mSaveVideoStreamProtocol = WLCGProtocolService.getService(SaveVideoStreamProtocol.class);
        if (mSaveVideoStreamProtocol != null) {
            mSaveVideoStreamProtocol.close();
        }
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.setOnPause(true);
        }
        releaseAudioPlay();

        StopAvc();
        WLLog.i(TAG_CODEC, "CU_Android onPause" + mObrevoVideoUtil.isStarted());
    }

    public void onResume() {
        // Rebuilds the audio player that onPause released, then sends the background resume if
        // connected.
        startAudioPlay();
        mGameConfigParams.mPauseFlag = false;
        WLLog.i(TAG_CODEC, "CU_Android onResume" + mObrevoVideoUtil.isStarted());
        if (mGameConfigParams.backstage != null && mGameConfigParams.backstage) {
            if (isConnect) {
                setStateSync(StateSyncEnum.ON_RESUME);
            }
            mGameConfigParams.backstage = false;
        }

        if (mWindowRotationUtils != null) {
            mWindowRotationUtils.enable();
        }

        // A started session resumes video and allows lost-data reports again after 2000 ms.
        // Otherwise the stream is switched on, which only takes effect once running.
        if (mObrevoVideoUtil.isStarted()) {
            mObrevoVideoUtil.onResume();
            SetEaseAbs(true);
            if (mGameHandler != null) {
                mGameHandler.postDelayed(onPauseSendRun, 2000);
            }
            mGameStatisticsData.resetSRData();
        } else {
            SetEaseAbs(true);
            switchAVCAbs(true);
        }
    }


    public void onStop() {
        WLLog.d(TAG_CODEC, "onStop");
        // The state sync only goes out while running, but backstage is set either way, so onResume
        // or the next first frame sends ON_RESUME.
        setStateSync(StateSyncEnum.ON_PAUSE);
        mGameConfigParams.backstage = true;
    }

    public void onDestroy(boolean b) {
        // Set first, so the loops and connectServer stop as teardown begins.
        ExitGame = true;

        WLLog.e(TAG_CODEC, "onDestroy: 清掉缓存");
        // Blocks the calling thread for 1500 ms when a reconnect is still connecting.
        if (reConnect && isConnecting) {
            try {
                Thread.sleep(1500);
            } catch (Exception Ignore) {

            }
        }
        if (mHandler != null) {
            if (authRunnable != null) {
                mHandler.removeCallbacks(authRunnable);
            }
            mHandler.removeCallbacks(getAppExtraDataRunnable);
            // Clearing both queues also removes msgRunnable, dataRunnable, the retry and the
            // failure timers, not only the named callbacks.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mGameHandler != null) {
            if (connectRunnable != null) {
                mGameHandler.removeCallbacks(connectRunnable);
            }
            mGameHandler.removeCallbacksAndMessages(null);
        }
        isRunning = false;
        isShowErrorMsg = false;
        isConnect = false;
        GamePadEventProtocol gamePadEventProtocol = WLCGProtocolService.getService(GamePadEventProtocol.class);
        if (gamePadEventProtocol != null) {
            gamePadEventProtocol.resetData();
        }
        mObrevoVideoUtil.setStarted(false);
        exitGame(b);
        // resetData runs after exitGame, because exitGame reads isInitClient, which resetData
        // clears.
        resetData();
        // The video util is destroyed on the codec task's worker, and mGameHandler is cleared
        // there too, so it can stay set for a short time after this method returns.
        ObreVoAsyncCreateCodecTask.getInstance().execute(new IObreVoWork() {
            @Override
            public void WorkThread() {
                mObrevoVideoUtil.onDestroy();
                sSuportSr = false;
                mGameHandler = null;
            }
        });

        if (mGameContainer != null) {
            mGameContainer = null;
        }
        mContext = null;
        mActivity = null;
        SaveVideoStreamProtocol mSaveVideoStreamProtocol = WLCGProtocolService.getService(SaveVideoStreamProtocol.class);
        if (mSaveVideoStreamProtocol != null) {
            mSaveVideoStreamProtocol.close();
        }
        if (mWindowRotationUtils != null) {
            mWindowRotationUtils.disable();
            mWindowRotationUtils = null;
        }
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.setExitGame(true);
        }
        releaseAudioPlay();
        WLLog.e(TAG, "stoping Game =======================>>>>>.....");
    }

    @Override
    public void executeAndroidCMD(String cmd, String data, String arg2, String arg3) {
        if (TextUtils.equals(cmd, NDKMediaCodecCMDEnum.start.cmd)) {
            AndroidCmdAbs(NDKMediaCodecCMDEnum.FixNDKRendGrayBars.cmd, mGameConfigParams.useFixNDKRendGrayBars ? "1" : "0", "", "");
        }
        AndroidCmdAbs(cmd, data, arg2, arg3);
    }

    public void handleUIRequest(int what, String msg) {
        if (mGameHandler != null) {
            Message ui = mGameHandler.obtainMessage(what);
            ui.obj = msg;
            mGameHandler.sendMessage(ui);
        }
    }

    /**
     * Audio that arrives while no player exists, such as between onPause and onResume, is dropped.
     */
    public void onAudio(byte[] arg) {
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.receiveAudio(arg);
        }
    }

}
