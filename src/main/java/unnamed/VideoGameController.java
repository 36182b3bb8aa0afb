/*
 * Ties video decoding to the game container's surface lifecycle and to resolution changes. When
 * the container changes, it records the surface, sets up rendering through the game session, and
 * posts to the shared ThreadDispatcher either a release-and-reinit codec task (when the codec type
 * has changed) or a start task. When the container is destroyed, it clears the surface and posts a
 * TickHandler. codecResetting suppresses new release-and-reinit requests while one is in flight.
 * Video size changes feed resolutionManager, from which resetToOriginResolution restores the first
 * recorded size after a decode downgrade.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.media.entity.GameContainerDestroyHappenType;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoGameController implements ContainerEventListener {

    public VideoRenderer cloudController;
    public int pendingCount;
    public Activity activity;
    public DecodeCallback gameBridge;
    public Surface renderSurface;
    public final String logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("WeLinkVideoUtil2");
    public VideoDecoder2 playStats = VideoDecoderFactory.create(1);
    /**
     * Set on destroy and cleared on change; read through isContainerDestroyed.
     */
    public boolean containerDestroyed = false;
    public volatile boolean destroyRequested = false;
    // 标识surface是否ready
    public volatile boolean surfaceReady = false;

    /**
     * True from the moment a ReleaseAndInitCodecTask is posted; while it is set, recreate requests
     * are only reported, and container changes queue a delayed message instead of a start task.
     */
    public final AtomicBoolean codecResetting = new AtomicBoolean(false);

    public int resetCount = 0;

    public CodecTypeEnum codecType = CodecTypeEnum.H264;

    public VideoPlayParams playParams = new VideoPlayParams();
    // 解码降级
    public final DecodeDownController resolutionManager = new DecodeDownController();
    public int codecOperation = DecodeConfigs.destroyOperateDecode;
    public GameSchemeEnum gameScheme = GameSchemeEnum.UNKNOW_GAME_SCHEME;


    /**
     * Runs on the main looper; carries the delayed message queued when a container change arrives
     * during a codec reset.
     */
    public final SessionHandler mainHandler = new SessionHandler(this, Looper.getMainLooper());

    public final boolean isSurfaceReady() {
        return surfaceReady;
    }

    public final void resetToOriginResolution() {
        resolutionManager.getClass();
        if (!DecodeConfigs.resetOriginResolution) {
            WLLog.d(DecodeDownController.TAG, "config not support resetToOriginResolution");
            return;
        }
        SdkInterface sdkInterface = resolutionManager.listener;
        // The mode comes from the listener's game, or is -1 when there is no listener, which never
        // matches the required mode 2.
        int videoDecoderDownType = null == sdkInterface ? -1 : ((ResolutionResetHandler) sdkInterface).game.getResolutionMode();
        // Example: the first onVideoSizeChanged recorded an origin of 1920x1080 and the stream was
        // later downgraded; with mode 2 this requests 1920x1080 again, then clears the downgrade
        // flag and dropSizeCount.
        if (resolutionManager.decodeDowngraded && videoDecoderDownType == 2) {
            Point originSize = resolutionManager.originSize;
            int originWidth = originSize.x, originHeight = originSize.y;
            // A zero dimension means no size was ever recorded, so there is nothing to restore.
            if (originWidth == 0 || originHeight == 0) {
                WLLog.e(DecodeDownController.TAG, "when resetToOriginResolution fount no originWidth/originHeight");
                return;
            }
            WLLog.d(DecodeDownController.TAG, "do ResetGameResolution to origin Resolution " + originWidth + "x" + originHeight);
            SdkInterface listener = resolutionManager.listener;
            if (null != listener) {
                ((ResolutionResetHandler) listener).resetResolution(originWidth, originHeight, -110);
            }
            resolutionManager.decodeDowngraded = false;
            resolutionManager.dropSizeCount = 0;
        } else {
            WLLog.d(DecodeDownController.TAG, "last hasDownDecoder：" + resolutionManager.decodeDowngraded + " videoDecoderDownType：" + videoDecoderDownType);
        }
    }

    public final void setDecodeFps(int fps) {
        playStats.getPlayData().decodeFps = fps;
    }

    public final void clearSurfaceReady() {
        surfaceReady = false;
    }

    public final CodecTypeEnum getCodecType() {
        return codecType;
    }

    public final void setRenderFps(int fps) {
        playStats.getPlayData().renderFps = fps;
    }

    public final void requestIFrame(int type) {
        LogUtil2.log("requestIFrame: ", type, logTag);

        if (null != gameBridge) {
            GameSession gameSession = (GameSession) gameBridge;
            // Sends the I-frame command first, then a JSON message with the type and its text; a
            // JSON failure is only printed, and the partly filled object is still sent.
            gameSession.sendAndroidCmd(CMDEnum.RequestIFrame.callCmd, "", "", "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", type);
                jsonObject.put("msg", CodecUtils.getIframeRequestMessage(type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gameSession.sendMessageWithArg(6429, jsonObject.toString(), 0L);
        }
    }

    public final void onVideoSizeChanged(int width, int height) {
        DecodeDownController decodeDownController = resolutionManager;
        Point originSize = decodeDownController.originSize;
        int x = originSize.x;
        int y = originSize.y;
        // The origin is captured only while it is still zero, so the first reported size is kept:
        // after 1280x720 and then 960x540, the origin stays 1280x720 and the current size becomes
        // 960x540.
        if (x == 0 || y == 0) {
            decodeDownController.originSize = new Point(width, height);
        }
        decodeDownController.currentSize = new Point(width, height);
        final String key = width + "x" + height;
        // A runnable stored under this size's key, such as "960x540", is removed from the map and
        // cancelled on its handler so that it will not run.
        Runnable remove = decodeDownController.pendingResets.remove(key);
        if (remove != null) {
            LogHelper.log("remove runnable with ", key, DecodeDownController.TAG);
            decodeDownController.handler.removeCallbacks(remove);
        }
        Point point = new Point(width, height);
        TouchPointProvider.srcPoint.postValue(point);
    }

    public final void setDecodeTime(long time) {
        playStats.getPlayData().decodeTime = time;
    }

    public final void onGameContainerChanged(Surface surface) {
        WLLog.i(logTag, " ZennoRioContainer Changed...");
        playStats.getDynamicParams().gameContainerState = 2;
        containerDestroyed = false;
        reportGameEvent("gameContainerStatus", "GameContainerChanged", null, null);
        if (gameBridge != null) {
            GameSession gameSession = (GameSession) gameBridge;
            // Requires gameBridge to be a GameActivity as well as a GameSession; rendering is set
            // up at the play size before surfaceReady and renderSurface change.
            VideoPlayParams videoPlayParams = playParams;
            ((GameActivity) gameSession).initRender(surface, videoPlayParams.width, videoPlayParams.height);
        }
        surfaceReady = true;
        renderSurface = surface;
        // The decoder's current codec type differs from the one given to setCodecType, so the
        // codec must be released and rebuilt rather than just started.
        if (playStats.getDynamicParams().codecTypeEnum != codecType) {
            WLLog.d(logTag, "codecTypeIsChange [" + playStats.getDynamicParams().codecTypeEnum + "] to [" + codecType + "]" + "releaseCode and init start codec");
            if (codecResetting.get()) {
                WLLog.d(logTag, "isReleaseAndInitStartCodec doing");
                reportGameEvent("releaseAndInitStartCodec", "releaseAndInitStartCodec", "found it doing!!!!", null);
            } else {
                codecResetting.set(true);
                if (ThreadDispatcher.instance == null) {
                    ThreadDispatcher.instance = new ThreadDispatcher();
                }
                ThreadDispatcher.instance.post(new ReleaseAndInitCodecTask(this));
            }
        } else if (!codecResetting.get()) {
            if (ThreadDispatcher.instance == null) {
                ThreadDispatcher.instance = new ThreadDispatcher();
            }
            ThreadDispatcher.instance.post(new CodecStartTask(this));
        } else {
            // A reset is already running, so instead of a start, one delayed main-thread message
            // is queued 300 ms out, replacing any pending message of the same kind.
            WLLog.d(logTag, "REQUEST_IFRAME GAME_CONTAINER_CHANGE");
            mainHandler.removeMessages(32769);
            Message message = mainHandler.obtainMessage(32769);
            message.arg1 = 11;//GAME CONTINAEER CHANGED
            mainHandler.sendMessageDelayed(message, 300);
        }
    }

    public final void onGameContainerDestroyed(GameContainerDestroyHappenType type) {
        WLLog.w(logTag, "ZennoRioContainer Destroyed happen type:" + type.name() + ",codec will operate " + codecOperation);
        reportGameEvent("gameContainerStatus", "GameContainerDestroyed", "happen type:" + type.name(), null);
        playStats.getDynamicParams().gameContainerState = 4;
        containerDestroyed = true;
        destroyRequested = true;
        // With the surface cleared, recreateMediaCodec waits for the next container change; the
        // follow-up work runs on the dispatcher through TickHandler.
        renderSurface = null;
        if (ThreadDispatcher.instance == null) {
            ThreadDispatcher.instance = new ThreadDispatcher();
        }
        ThreadDispatcher.instance.post(new TickHandler(this));
    }

    public final void setCodecType(CodecTypeEnum codecTypeEnum) {
        codecType = codecTypeEnum;
    }

    /**
     * Sent only when a game session is attached; a null msg or extraJson is left out, and on a
     * JSON error the partial event is still sent.
     */
    public final void reportGameEvent(String type, String methodName, String msg, JSONObject extraJson) {
        if (null != gameBridge) {
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("type", type);
                eventJson.put("class", VideoGameController.class.getName());
                eventJson.put("methodName", methodName);
                if (null != msg) {
                    eventJson.put("msg", msg);
                }
                if (null != extraJson) {
                    eventJson.put("extraJson", extraJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((GameSession) gameBridge).sendMessageWithArg(6998, eventJson.toString(), 0L);
        }
    }

    public final void recreateMediaCodec(String reason, JSONObject extraJson) {
        WLLog.d(logTag, "reCreateMediaCodec:".concat(reason));
        // Without a surface nothing is rebuilt, and the next container change will start or
        // rebuild the codec; the event below is reported in every case.
        if (null == renderSurface) {
            WLLog.w(logTag, "wait onZennoRioContainer Changed!!!");
        } else if (codecResetting.get()) {
            WLLog.d(logTag, "isReleaseAndInitStartCodec doing");
            reportGameEvent("releaseAndInitStartCodec", "releaseAndInitStartCodec", "found it doing!!!!", null);
        } else {
            codecResetting.set(true);
            if (ThreadDispatcher.instance == null) {
                ThreadDispatcher.instance = new ThreadDispatcher();
            }
            ThreadDispatcher.instance.post(new ReleaseAndInitCodecTask(this));
        }
        reportGameEvent("recreateCodec", "reCreateMediaCodec", reason, extraJson);
    }

    public final boolean isContainerDestroyed() {
        return containerDestroyed;
    }
}
