/*
 * Runs the video codec in callback mode. Start creates a dedicated handler thread to receive codec
 * callbacks, configures and starts the codec, then launches a fresh DropFrameThread. Stop and
 * release both first tear down those two threads through stopThread, then either reset the codec
 * or stop and release it. stopThread does nothing while running is true, so that flag must be
 * cleared before stopping or releasing.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.obrevo.media.CannotExecuteCodecMethodException;
import com.obrevo.media.MediaCodecConfigFailedException;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;

public final class AsyncMediaCodecDecoder extends BaseVideoDecoder {
    public DropFrameThread dropFrameThread;

    {
        // Set before logTag is built so the log tag carries this prefix; it runs after the base
        // constructor.
        ASYNC_TAG_PREFIX = "ASync";
        logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG(ASYNC_TAG_PREFIX);
        WLLog.d(logTag, "异步解码");
    }

    @Override
    public final int getCodecMode() {
        return 2;
    }

    @Override
    public final void stopInternal(TimeLogger timeLogger) {
        stopThread(timeLogger);
        codecWrapper.codec.reset();

        timeLogger.addSplit("reset");
        WLLog.d(logTag, "codec[reset] success");
    }

    public HandlerThread handlerThread;

    @Override
    public final void startInternal(Surface surface, TimeLogger timeLogger) throws CannotExecuteCodecMethodException, MediaCodecConfigFailedException {
        this.handlerThread = new HandlerThread(logTag);
        handlerThread.start();

        // The callback and its handler are installed before configure because MediaCodec only
        // works in callback mode when setCallback precedes configure; callbacks then run on
        // handlerThread's looper.
        codecWrapper.codec.setCallback(new VideoCodecCallback(this), new Handler(handlerThread.getLooper()));
        timeLogger.addSplit("setCallback");

        timeStats.configure(codecWrapper.codec, mediaFormat, surface, playParams, dynamicParams.codecTypeEnum.mimeType, this.codecFactory, this.stateRunnable, new CodecErrorCallback(this));
        timeLogger.addSplit("config");

        sendCallback(6173, codecWrapper.collectCodecInfo(timeLogger));
        codecWrapper.startCodec(this.stateRunnable);
        timeLogger.addSplit("start");
        //放弃帧线程
        if (null != dropFrameThread) {
            // A thread left over from an earlier start is interrupted, not joined, before being
            // replaced.
            dropFrameThread.interrupt();
            timeLogger.addSplit("DropFrameThread interrupt");
        }
        dropFrameThread = new DropFrameThread(this);
        dropFrameThread.start();
        timeLogger.addSplit("DropFrameThread start");
    }

    @Override
    public final void releaseInternal(TimeLogger timeLogger) {
        stopThread(timeLogger);
        try {
            codecWrapper.codec.stop();
            timeLogger.addSplit("stop");
        } catch (Exception e) {
            Log.e(logTag, "when releaseCodec found mediacodec stop haappen error", e);
            reportStateError("releaseCodec", "releaseCodecImpl", "when releaseCodec found mediacodec stop haappen error", null, e);
        } finally {
            // In finally, so the codec is released even when stop throws; the stop failure is
            // logged and reported first.
            codecWrapper.codec.release();
            timeLogger.addSplit("release");
        }
        WLLog.d(logTag, "releaseCodec success");
    }

    public final void stopThread(TimeLogger timeLogger) {
        if (running) {
            WLLog.e(logTag, "StopMediaCodecThread: expect stopping but isPlaying");
            return;
        }
        if (null != handlerThread) {
            handlerThread.quit();
            timeLogger.addSplit("codecHandlerThread quit");
        }
        handlerThread = null;
        try {
            if (null != dropFrameThread && dropFrameThread.isAlive()) {
                WLLog.d(logTag, "stopThread: Begin wait DropFrameThread stopping");
                // Waits at most 500 ms, and the reference is dropped afterwards even if the thread
                // is still alive; an InterruptedException skips the null assignment below.
                dropFrameThread.join(500);
                WLLog.d(logTag, "stopThread: DropFrameThread stopped");
                timeLogger.addSplit("wait DropFrameThread 500ms");
            }
            dropFrameThread = null;
        } catch (InterruptedException e) {
            WLLog.e(logTag, "stopThread: InterruptedException Happened ", e);
        }
    }

}
