/*
 * Runs on the given looper for one decoder and checks for message code 1536 after the usual
 * dispatch. If the decoder is not released and its codec monitor has not counted more buffer
 * errors than the error handler allows, it builds a decoder-change entity and passes it to the
 * decoder's callback. The entity holds the current codec type, the fallback type from CodecUtils,
 * code -4, a localized timeout string and the resource checker's hitTest result. Nothing is
 * reported when the decoder is released, errors pass the threshold, the callback is null or there
 * is no fallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrevo.media.entity.BufferErrorCount;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class DecodeTimeoutHandler extends Handler {

    public final BaseVideoDecoder videoDecoder;

    public DecodeTimeoutHandler( BaseVideoDecoder videoDecoder, Looper looper ) {

        super(looper);
        this.videoDecoder = videoDecoder;
    }

    @Override
    public final void dispatchMessage( Message message ) {

        // The base dispatch runs first, so any posted Runnable or handleMessage work finishes
        // before the timeout check.
        super.dispatchMessage(message);
        // first-frame decode timeout check
        if (message.what == 1536) {
            WLLog.d(BaseVideoDecoder.logTag, "DecodeFirstFramTimeoutCheck--->" + videoDecoder.released);
            if (!videoDecoder.released) {
                CodecErrorState codecMonitor = videoDecoder.codecMonitor;
                WLLog.d(CodecErrorState.TAG, "wasHappenError:" + GsonUtils.toJSONString(codecMonitor.bufferErrorCount));
                BufferErrorCount errorCount = codecMonitor.bufferErrorCount;
                // The in and out error counts are added together. With a threshold of 5, counts of
                // 3 and 3 give 6 and stop here, so no codec change is reported.
                if (errorCount.in + errorCount.out > codecMonitor.codecErrorHandle.accumulateCountThreshold) {
                    WLLog.d(BaseVideoDecoder.logTag, "解码器错误处理中");
                    return;
                }
                if (videoDecoder.callback != null) {
                    // hitTest runs before the fallback check, so it is evaluated even when nothing
                    // is reported.
                    Boolean supportedNecessaryFeartures = videoDecoder.resourceChecker.hitTest();
                    CodecTypeEnum fallbackCodecType = CodecUtils.getFallbackCodecType(videoDecoder.dynamicParams.codecTypeEnum);
                    String string = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_first_frame_timeout);
                    // A change is reported only when a fallback codec exists. The callback must be
                    // a GameSession, or the cast throws.
                    if (fallbackCodecType != null) {
                        DecodeCallback logSink = videoDecoder.callback;
                        VideoDecoderChangeEntity entity = new VideoDecoderChangeEntity(videoDecoder.dynamicParams.codecTypeEnum, fallbackCodecType, -4,
                                string, supportedNecessaryFeartures);
                        ((GameSession) logSink).onVideoDecoderChange(entity);
                    }
                }
            }
        }
    }
}
