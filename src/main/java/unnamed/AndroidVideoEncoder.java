/*
 * Wraps an Android MediaCodec hardware video encoder that turns raw frames from a queue into
 * compressed output passed to a callback. The constructor picks a codec for the subclass's codec
 * type and the lowest-valued recognized color format; if either is missing it sets started to true
 * and stores an error text in codecName. encode() then either reports that error or builds the
 * MediaFormat, hands it to configure(), and creates the MediaCodec. encodeFrame() is called
 * repeatedly and depends on codec and stats being set first. requestKeyFrame() and setBitrate()
 * adjust a codec that already exists.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.eldanex.encoder.video.VideoCodecEnum;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class AndroidVideoEncoder extends VideoEncoder {
    public final MediaCodecInfo codecInfo;
    public final VideoCodecEnum codecEnum;
    /**
     * Reused by every dequeueOutputBuffer call in encodeFrame, which reads offset, size and flags
     * from it straight after each call.
     */
    public final MediaCodec.BufferInfo bufferInfo;
    public MediaCodec codec;

    /**
     * Holds the most recent codec-config output and is placed in front of every later key frame.
     */
    public byte[] codecConfig;
    public int bitrate;
    public int frameRate;
    public int width;
    public int height;

    public int colorFormat;
    public MediaFormat format;

    /**
     * Never created here, but encodeFrame writes to it for every polled frame, so it must be
     * assigned before encoding starts.
     */
    public EncodeStats stats;
    public int iFrameInterval;
    /**
     * Subtracted from wall-clock time in microseconds to give each input buffer its presentation
     * time.
     */
    public long startTimeUs;

    public AndroidVideoEncoder() {
        name = LogTagBuilder.buildTag("VideoEncoder");
        this.bufferInfo = new MediaCodec.BufferInfo();
        Iterator it = ColorFormatUtils.SUPPORTED_FORMATS.iterator();
        while (it.hasNext()) {
            Log.d(name, "support ColorFormat:" + it.next().toString());
        }
        this.codecEnum = this.getCodecType();
        Log.d(this.name, "VideoCodecEnum：" + this.codecEnum.toString());
        // A null result means no encoder exists for this MIME type; started then serves as the
        // failure marker that encode() checks.
        this.codecInfo = LogTagBuilder.selectCodec(this.codecEnum.mimeType);
        if (this.codecInfo == null) {
            this.started = true;
            this.codecName = "不支持[" + this.codecEnum.mimeType + "]编码器";
            Log.e(this.name, this.codecName);
        } else {
            Log.d(this.name, "create CodecInfo success");
            this.colorFormat = -1;
            ArrayList ColorFormats = ColorFormatUtils.getColorFormats(this.codecInfo, this.codecEnum.mimeType);
            // Sorting ascending means the lowest-valued format that ColorFormatUtils recognizes is
            // chosen; -1 stays only if none is recognized.
            Collections.sort(ColorFormats);
            int i = 0;
            for (int ColorFormatslen = ColorFormats.size(); i < ColorFormatslen; ++i) {
                if (ColorFormatUtils.isRecognizedColorFormat((Integer) ColorFormats.get(i))) {
                    this.colorFormat = (Integer) ColorFormats.get(i);
                    break;
                }
            }
            if (this.colorFormat == -1) {
                this.started = true;
                this.codecName = "[" + this.codecEnum.mimeType + "]编码器没有可支持的ColorFormat！！！";
                Log.e(this.name, this.codecName);
            } else {
                Log.d(this.name, "create ColorFormat success");
            }
        }

    }

    /**
     * Runs one pass: polls a single frame, feeds it to the codec, drains every output buffer that
     * is ready, then updates timing stats. With no queue or an empty queue it only sleeps 5 ms, so
     * a loop calling it does not spin.
     */
    public static void encodeFrame(AndroidVideoEncoder video) {

        if (video.frameQueue == null) {
            SystemClock.sleep(5L);
        } else {
            byte[] image = (byte[]) video.frameQueue.poll();
            if (image == null) {
                SystemClock.sleep(5L);
            } else {
                video.stats.startTime = System.currentTimeMillis();
                ++video.stats.frameCount;
                // Waits up to 3000 microseconds for an input buffer; if none is free the frame is
                // dropped, but ready output is still drained below.
                int inputBufferIndex = video.codec.dequeueInputBuffer(3000L);
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuffer = video.codec.getInputBuffer(inputBufferIndex);
                    ((Buffer) inputBuffer).clear();
                    inputBuffer.put(image);

                    int imageLen = image.length;
                    // Converts milliseconds to microseconds before subtracting, e.g. a clock of
                    // 2,000 ms with startTimeUs 1,500,000 gives 500,000 µs.
                    long presentationTimeUs = 1000L * System.currentTimeMillis() - video.startTimeUs;
                    // Once running is false the frame is queued with flag 4 (end of stream), so
                    // the codec flushes and marks its final output.
                    if (video.running) {
                        video.codec.queueInputBuffer(inputBufferIndex, 0, imageLen, presentationTimeUs, 0);
                    } else {
                        video.codec.queueInputBuffer(inputBufferIndex, 0, imageLen, presentationTimeUs, 4);
                    }
                }

                int outputBufferIndex = video.codec.dequeueOutputBuffer(video.bufferInfo, 3000L);
                // A format change is only logged; the index is negative, so the drain loop below
                // is skipped on this pass.
                if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = video.codec.getOutputFormat();
                    int outputWidth = outputFormat.getInteger("width");
                    int outputHeight = outputFormat.getInteger("height");
                    Log.w(video.name, "output_format_changed,width:" + outputWidth + ",height:" + outputHeight);
                }

                while (outputBufferIndex >= 0) {
                    ByteBuffer outputBuffer = video.codec.getOutputBuffer(outputBufferIndex);
                    if (outputBuffer == null) {
                        Log.w(video.name, "outputBuffer is null!!!!");
                        continue;
                    }

                    // An empty buffer ends the pass at once, so stats for this frame are not
                    // updated.
                    if (video.bufferInfo.size == 0) {
                        Log.w(video.name, "mBufferInfo is empty!!!!");
                        return;
                    }

                    byte[] outData = new byte[video.bufferInfo.size];
                    ((Buffer) outputBuffer).position(video.bufferInfo.offset);
                    ((Buffer) outputBuffer).limit(video.bufferInfo.offset + video.bufferInfo.size);
                    outputBuffer.get(outData, 0, video.bufferInfo.size);
                    // Flag bits follow MediaCodec: 2 marks codec config, 1 a key frame, 4 end of
                    // stream; only plain frames and key frames reach the callback.
                    if ((video.bufferInfo.flags & 2) != 0) {
                        Log.d(video.name, " codec_config");
                        video.codecConfig = outData;
                    } else if ((video.bufferInfo.flags & 1) != 0) {
                        Log.d(video.name, " key_frame");
                        // 关键帧前拼接codec config数据
                        if (video.codecConfig != null) {
                            // Example: 30 config bytes and a 1,000-byte key frame give a
                            // 1,030-byte array, with the config at 0–29 and the frame after it;
                            // with no config stored yet, the key frame is not sent.
                            byte[] keyFrames = new byte[video.bufferInfo.size + video.codecConfig.length];
                            System.arraycopy(video.codecConfig, 0, keyFrames, 0, video.codecConfig.length);
                            System.arraycopy(outData, 0, keyFrames, video.codecConfig.length, video.bufferInfo.size);
                            if (video.callback != null) {
                                video.callback.onEncoderByteOutput(keyFrames, true);
                            }
                        }
                    } else if ((video.bufferInfo.flags & 4) != 0) {
                        Log.d(video.name, " end_of_stream");
                    } else if (video.callback != null) {
                        video.callback.onEncoderByteOutput(outData, false);
                    }

                    // Released without rendering because the data has already been copied out; the
                    // next dequeue keeps the loop going until no buffer is ready.
                    video.codec.releaseOutputBuffer(outputBufferIndex, false);
                    outputBufferIndex = video.codec.dequeueOutputBuffer(video.bufferInfo, 3000L);
                }

                video.stats.costTime = System.currentTimeMillis() - video.stats.startTime;
                video.stats.totalCost += video.stats.costTime;
                // Average over all frames so far, e.g. totalCost 300 ms across frameCount 10 gives
                // 30 ms.
                if (video.stats.frameCount > 0L) {
                    video.stats.averageCost = video.stats.totalCost / video.stats.frameCount;
                }
            }
        }
    }

    /**
     * When construction failed, the stored error goes straight to the callback. Otherwise the
     * format is built once and the codec is created by name; starting the codec is left to other
     * code.
     */
    @Override
    public final void encode() {
        if (this.started) {
            Log.w(this.name, "createEncoder:" + this.codecName);
            if (this.callback != null) {
                this.callback.createEncoderFail(this.codecName);
            }
        } else {
            Log.d(this.name, "mColorFormat:" + this.colorFormat);
            // A format kept from an earlier call is reused as is, so later changes to width,
            // height, bitrate or the other fields do not take effect.
            if (this.format == null) {
                this.format = MediaFormat.createVideoFormat(this.codecEnum.mimeType, this.width, this.height);
                this.format.setInteger("bitrate", this.bitrate);
                this.format.setInteger("frame-rate", this.frameRate);
                this.format.setInteger("color-format", this.colorFormat);
                this.format.setInteger("i-frame-interval", this.iFrameInterval);
                this.format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
                // configure receives the chosen codec and the filled format before the codec
                // object exists.
                this.configure(codecInfo, this.format);
            } else {
                Log.d(this.name, "mVideoFormat is already create!!!");
            }

            try {
                this.codec = MediaCodec.createByCodecName(this.codecInfo.getName());
                Log.d(this.name, "编码器创建完成:" + this.codecInfo.getName());
            } catch (Exception exception) {
                this.started = true;
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                String stackTrace;
                try {
                    exception.printStackTrace(printWriter);
                    stackTrace = stringWriter.toString();
                } finally {
                    printWriter.close();
                    try {
                        stringWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The full stack trace is kept in codecName so the failure text carries the cause.
                this.codecName = "[" + this.codecEnum.mimeType + "]创建解码器失败:" + stackTrace;
                Log.e(this.name, this.codecName);
                if (this.callback != null) {
                    // Failure in this branch is delivered through mainHandler, while the
                    // constructor-failure branch above calls the callback directly on the calling
                    // thread.
                    mainHandler.post(new CreateFailNotifier(this));
                }
            }
        }
    }

    @Override
    public final void requestKeyFrame() {
        if (this.codec == null) {
            return;
        }

        try {
            Bundle params = new Bundle();
            // Asks the running encoder to emit a sync (key) frame soon.
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            this.codec.setParameters(params);
        } catch (IllegalStateException e) {
            Log.e(this.name, "requestKeyFrame failed", e);
        }
    }

    @Override
    public final void setBitrate(int bitrate) {
        // Changes the target bitrate of the live codec through setParameters; without a codec the
        // request is only logged.
        if (this.codec != null) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
            this.codec.setParameters(params);
        } else {
            Log.e(this.name, "MediaCodec is null!!!");
        }
    }
}
