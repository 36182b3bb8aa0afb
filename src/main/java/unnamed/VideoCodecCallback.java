/*
 * Drives an asynchronous MediaCodec video decoder for an AsyncMediaCodecDecoder session. Input
 * callbacks copy queued byte arrays into codec buffers with synthetic timestamps that step by 5
 * ms. Output callbacks either drop the frame when the input backlog is too long, park the buffer
 * index in the session's output queue for later rendering, or render at once. Format changes and
 * dynamic-area switches report the video size through sendCallback and update the owning
 * GameSession; errors from onError and the input and output handlers go to the session's codec
 * monitor.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;

import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;

/**
 * 视频解码回调
 */
public final class VideoCodecCallback extends MediaCodec.Callback {
    public final AsyncMediaCodecDecoder decodeSession;

    public VideoCodecCallback(AsyncMediaCodecDecoder trackDecoder) {
        this.decodeSession = trackDecoder;
    }

    /**
     * Size last reported by onOutputFormatChanged, used to suppress repeated 6117 callbacks while
     * the size is unchanged.
     */
    public Point lastOutputSize;

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        decodeSession.codecMonitor.handleError("callback", decodeSession, e, decodeSession.callback);

    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        if (!decodeSession.running) {
            return;
        }
        try {
            // Set only when zero and cleared after an output buffer, so the decode time runs from
            // the first input after the previous output.
            if (decodeSession.lastInputTime == 0) {
                decodeSession.lastInputTime = System.currentTimeMillis();
            }
            // Waits on the codec callback thread, polling every 3 ms until data arrives or running
            // turns false, while holding this input buffer index.
            byte[] data = decodeSession.inputQueue.poll();
            while (data == null && decodeSession.running) {
                data = decodeSession.inputQueue.poll();
                SystemClock.sleep(3L);
            }
            if (data == null) {
                return;
            }
            decodeSession.codecWrapper.setCodecConfig(data);
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            // clear resets the position so data is written from offset 0; data larger than the
            // buffer throws BufferOverflowException, handled by the catch below.
            inputBuffer.clear();
            inputBuffer.put(data, 0, data.length);
            // Each input adds 5 to lastRenderTime, and queueInputBuffer takes microseconds, hence
            // the ×1000: lastRenderTime 100 gives pts 105 and a presentation time of 105000 µs.
            long pts = decodeSession.lastRenderTime + 5L;
            decodeSession.lastRenderTime = pts;
            decodeSession.playData.nanoTime = pts;
            codec.queueInputBuffer(index, 0, data.length, pts * 1000L, 0);
            // The flag arms the first-frame timeout only once, after the first queued input;
            // message 1536 fires after decodeFirstFrameTimeout seconds, and removeMessages
            // prevents a duplicate.
            if (!decodeSession.frameDropping) {
                decodeSession.frameDropping = true;
                WLLog.d(BaseVideoDecoder.logTag, "start DecodeFirstFramTimeoutCheck");
                decodeSession.handler.removeMessages(1536);
                decodeSession.handler.sendEmptyMessageDelayed(1536, DecodeConfigs.decodeFirstFrameTimeout * 1000);
            }
        } catch (Exception e) {
            decodeSession.codecMonitor.handleError("in", decodeSession, e, decodeSession.callback);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        if (!decodeSession.running) {
            return;
        }
        try {
            decodeSession.playData.addDecodeFps();
            // Frames are dropped while the backlog exceeds maxCacheNum+1, e.g. maxCacheNum 3 drops
            // when the queue holds 5 or more; release with false discards without rendering.
            if (decodeSession.inputQueue.size() > decodeSession.dynamicParams.maxCacheNum+1) {
                // 丢帧
                WLLog.e(BaseVideoDecoder.logTag, "丢帧 ------>>> 当前缓存队列长度 -----》》" + decodeSession.inputQueue.size());
                codec.releaseOutputBuffer(index, false);
            } else {
                // When this returns true the index is parked for later rendering, and the queue is
                // kept below indexQueueMaxCache by discarding the oldest parked buffer first.
                if (decodeSession.updateFrameCallbackState()) {
                    if (decodeSession.outputQueue.size() >= decodeSession.dynamicParams.indexQueueMaxCache) {
                        Integer lastIndex = decodeSession.outputQueue.poll();
                        if (lastIndex != null) {
                            WLLog.debug_d(BaseVideoDecoder.logTag, "doFrame 丢帧 ------>>>bufferSize：" + decodeSession.inputQueue.size() + "--indexSize：" + decodeSession.outputQueue.size() + "--indexQueueCount：" + decodeSession.dynamicParams.indexQueueMaxCache);
                            codec.releaseOutputBuffer(lastIndex, false);
                        }
                    }
                    decodeSession.outputQueue.offer(index);
                } else {
                    // The long overload renders this buffer to the output surface with timestamp
                    // 0, so the frame is counted as rendered.
                    codec.releaseOutputBuffer(index, 0L);
                    decodeSession.playData.addRenderFps();
                }
            }
            if (decodeSession.lastInputTime > 0) {
                decodeSession.playData.decodeTime = System.currentTimeMillis() - decodeSession.lastInputTime;
                decodeSession.lastInputTime = 0L;
            }
        } catch (Exception e) {
            decodeSession.codecMonitor.handleError("out", decodeSession, e, decodeSession.callback);
        }
        // Checked outside the try, so it runs even after an output error; the one-shot flag is
        // cleared and running set to false before the codec is recreated. The casts require the
        // callback to be a GameSession.
        if (decodeSession.dynamicParams.isArea) {
            decodeSession.dynamicParams.isArea = false;
            decodeSession.running = false;
            if (decodeSession.callback != null) {
                ((GameSession) decodeSession.callback).mediaCodecController.recreateMediaCodec("withDynamicArea", null);
                GameSession session = (GameSession) decodeSession.callback;
                if (session.videoStarted) {
                    ((GameSession) decodeSession.callback).mediaCodecController.requestIFrame(9);
                }
            }
            MediaFormat mediaFormat = decodeSession.codecWrapper.codec.getOutputFormat();
            Point point = decodeSession.codecResolver.getVideoSize(mediaFormat);
            // Size is sent as a "widthxheight" string, for example "1920x1080".
            decodeSession.sendCallback(6117, point.x + "x" + point.y);
            WLLog.e(BaseVideoDecoder.logTag, "切换画面");
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // released works as a first-format-change flag here: only the first change sends 6090 with
        // the milliseconds elapsed since firstDataTimeMillis.
        if (!decodeSession.released) {
            decodeSession.released = true;
            long callbackNanos = System.currentTimeMillis();
            decodeSession.sendCallback(6090, String.valueOf(callbackNanos - decodeSession.firstDataTimeMillis));
        }
        if (decodeSession.callback != null) {
            // The size comes from the codec's current output format rather than the format
            // argument.
            Point point = decodeSession.codecResolver.getVideoSize(decodeSession.codecWrapper.codec.getOutputFormat());
            if (lastOutputSize == null || !lastOutputSize.equals(point)) {
                WLLog.e(BaseVideoDecoder.logTag, "INFO_OUTPUT_FORMAT_CHANGED 视频帧 --> 宽 = " + point.x + "  高 = " + point.y);
                decodeSession.sendCallback(6117, point.x + "x" + point.y);
                GameSession session = (GameSession) decodeSession.callback;
                int width = point.x;
                int height = point.y;
                WLLog.d(GameSession.LOG_TAG_CODEC, "onOutputFormatChange width:" + width + "   height:" + height);
                // The new size goes to the resolution manager, to LiveData through postValue
                // (allowed from the codec thread), and to the session's videoSize fields.
                session.resolutionManager.setCodecSize(width, height);
                TouchPointProvider.videoSizeLiveData.postValue(new Point(width, height));
                VideoSizeInfo videoSize = session.videoSize;
                videoSize.width = width;
                videoSize.height = height;
                lastOutputSize = point;
            }
        }
    }
}
