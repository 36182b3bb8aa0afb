package unnamed;

import android.media.MediaCodec;

import com.obrevo.utils.log.WLLog;

/**
 * Runs beside an async decoder: while it runs, output buffers waiting beyond the decoder's
 * indexQueueMaxCache are released unrendered, so rendering never falls behind the stream.
 */
public final class DropFrameThread extends Thread {
    public final AsyncMediaCodecDecoder decoder;

    public DropFrameThread(AsyncMediaCodecDecoder decoder) {
        super("DropFrameThread");
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        while (decoder.running && !isInterrupted()) {
            try {
                int maxCache = decoder.dynamicParams.indexQueueMaxCache;
                while (maxCache > 0 && decoder.outputQueue.size() > maxCache) {
                    Integer index = decoder.outputQueue.poll();
                    MediaCodec codec = decoder.codecWrapper.codec;
                    if (index == null || codec == null) {
                        break;
                    }
                    codec.releaseOutputBuffer(index, false);
                }
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                WLLog.e(BaseVideoDecoder.logTag, "DropFrameThread release buffer fail", e);
            }
        }
    }
}
