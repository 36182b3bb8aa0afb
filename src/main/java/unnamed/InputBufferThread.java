package unnamed;

import android.media.MediaCodec;
import android.os.SystemClock;

import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;

/**
 * 循环内，inputQueue有数据，MediaCodec没有异常(MediaCodec状态有效)的情况下，case1、2、3、4走走起来
 * <p>
 * inputQueue溢出，但是此时没有等到IFrame，所以需要从队列里面移除所有的非I帧，等待IFrame
 */
public final class InputBufferThread extends Thread {
    public final DefaultVideoDecoder decoder;
    public boolean overflowing = false;
    public boolean skippingToIFrame = false;

    public InputBufferThread(DefaultVideoDecoder decoder) {
        super();
        this.decoder = decoder;
    }


    /**
     * Loops until decoder.running is cleared. Nothing is taken from the queue until a codec
     * exists.
     */
    @Override
    public void run() {
        super.run();
        WLLog.d(BaseVideoDecoder.logTag, "InBufferThread start");
        while (decoder.running) {
            if (decoder.codecWrapper == null || decoder.codecWrapper.codec == null) {
                continue;
            }
            //case1

            if (decoder.inputQueue.size() > 0) {
                int queueSize = decoder.inputQueue.size();
                // overflowing is recomputed every pass. Status 3 is reported only on entering
                // overflow, and only once video has started.
                if (queueSize > decoder.dynamicParams.bufferQueueMaxSize) {
                    //case2
                    if (!overflowing && decoder.callback != null && ((GameSession) decoder.callback).videoStarted) {
                        ((GameSession) decoder.callback).mediaCodecController.requestIFrame(3);
                    }
                    overflowing = true;

                } else {
                    overflowing = false;
                }

                // The frame is peeked, not polled, so it stays queued until a codec input buffer
                // is free and is not lost when none is.
                byte[] frame = decoder.inputQueue.peek();//先拿后移除，保证iFrame等状态控制有效性
                if (frame != null) {
                    //case2 iFrame or P/_Frame, if there are too many Frame to display, skip to next I-Frame.
                    if (overflowing) {
                        if (!WLCGCheckIFrame.isIFrame(decoder.dynamicParams.codecTypeEnum, frame)) {
                            skippingToIFrame = true;
                            decoder.inputQueue.poll();
                            continue;
                        }
                        skippingToIFrame = false;
                    } else if (skippingToIFrame) {
                        if (!WLCGCheckIFrame.isIFrame(decoder.dynamicParams.codecTypeEnum, frame)) {
                            decoder.inputQueue.poll();
                            continue;
                        }
                        skippingToIFrame = false;
                    }


                } else {

                    if (decoder.inputQueue.peek() == null) {
                        decoder.inputQueue.poll();
                    }
                    continue;
                }

                if (decoder.inputQueue == null || decoder.inputQueue.size() <= 0 || !decoder.running) {
                    continue;
                }
                //case3
                try {
                    byte[] testFrame = decoder.inputQueue.peek();
                    if (testFrame == null) {
                        continue;
                    }

                    //case4
                    MediaCodec codecInput = decoder.codecWrapper.codec;
                    decoder.timeStats.getClass();
                    String model = CodecConfigurator.deviceModel;
                    // Models containing cm201 or hg680 poll without waiting; all others wait up to
                    // 50 microseconds.
                    long dcFrameTimeUs = model.contains("cm201") || model.contains("hg680") ? 0 : 50;

                    // Try to obtain an input buffer with a possible wait time.
                    int bufferID = codecInput.dequeueInputBuffer(dcFrameTimeUs);
                    if (bufferID >= 0) {
                        // Records the time of the first frame that got an input buffer; it is
                        // never overwritten here.
                        if (decoder.lastInputTime == 0) {
                            decoder.lastInputTime = System.currentTimeMillis();
                        }
                        // Valid buffer is returned, so we can decode individual frames now.


                        // Obtain the frame data (frame) and set it to the input buffer.
                        byte[] frame1 = decoder.inputQueue.poll();
                        decoder.codecWrapper.setCodecConfig(frame1);
                        ByteBuffer buffer = decoder.codecWrapper.codec.getInputBuffer(bufferID);
                        buffer.clear();
                        buffer.put(frame1, 0, frame1.length);
                        // Each frame is stamped 5 later than the previous one, and the value is
                        // multiplied by 1000 for microseconds, so 15 becomes 15000.
                        decoder.lastRenderTime += 5;
                        decoder.playData.nanoTime = decoder.lastRenderTime;

                        // Enqueue the frame.
                        decoder.codecWrapper.codec.queueInputBuffer(
                                bufferID,                 // The index of a client-owned input buffer previously returned from a call to dequeueInputBuffer(long).
                                0, // offset    The byte offset into the input buffer at which the data starts.
                                frame1.length,
                                decoder.lastRenderTime * 1000,        // presentationTimeUs    The presentation timestamp in microseconds for this buffer. This is normally the media time at which this buffer should be presented (rendered). When using an output surface, this will be propagated as the SurfaceTexture timestamp for the frame (after conversion to nanoseconds).
                                0);     // flags    A bitmask of flags BUFFER_FLAG_CODEC_CONFIG, BUFFER_FLAG_END_OF_STREAM, BUFFER_FLAG_KEY_FRAME.
                        // The flag makes the first-frame timeout start only once. Earlier message
                        // 1536 is removed first so only one stays pending.
                        if (!decoder.frameDropping) {
                            decoder.frameDropping = true;

                            WLLog.d(BaseVideoDecoder.logTag, "start DecodeFirstFramTimeoutCheck");
                            decoder.handler.removeMessages(1536);
                            decoder.handler.sendEmptyMessageDelayed(1536, DecodeConfigs.decodeFirstFrameTimeout * 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // InterruptedException and NullPointerException are only printed; every other
                    // exception goes to codecMonitor.
                    if (!(e instanceof InterruptedException) && !(e instanceof NullPointerException)) {
                        decoder.codecMonitor.handleError("in", decoder, e, decoder.callback);
                    }
                }

            } else {
                // The queue is empty, so it waits 3 ms before polling again instead of spinning.
                SystemClock.sleep(3);
            }

        }
        WLLog.d(BaseVideoDecoder.logTag, "InBufferThread end");
    }
}
