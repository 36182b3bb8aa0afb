/*
 * Implements VideoDecoder2 without decoding anything. configure, startCodec,
 * checkSupportResolution, queueInputData, stopCodec and releaseCodec have empty bodies, and
 * isRunning always returns false. It still owns its own dynamic parameters and play data, created
 * once in the constructor, so those getters return the same objects on every call. getCodecMonitor
 * returns null, and the codec mode reported is 8.
 */
package unnamed;

import android.graphics.Point;
import android.view.Surface;

import com.obrevo.media.entity.VideoPlayData;
import com.obrevo.media.entity.VideoPlayDynamicParams;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public final class NoDecodeVideoDecoder implements VideoDecoder2 {

    // 日志TAG
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("DonotDecode");

    /**
     * 动态参数
     */
    public final VideoPlayDynamicParams dynamicParams;

    /**
     * 视频播放数据
     */
    public final VideoPlayData playData;

    public NoDecodeVideoDecoder() {
        dynamicParams = new VideoPlayDynamicParams();
        playData = new VideoPlayData();
        WLLog.d(TAG, "不做解码");

    }

    @Override
    public void configure(CodecTypeEnum codecType, VideoPlayParams playParams, DecodeCallback callback) {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void startCodec(Surface surface) {

    }

    @Override
    public void checkSupportResolution(Point surfaceSize) {

    }

    @Override
    public void queueInputData(byte[] frameData) {

    }

    @Override
    public CodecMonitorContract getCodecMonitor() {
        // Callers receive null here rather than a monitor object.
        return null;
    }

    @Override
    public int getCodecMode() {
        return 8;
    }

    @Override
    public VideoPlayDynamicParams getDynamicParams() {
        return dynamicParams;
    }

    @Override
    public VideoPlayData getPlayData() {
        return playData;
    }

    @Override
    public void stopCodec() {

    }

    @Override
    public void releaseCodec() {

    }

}
