/*
 * Decodes the test stream with MediaCodec in asynchronous callback mode. Input callbacks take
 * frames from the shared queue, and output callbacks count decoded frames, render them or drop
 * them based on queue depth, and update the timing statistics.
 */
package com.obrevo.check_playperformance.checkplay;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;

/**
 * Description：测试播放类
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class CheckVideoPlayAbove21 extends BaseCheckVideoPlay {
    public CheckVideoPlayAbove21() {
        // The superclass constructor has already set TAG from the class name, and this line
        // replaces it.
        TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckAbove21");
        WLLog.d(TAG, "create");
    }

    public class CodecCallback extends MediaCodec.Callback {
        private CodecCallback() {
        }

        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
            if (isReadVideoEnd) {
                WLLog.w(TAG, "play end");
                return;
            }
            try {
                //开始解码开始时间记录
                if (decodeStartTime == 0) {
                    decodeStartTime = System.currentTimeMillis();
                }
                byte[] frameData = mStreamPacketQueue.poll();
                if (frameData == null) {
                    // An empty queue still gets a zero-length buffer queued, so the codec gets the
                    // input buffer index back and will call again later.
                    frameData = new byte[0];
                }
                ByteBuffer inputBuffer = codec.getInputBuffer(index);
                inputBuffer.clear();
                inputBuffer.put(frameData, 0, frameData.length);
                // Every input buffer moves the timestamp on by 5. Multiplied by 1000 this gives
                // presentation times of 5000, 10000, 15000 microseconds and so on.
                queueInputnanoTime += 5;
                codec.queueInputBuffer(index, 0, frameData.length, queueInputnanoTime * 1000, 0);
            } catch (MediaCodec.CryptoException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
            if (isReadVideoEnd) {
                WLLog.w(TAG, "play end");
                return;
            }
            try {
                //开始准备统计播放信息
                senCollectOneSecondsMessage();
                //解码 +1
                mVideoPlayPerformance.addDecodeCount();
                // 当前缓存队列长度超过一定值 丢帧处理
                if (mStreamPacketQueue.size() > maxCacheNum) {
                    WLLog.e(TAG, "丢帧 ------>>> 当前缓存队列长度 -----》》" + mStreamPacketQueue.size());
                    //缓存队列过长，不渲染这一帧
                    codec.releaseOutputBuffer(index, false);
                } else {
                    //停留时间
                    mVideoPlayPerformance.setFrameStayTime(0);
                    //render +1
                    mVideoPlayPerformance.addRenderCount();
                    // The timestamp overload renders the buffer to the configured surface.
                    codec.releaseOutputBuffer(index, 0L);
                }
                //一次播放结束计算耗时
                if (decodeStartTime > 0) {
                    // The time runs from the first input after the last reset until this output.
                    // Resetting to 0 lets the next input callback start a new measurement.
                    int decodeTime = (int) (System.currentTimeMillis() - decodeStartTime);
                    mVideoPlayPerformance.setDecodeTime(decodeTime);
                    decodeStartTime = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //当前播放时间=当前时间-播放的开始时间
            mVideoPlayPerformance.setCurrentPlayTime(System.currentTimeMillis() - startTime);
        }

        @Override
        public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
            WLLog.e(TAG, e.toString());
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        }
    }

    @Override
    public void startCodec() {
        // In asynchronous mode MediaCodec needs the callback set before configure.
        mVideoCodec.setCallback(new CodecCallback());
        MediaFormat y_format = initMediaFormat();
        int flag = 0;
        //有的tv box需要添加这个标识，否则无法渲染
        if (CheckVideoPlayUtils.isAndroidBox()) {
            flag = 2;
        }
        // mSurface must be a valid surface here, because decoded frames are rendered onto it.
        mVideoCodec.configure(y_format, mSurface, null, flag);
        mVideoCodec.start();
    }
}
