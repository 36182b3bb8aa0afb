package com.obrevo.mobile;

import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.solid.entity.CGExtraInfo;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActiveStateTracker;
import unnamed.ConnectService;
import unnamed.DelayTask;
import unnamed.GameSession;

public class GameActivity extends GameSession {
    /**
     * Log tag built through the SDK helper, so this class's lines carry the game SDK prefix.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("GameActivity");

    /**
     * Forwards native events unchanged to onNativeEvent, on the calling thread, without going
     * through mainHandler.
     */
    private void MsgFromCpp(String type, String event, String json, String msg) {
        onNativeEvent(type, event, json, msg);
    }

    /**
     * Posts what=27 with the array as obj. length is not sent, and nothing is posted while
     * mainHandler is null. The array goes by reference, so its contents must not change after this
     * call.
     */
    private void MsgFromGame(byte[] bytes, int length) {
        if (this.mainHandler != null) {
            Message message = this.mainHandler.obtainMessage(27);
            message.obj = bytes;
            this.mainHandler.sendMessage(message);
        }
    }

    /**
     * Posts what=28. The key and length go in the Bundle and the bytes in obj, so the handler
     * reads both places.
     */
    private void MsgFromGameWithKey(String key, byte[] bytes, int length) {
        if (this.mainHandler != null) {
            Message message = this.mainHandler.obtainMessage(28);
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putInt("length", length);
            message.setData(bundle);
            message.obj = bytes;
            this.mainHandler.sendMessage(message);
        }
    }

    /**
     * Posts what=29 with the same layout as what=28, but keyed by pipeJson.
     */
    private void MsgFromPrivatePipeData(String pipeJson, byte[] bytes, int length) {
        if (this.mainHandler != null) {
            Message message = this.mainHandler.obtainMessage(29);
            Bundle bundle = new Bundle();
            bundle.putString("pipeJson", pipeJson);
            bundle.putInt("length", length);
            message.setData(bundle);
            message.obj = bytes;
            this.mainHandler.sendMessage(message);
        }
    }

    /**
     * Sends frequency and amplitude as one string, e.g. 120 and 80 become "120,80". arg1 is always
     * -1 and arg2 carries type.
     */
    private void Vibration(int type, int frequency, int amplitude) {
        CharSequence vibrationParams = frequency + "," + amplitude;
        if (this.mainHandler != null) {
            Message message = this.mainHandler.obtainMessage(30);
            message.obj = vibrationParams;
            message.arg1 = -1;
            message.arg2 = type;
            this.mainHandler.sendMessage(message);
        }
    }

    /**
     * Audio is dropped while audioPlayer is null. Otherwise it is queued for the player.
     */
    private void onAudio(byte[] bytes) {
        if (this.audioPlayer != null) {
            this.audioPlayer.queue.offer(bytes);
        }
    }

