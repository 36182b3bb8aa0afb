/*
 * Drains decoded video frames from a MediaCodec on its own thread while the decoder's running flag
 * stays true. Each pass dequeues output buffers with a 50 ms wait and records decode time and fps
 * on the shared play data. Each frame is either dropped when the input queue is backed up, queued
 * in outputQueue for a later render, or rendered at once. After the buffers run out, the pass
 * counts empty polls and reports a changed output size. On a dynamic-area request it clears
 * running and asks the session to rebuild the codec. run hands exceptions from a pass to the codec
 * monitor.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaCodec;

import com.obrevo.media.entity.VideoPlayData;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class OutBufferThread extends Thread {
    public final DefaultVideoDecoder decoder;
    /**
     * Number of counted passes since a buffer was last dequeued; it is reset to 0 for each frame.
     */
    public int multiFrameCount = 0;
    /**
     * Last size reported after a format change, so a repeated change to the same size sends no
     * callback.
     */
    public Point lastOutputSize;

    public OutBufferThread(DefaultVideoDecoder videoDecoder) {
        this.decoder = videoDecoder;
    }

    public final void processOutputBuffers() {
        VideoDecoder codecWrapper = decoder.codecWrapper;
        if (codecWrapper != null) {
            MediaCodec codec = codecWrapper.codec;
            if (codec != null) {
                MediaCodec.BufferInfo info = decoder.bufferInfo;
                decoder.timeStats.getClass();
                int index = codec.dequeueOutputBuffer(info, 50L);
                if (index >= 0) {
                    // Decode time is the gap between the decoder's last recorded input and this
                    // output. Resetting lastInputTime to 0 means only the first frame after an
                    // input is measured.
                    if (decoder.lastInputTime > 0) {
                        VideoPlayData playData = decoder.playData;
                        long now = System.currentTimeMillis();
                        playData.decodeTime = now - decoder.lastInputTime;
                        decoder.lastInputTime = 0;
                    }
                }
                while (index >= 0) {
                    multiFrameCount = 0;

                    decoder.playData.addDecodeFps();
                    int inputSize = decoder.inputQueue.size();
                    // With maxCacheNum 3, for example, a frame is released unrendered once the
                    // input queue holds 5 or more entries.
                    if (inputSize > decoder.dynamicParams.maxCacheNum + 1) {
                        WLLog.e(BaseVideoDecoder.logTag, "丢帧 ------>>> 当前缓存队列长度 -----》》" + decoder.inputQueue.size());
                        decoder.codecWrapper.codec.releaseOutputBuffer(index, false);
                    } else {
                        // true queues the index for a later render; false renders the frame at
                        // once with timestamp 0 and counts a render fps.
                        boolean isDraw = decoder.updateFrameCallbackState();
                        if (isDraw) {
                            // The queue is capped at indexQueueMaxCache. When it is full, the
                            // oldest index is released unrendered so the newest frame takes its
                            // place.
                            if (decoder.outputQueue.size() >= decoder.dynamicParams.indexQueueMaxCache) {
                                Integer id = decoder.outputQueue.poll();
                                if (id != null) {
                                    WLLog.debug_d(BaseVideoDecoder.logTag, "doFrame 丢帧 ------>>>bufferSize：" + decoder.inputQueue.size() + "--indexSize：" + decoder.outputQueue.size() + "--indexQueueCount：" + decoder.dynamicParams.indexQueueMaxCache);
                                    decoder.codecWrapper.codec.releaseOutputBuffer(id.intValue(), false);
                                }
                            }
                            decoder.outputQueue.offer(index);
                        } else {
                            decoder.codecWrapper.codec.releaseOutputBuffer(index, 0L);
                            decoder.playData.addRenderFps();
                        }
                    }
                    MediaCodec currentCodec = decoder.codecWrapper.codec;
                    info = decoder.bufferInfo;
                    decoder.timeStats.getClass();
                    // The loop ends on any negative index, which includes MediaCodec's try-later
                    // and format-change codes.
                    index = currentCodec.dequeueOutputBuffer(info, 50L);
                    if (index >= 0) {
                        if (decoder.lastInputTime > 0) {
                            VideoPlayData playData = decoder.playData;
                            long now = System.currentTimeMillis();
                            playData.decodeTime = now - decoder.lastInputTime;
                            decoder.lastInputTime = 0;
                        }
                    }
                }
                // Counts polls without output; past 4000 an error is reported every 1000 polls
                if (decoder.lastRenderTime > 0 && decoder.dynamicParams.receiveFps > 0) {
                    if (index != -2 || index != -3) {
                        String messageWL;
                        multiFrameCount += 1;
                        // The first report comes at a count of 5000 and carries 1000 (count minus
                        // 4000); later reports come at 6000, 7000 and so on.
                        if (multiFrameCount > 4000 && (multiFrameCount % 1000 == 0)) {
                            messageWL = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_error_with_mulity_frame, multiFrameCount - 4000);
                            WLLog.e(BaseVideoDecoder.logTag, "---->" + messageWL);
                            decoder.sendCallback(6628, messageWL);
                        }
                    }
                }

                // -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED. The first time it is seen, the time
                // since firstDataTimeMillis is sent, and released records that this was done.
                if (index == -2) {
                    if (!decoder.released) {
                        decoder.released = true;
                        long now = System.currentTimeMillis();
                        decoder.sendCallback(6090, String.valueOf(now - decoder.firstDataTimeMillis));
                    }

                    if (decoder.callback != null) {
                        // Only a size that differs from lastOutputSize is passed on, to the
                        // session's resolution manager, the touch-point live data and the
                        // videoSize record.
                        Point resolveSize = decoder.codecResolver.resolve(decoder.codecWrapper.codec.getOutputFormat());
                        if (lastOutputSize == null || !lastOutputSize.equals(resolveSize)) {
                            WLLog.e(BaseVideoDecoder.logTag, "INFO_OUTPUT_FORMAT_CHANGED 视频帧 --> 宽 = " + resolveSize.x + "  高 = " + resolveSize.y);
                            decoder.sendCallback(6117, resolveSize.x + "x" + resolveSize.y);
                            int width = resolveSize.x;
                            int height = resolveSize.y;
                            // decoder.callback must be a GameSession at this point, because it is
                            // cast without a check.
                            GameSession videoCallback = (GameSession) decoder.callback;
                            WLLog.d(GameSession.LOG_TAG_CODEC, "onOutputFormatChange width:" + width + "   height:" + height);
                            videoCallback.resolutionManager.setCodecSize(width, height);
                            // postValue is used because this runs on the decoder thread rather
                            // than the main thread.
                            TouchPointProvider.videoSizeLiveData.postValue(new Point(width, height));
                            VideoSizeInfo sizeInfo = videoCallback.videoSize;
                            sizeInfo.width = width;
                            sizeInfo.height = height;
                            lastOutputSize = resolveSize;
                        }
                    }
                }

                if (decoder.dynamicParams.isArea) {
                    // isArea is cleared first so the rebuild is requested only once. Clearing
                    // running ends run's loop after this pass.
                    decoder.dynamicParams.isArea = false;
                    decoder.running = false;
                    if (decoder.callback != null) {
                        ((GameSession) decoder.callback).mediaCodecController.recreateMediaCodec("withDynamicArea", null);
                        GameSession videoCallback = (GameSession) decoder.callback;
                        if (videoCallback.videoStarted) {
                            // A new I-frame is requested only if video has already started, so the
                            // rebuilt codec gets a key frame to start from.
                            videoCallback.mediaCodecController.requestIFrame(9);
                        }
                    }

                    Point resolveSize = decoder.codecResolver.resolve(decoder.codecWrapper.codec.getOutputFormat());
                    decoder.sendCallback(6117, resolveSize.x + "x" + resolveSize.y);

                    WLLog.e(BaseVideoDecoder.logTag, "切换画面");
                }
            }
        }
    }

    @Override
    public final void run() {
        super.run();
        WLLog.d(BaseVideoDecoder.logTag, "OutBufferThread start");
        // running is checked before every pass; processOutputBuffers itself clears it on a
        // dynamic-area switch.
        while (decoder.running) {
            try {
                processOutputBuffers();
            } catch (Exception e) {
                // An InterruptedException is not reported. Other failures go to the codec monitor,
                // and the loop keeps polling while running is true.
                if (!(e instanceof InterruptedException)) {
                    decoder.codecMonitor.handleError("out", decoder, e, decoder.callback);
                }
            }
        }
        WLLog.d(BaseVideoDecoder.logTag, "OutBufferThread end");
    }
}
