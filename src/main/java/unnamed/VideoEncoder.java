/*
 * Base class for video encoders. Subclasses supply the codec type, the configuration, bitrate
 * changes and key-frame requests. This class holds the shared state: a main-thread Handler, the
 * encoder callback, started and running flags, the codec name and a ConcurrentLinkedQueue of
 * frames. The constructor sets the log tag name and creates the queue.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import com.eldanex.encoder.base.EncoderCallback;
import com.eldanex.encoder.video.VideoCodecEnum;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class VideoEncoder extends AbstractEncoder {

    public abstract VideoCodecEnum getCodecType();

    public abstract void requestKeyFrame();

    public abstract void configure(MediaCodecInfo currentCodecInfo, MediaFormat format);

    public abstract void setBitrate(int bitrate);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EncoderCallback.VideoEncoderCallback callback;
    public boolean started;
    public boolean running;
    public String codecName;

    public VideoEncoder(){
        name = LogTagBuilder.buildTag("VideoEncoder");
        frameQueue = new ConcurrentLinkedQueue();
    }

    public ConcurrentLinkedQueue frameQueue;
}
