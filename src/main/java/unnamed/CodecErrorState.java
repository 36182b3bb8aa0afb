package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obrevo.media.CodecExceptionEnum;
import com.obrevo.media.entity.BufferErrorCount;
import com.obrevo.media.entity.CodecErrorHandle;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches a decoder's MediaCodec errors: counts them per call site ("in", "out", "doframe",
 * "callback"), reports the first error of each kind, and then holds further reports back for
 * REPORT_INTERVAL_MS so a failing codec does not flood the channel.
 */
public final class CodecErrorState implements CodecMonitorContract {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("CodecErrorState");
    public static final long REPORT_INTERVAL_MS = 5000L;

    public long lastErrorTime;
    public long lastRecoverTime;
    public long lastCheckTime;
    public int errorCount;
    public int retryCount;
    public final AtomicBoolean firstError = new AtomicBoolean(true);
    public final AtomicBoolean firstReport = new AtomicBoolean(true);
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final AtomicBoolean reportDecodeErrorEnabled = new AtomicBoolean(true);
    public final AtomicBoolean reportCodecErrorEnabled = new AtomicBoolean(true);
    public boolean hasReported;
    public final BufferErrorCount bufferErrorCount = new BufferErrorCount();
    public CodecErrorHandle codecErrorHandle = new CodecErrorHandle();
    public PointHitChecker resourceChecker;
    public final Handler handler = new ResetFlagHandler(this, Looper.getMainLooper());
    public final Runnable checkRunnable = new ResetCodecErrorTask(this);

    /**
     * Counts one error of the codec at methodName and, while reporting is open, reports it through
     * the decoder (code 6998) with how the codec can recover.
     */
    public final void handleError(String methodName, BaseVideoDecoder decoder, Exception e, DecodeCallback callback) {
        bufferErrorCount.addCount(methodName);
        errorCount++;
        lastErrorTime = System.currentTimeMillis();
        CodecExceptionEnum kind = CodecExceptionEnum.create(e);
        WLLog.e(TAG, "codec error at " + methodName + " (" + kind + ") count " + errorCount, e);
        if (!enabled.get() || callback == null) {
            return;
        }
        boolean first = firstError.getAndSet(false);
        if (first || reportCodecErrorEnabled.getAndSet(false)) {
            hasReported = true;
            decoder.reportStateError("codecError", methodName, kind.name() + ":" + kind.explain, null, e);
            reportDecodeErrorEnabled.set(false);
            handler.removeCallbacks(checkRunnable);
            handler.postDelayed(checkRunnable, REPORT_INTERVAL_MS);
        }
    }
}
