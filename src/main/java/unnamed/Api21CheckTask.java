/*
 * Configures and starts the inherited codec for playback. onPlay registers a DecoderCallback,
 * builds the media format, configures the codec against the inherited surface and then starts it.
 */
package unnamed;

import android.media.MediaFormat;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public final class Api21CheckTask extends BaseVideoDecoder2 {

    public Api21CheckTask() {
        super();
        logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckAbove21");
        WLLog.d(logTag,"create");
    }

    @Override
    public final void onPlay() {
        // The callback is set before configure, which puts the codec into asynchronous mode;
        // decoded buffers then arrive through DecoderCallback.
        codec.setCallback(new DecoderCallback(this));
        MediaFormat format = createMediaFormat();
        int flag = 0;
        // Flag 2 is passed only for models that DeviceModelUtils reports as problematic; every
        // other device configures with flags 0.
        if (DeviceModelUtils.isProblematicModel()) {
            flag = 2;
        }
        codec.configure(format, surface, null, flag);
        codec.start();
    }
}
