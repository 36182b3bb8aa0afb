package unnamed;

import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import com.obrevo.media.CannotExecuteCodecMethodException;
import com.obrevo.media.MediaCodecConfigFailedException;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;

/**
 * Decoder that drives MediaCodec synchronously: an InputBufferThread feeds the queued frames to
 * the codec and an OutBufferThread drains the decoded frames to the surface, both for as long as
 * running stays set.
 */
public final class DefaultVideoDecoder extends BaseVideoDecoder {
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public InputBufferThread inputThread;
    public OutBufferThread outputThread;

    {
        ASYNC_TAG_PREFIX = "Sync";
        logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG(ASYNC_TAG_PREFIX);
        WLLog.d(logTag, "同步解码");
    }

    @Override
    public final int getCodecMode() {
        return 1;
    }

    @Override
    public final void startInternal(Surface surface, TimeLogger timeLogger) throws CannotExecuteCodecMethodException, MediaCodecConfigFailedException {
        timeStats.configure(codecWrapper.codec, mediaFormat, surface, playParams, dynamicParams.codecTypeEnum.mimeType, this.codecFactory, this.stateRunnable, new CodecErrorCallback(this));
        timeLogger.addSplit("config");

        sendCallback(6173, codecWrapper.collectCodecInfo(timeLogger));
        codecWrapper.startCodec(this.stateRunnable);
        timeLogger.addSplit("start");

        inputThread = new InputBufferThread(this);
        inputThread.start();
        outputThread = new OutBufferThread(this);
        outputThread.start();
        timeLogger.addSplit("buffer threads start");
    }

    @Override
    public final void stopInternal(TimeLogger timeLogger) {
        stopThread(timeLogger);
        codecWrapper.codec.stop();
        timeLogger.addSplit("stop");
        WLLog.d(logTag, "codec[stop] success");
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
            codecWrapper.codec.release();
            timeLogger.addSplit("release");
        }
        WLLog.d(logTag, "releaseCodec success");
    }

    /**
     * Waits up to 500 ms for each buffer thread; they leave their loops once running is cleared.
     */
    public final void stopThread(TimeLogger timeLogger) {
        if (running) {
            WLLog.e(logTag, "StopMediaCodecThread: expect stopping but isPlaying");
            return;
        }
        try {
            if (inputThread != null && inputThread.isAlive()) {
                inputThread.join(500);
                timeLogger.addSplit("wait InBufferThread 500ms");
            }
            inputThread = null;
            if (outputThread != null && outputThread.isAlive()) {
                outputThread.join(500);
                timeLogger.addSplit("wait OutBufferThread 500ms");
            }
            outputThread = null;
        } catch (InterruptedException e) {
            WLLog.e(logTag, "stopThread: InterruptedException Happened ", e);
        }
    }
}