    /**
     * Runs for every incoming video frame. It reports the first frame after a restart, checks the
     * codec, gates on key frames and tunes the cache depth.
     */
    private void onVideoDecode(byte[] data) {
        GameConfigParams gameConfigParams;
        if (gameConfig.needMonitorFirstFrame) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", 1);
                jsonObject.put("code", "0");
                jsonObject.put("msg", "Game ReStart Success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent once, because the flag is cleared right after, so only the first decoded frame
            // after the flag is set reports success.
            sendMessageWithArg(6089, jsonObject, 0L);
            gameConfig.needMonitorFirstFrame = false;
        }
        final ConnectService connectService = WLCGProtocolService.getService(ConnectService.class);
        // Each incoming frame resets both timestamps to Long.MAX_VALUE, so they stay at that value
        // while video keeps arriving.
        gameConfig.sOnDisconnectTime = Long.MAX_VALUE;
        gameConfigParams = gameConfig;
        gameConfigParams.sOnPauseTime = Long.MAX_VALUE;
        // initCodecPending is set only once currentCodecType is non-null. Until then the check
        // repeats on every frame, and after that it is skipped.
        if (!initCodecPending) {
            CodecTypeEnum cgCodecType = currentCodecType;
            CodecTypeEnum currentCodecTypeEnum = mediaCodecController.codecType;
            WLLog.d(LOG_TAG_GAME, "cgCodecType:" + cgCodecType + " currentCodecTypeEnum:" + currentCodecTypeEnum);
            if (cgCodecType != null) {
                initCodecPending = true;
                // On a mismatch, posts what=10000 and reports a decoder change with code -10.
                if (cgCodecType != currentCodecTypeEnum) {
                    sendMessageToHandler(10000, new CGExtraInfo("编解码器格式[" + cgCodecType + "!=" + currentCodecTypeEnum + "]，修改云端编码格式"));
                    onVideoDecoderChange(new VideoDecoderChangeEntity(
                            currentCodecTypeEnum,
                            currentCodecTypeEnum,
                            -10,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_not_equal),
                            Boolean.TRUE
                    ));
                }
            }
        }
        // While waiting for a key frame, drop every frame until an I-frame arrives
        if (mediaCodecController.destroyRequested) {
            if (!WLCGCheckIFrame.isIFrame(mediaCodecController.codecType, data)) {
                return;
            }
            WLLog.w(mediaCodecController.logTag, "VideoPlaySync is iFrame！！");
            // Clearing the flag lets later non-key frames through. The I-frame itself falls
            // through and is enqueued.
            mediaCodecController.destroyRequested = false;
        }
        // Sets the cache limit by frames seen: counts 1 to 19 give 5, 20 to 50 give 3, and above
        // 50 give 0. For example, the 21st frame sets 3 and the 51st sets 0. This method only ever
        // raises the count.
        int pendingCount = mediaCodecController.pendingCount + 1;
        mediaCodecController.pendingCount = pendingCount;
        if (pendingCount >= 20 && pendingCount <= 50) {
            mediaCodecController.playStats.getDynamicParams().maxCacheNum = 3;
        } else if (pendingCount > 50) {
            mediaCodecController.playStats.getDynamicParams().maxCacheNum = 0;
        } else {
            mediaCodecController.playStats.getDynamicParams().maxCacheNum = 5;
        }
        mediaCodecController.playStats.queueInputData(data);
    }


    public native boolean runOnce();

    public native void initRender(Surface surface, int width, int height);

    public native void switchAVC(boolean begin, boolean rotateComplete, boolean isStartGame);

    public native void init(GameActivity gameActivity);

    public native void setChannelType(String channelType);

    private native String GetKernelVersion();

    private native void KeepAliveEventV3();

    private native void PsGamePadEventV3(int user_index, int contype, int offset, int AxisLX, int AxisLY, int AxisRX, int AxisRY, int RTrigger, int LTrigger, int DPad, int Buttons);

    private native void InputEventV3(int user_index, int Keycode, int Action, int Value1, int Value2);

    private native void GamePadStatusEventV3(int user_index, int gamePadType, boolean status);

    private native void KeyboardEventV3(int event_type, int keycode);

    private native void SensorEventV3(int type, int sub, int x, int y, int z);

    private native void MouseEventV3(int event_type, int con_id, int cursor, int pos_x, int pos_y, int event_id, int value);

    private native void DPadEventV3(int dpad, int value);

    public static native int loadSrEngine(String libPath, String modelPath, String configPath, String cacheDir);

    public static native void destroySrEngine();

    public native void InputString(String text);

    public native void Input(byte[] data, int length);

    public native void SendDataToGame(byte[] data, int session, int size);

    public native void SendDataToGameWithKey(int msgId, String machineRoom, byte[] data, int session);

    public native void SendStartGameKey(byte[] data, int purpose);

    public native void SendStartGameKey(byte[] data, int purpose, String extra);

    public native void InputV2(byte[] data, int length);

    public native void InputSensor(byte[] data, int length);

    public native void InputSensorV2(byte[] data, int length);

    public native void HighFqDataToGame(String key, byte[] data, int length);

    public native void SendVideo(byte[] videoData);

    public native void SendAudio(short[] shortData);

    public native void TouchEvent(int action, int index, int x, int y, int pressure, int size);

    public native void SetVideoArea(short start_x, short start_y, short w, short h);

    public native int AndroidCmd(String cmd, String value1, String value2, String value3);


    /**
     * The activity tracker is optional. The keep-alive is sent whether or not one is registered.
     */
    public final void keepAlive() {
        KeepAliveEventV3();
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    public final String getKernelVersion() {
        return GetKernelVersion();
    }

    /**
     * Uses input type 13 and is otherwise the same as sendPs4Input (12) and sendXboxInput (11,
     * contype fixed at 0). The log labels offset as "code" and code as "value".
     */
    public final void sendPs5Input(int index, int contype, int offset, int code) {
        CharSequence detail = index + ", code: " + offset + ", value: " + code;
        WLLog.debug_i("dev_pad_send", "Ps5InputV3Abs user_index: " + detail);
        InputEventV3(index, 13, contype, offset, code);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    public final void sendDpadEvent(int state, int value) {
        WLLog.debug_d(TAG, "DpadV3Abs state:" + state + "--value：" + value);
        DPadEventV3(state, value);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    public final void sendPs4Input(int index, int contype, int offset, int code) {
        CharSequence detail = index + ", code: " + offset + ", value: " + code;
        WLLog.debug_i("dev_pad_send", "Ps4InputV3Abs user_index: " + detail);
        InputEventV3(index, 12, contype, offset, code);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    public final void sendXboxInput(int index, int offset, int code) {
        CharSequence detail = index + ", code: " + offset + ", value: " + code;
        WLLog.debug_i("dev_pad_send", "XBoxInputV3Abs user_index: " + detail);
        InputEventV3(index, 11, 0, offset, code);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    @Override
    public final int sendCommand(String cmd, String value1, String value2, String value3) {
        return AndroidCmd(cmd, value1, value2, value3);
    }

    public final void sendSensorEvent(int type, int subType, int value1, int value2, int value3) {
        SensorEventV3(type, subType, value1, value2, value3);
    }

    /**
     * Passes all seven arguments in order to MouseEventV3, then marks the session active.
     */
    @Override
    public final void applyVideoParams(int x, int y, int width, int height, int flag, int code, int value) {
        WLLog.debug_d(TAG, "MouseV3Abs --relX:" + x + "--relY:" + y + "--cursor_x:" + width + "--cursor_y:" + height + "--stat:" + flag + "--button:" + code + "--value:" + value);
        MouseEventV3(x, y, width, height, flag, code, value);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    /**
     * Passes action and keycode to KeyboardEventV3, then marks the session active.
     */
    @Override
    public final void onSizeChanged(int action, int keycode) {
        WLLog.debug_d(TAG, "KeyboardV3Abs --action:" + action + "--keycode:" + keycode);
        KeyboardEventV3(action, keycode);
        ActiveStateTracker instance = WLCGProtocolService.getService(ActiveStateTracker.class);
        if (instance != null) {
            instance.notifyActive(this);
        }
    }

    /**
     * gamePadType must be non-null, because it is dereferenced first. Unlike the input senders,
     * this does not notify the activity tracker.
     */
    public final void sendGamePadStatus(int userIndex, WLCGGamePadBean gamePadType, boolean isConnected) {
        int type = gamePadType.getMockMode();
        WLLog.debug_i("dev_pad_send", "GamePadStatusEventV3Abs --user_index: " + userIndex + "--gamePadType: " + type + "--status: " + isConnected);
        GamePadStatusEventV3(userIndex, type, isConnected);
    }

    @Override
    public final void onGameReady() {
        SetVideoArea((short) 0, (short) 0, (short) 0, (short) 0);
    }

    /**
     * The SR engine is destroyed after the base stop, whatever the value of isReconnect.
     */
    @Override
    public final void stopGameCmd(boolean isReconnect) {
        super.stopGameCmd(isReconnect);
        destroySrEngine();
    }

    /**
     * Whether the super-resolution decoder is used for the next game screen.
     */
    public static boolean supportSr = false;

    /**
     * The session's pending delayed task; onPause cancels, stops and drops it.
     */
    public DelayTask delayTask;

    /**
     * Binds this instance to the native side during construction. Every native call below assumes
     * init has run.
     */
    public GameActivity() {
        WLLog.d(TAG, "construct");
        init(this);
    }

    public static native void setAdspLibPath(String libPath, String extraPath);

    public static native void uploadFileLocal(byte[] data, String filename, String fileUrl, String fileName, long offset, long totalSize, long totalNum, int callIndex, int totalChunkCount, int originalIndex);

}
