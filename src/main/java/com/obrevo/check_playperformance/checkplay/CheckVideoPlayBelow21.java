/*
 * Runs a MediaCodec decode test on two worker threads. startCodec configures and starts the codec
 * on the surface, then launches an input thread that feeds packets from the shared packet queue
 * and an output thread that drains decoded frames. Each thread loops until the codec field is
 * null, the destroy flag is set or the end-of-video flag is set, and updates the play time on the
 * shared performance record on every pass. The output thread drops frames while the queue is
 * longer than the cache limit, so the record keeps decoded and rendered frames apart.
 */
package com.obrevo.check_playperformance.checkplay;

import android.media.MediaCodec;
import android.os.Build;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;

/**
 * Build.VERSION.SDK_INT<21 用于检测视频播放性能的实现类
 */
class CheckVideoPlayBelow21 extends BaseCheckVideoPlay {

    /**
     * Reused for every dequeueOutputBuffer call; only the output thread touches it.
     */
    private MediaCodec.BufferInfo mBufferInfo;


    public CheckVideoPlayBelow21() {
        TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckBelow21");
        WLLog.d(TAG, "create");
        mBufferInfo = new MediaCodec.BufferInfo();
    }

    @Override
    public void startCodec() {
        int flag = 0;
        if (CheckVideoPlayUtils.isAndroidBox()) {
            flag = 2;
        }
        // The flag is 2 on the models isAndroidBox matches and 0 elsewhere. The codec must be
        // configured and started before either thread begins dequeuing.
        mVideoCodec.configure(initMediaFormat(), mSurface, null, flag);
        mVideoCodec.start();
        new DequeueInputThread().start();
        new DequeueOutputThread().start();
    }


    public class DequeueInputThread extends Thread {
        private DequeueInputThread() {
        }

        @Override
        public void run() {
            super.run();
            while (mVideoCodec != null && !destroy) {
                if (isReadVideoEnd) {
                    WLLog.w(TAG, "play end");
                    return;
                }
                try {
                    // The timeout is in microseconds: 0 polls without waiting on matched models,
                    // 50 elsewhere. A negative id means no buffer was free, so this pass queues
                    // nothing.
                    int inputBufferId = mVideoCodec.dequeueInputBuffer(CheckVideoPlayUtils.isAndroidBox() ? 0 : 50);

                    if (inputBufferId >= 0) {
                        byte[] bytes = mStreamPacketQueue.poll();  // 获取缓存帧
                        if (bytes == null) {
                            // An empty queue still uses up the input buffer, because a zero-length
                            // packet is queued.
                            bytes = new byte[0];
                        }
                        // Marks the start of a decode-latency sample. The output thread records
                        // the elapsed time and resets this to 0, so the next queued input starts a
                        // new sample.
                        if (decodeStartTime == 0) {
                            decodeStartTime = System.currentTimeMillis();
                        }
                        ByteBuffer inputBuffer;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            inputBuffer = mVideoCodec.getInputBuffer(inputBufferId);
                        } else {
                            inputBuffer = mVideoCodec.getInputBuffers()[inputBufferId];
                        }
                        inputBuffer.clear();
                        inputBuffer.put(bytes, 0, bytes.length);
                        // Timestamps step by 5 per frame and are passed as microseconds, so
                        // consecutive frames are 5000 µs apart.
                        queueInputnanoTime += 5;
                        mVideoCodec.queueInputBuffer(inputBufferId, 0, bytes.length, queueInputnanoTime * 1000, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mVideoPlayPerformance.setCurrentPlayTime(System.currentTimeMillis() - startTime);
            }
        }
    }

    public class DequeueOutputThread extends Thread {
        private DequeueOutputThread() {
        }

        @Override
        public void run() {
            super.run();
            while (mVideoCodec != null && !destroy) {
                if (isReadVideoEnd) {
                    WLLog.w(TAG, "play end");
                    return;
                }

                try {
                    int outIndex = mVideoCodec.dequeueOutputBuffer(mBufferInfo, 50);
                    // Drains every output that becomes ready within 50 µs per dequeue before
                    // checking the loop flags again.
                    while (outIndex >= 0) {
                        senCollectOneSecondsMessage();
                        mVideoPlayPerformance.addDecodeCount();
                        // Each frame counts as decoded either way. When the backlog exceeds
                        // maxCacheNum the buffer is released without rendering, and the render
                        // count is not incremented.
                        if (mStreamPacketQueue.size() > maxCacheNum) {
                            //丢帧
                            WLLog.e(TAG, "丢帧 ------>>> 当前缓存队列长度 -----》》" + mStreamPacketQueue.size());
                            mVideoCodec.releaseOutputBuffer(outIndex, false);
                        } else {
                            mVideoPlayPerformance.setFrameStayTime(0);
                            mVideoPlayPerformance.addRenderCount();
                            mVideoCodec.releaseOutputBuffer(outIndex, true);
                        }
                        if (decodeStartTime > 0) {
                            mVideoPlayPerformance.setDecodeTime((int) (System.currentTimeMillis() - decodeStartTime));
                            decodeStartTime = 0;
                        }

                        outIndex = mVideoCodec.dequeueOutputBuffer(mBufferInfo, 50);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mVideoPlayPerformance.setCurrentPlayTime(System.currentTimeMillis() - startTime);
            }
        }
    }
}
