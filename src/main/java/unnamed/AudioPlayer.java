/*
 * Creates, plays and releases one streaming AudioTrack in stereo, 16-bit, 48 kHz format. Any
 * failure becomes a JSON report sent through the dot callback with code 6998. init frees an
 * existing track first. It builds through AudioTrack.Builder on API 23 and up, requesting low
 * latency from API 26, and through the legacy constructor below that, then starts playback.
 * release waits briefly for the play thread, stops and frees the track, empties the queue and
 * drops the callback.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.obrevo.solid.callback.SdkDotCallback;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the AudioTrack used for playback and reports track failures through the dot callback.
 */
public final class AudioPlayer {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("AudioPlay");

    /**
     * At 48000 Hz with two 16-bit channels each frame is 4 bytes, so the track consumes 192000
     * bytes per second.
     */
    public final int sampleRate = 48000;
    public final int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
    public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public final int streamType = AudioManager.STREAM_MUSIC;
    public AudioTrack audioTrack;
    public AudioPlayThread playThread;
    /**
     * The queue and flags below are volatile, so an update made on one thread is seen by others
     * without locking.
     */
    public volatile ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public volatile boolean running = false;
    public volatile boolean stopping = false;
    /** Set when the session starts the play thread, so a second start keeps the running one. */
    public volatile boolean started = false;
    public boolean initialized = false;
    public SdkDotCallback callback;

    public AudioPlayer(DotCallbackImpl callback) {
        this.callback = callback;
    }

    /**
     * Waits at most 500 ms for a live play thread, then drops the reference even if the thread is
     * still running after the wait.
     */
    public final void release() {
        WLLog.d(TAG, "release");
        if (playThread != null && playThread.isAlive()) {
            WLLog.d(TAG, "Begin wait mAudioPlayThread stopping");
            try {
                playThread.join(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            WLLog.d(TAG, "mAudioPlayThread stopped");
        }
        playThread = null;
        // The track is stopped only if it initialized, because stop on an uninitialized track
        // throws IllegalStateException; release runs either way.
        try {
            if (audioTrack != null) {
                if(audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.stop();
                }
                audioTrack.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reported before callback is cleared below, so a failure while freeing the track
            // still reaches the callback.
            reportError("releaseAudioTrack", e);
        }
        queue.clear();
        initialized = false;
        // From here on reportError has no callback and sends nothing, including for failures in a
        // later init.
        callback = null;
    }

    /**
     * 初始化audioPlayer
     */
    public final void init() {
        WLLog.d(TAG, "init");
        // Re-initializing frees the previous track first, so two tracks are never held at once.
        if (audioTrack != null) {
            release();
        }

        // The buffer is the platform minimum for this format; for example, a result of 3840 bytes
        // holds 3840 / 192000 = 20 ms of audio.
        int minBufSize = AudioTrack.getMinBufferSize(
                sampleRate,
                channelConfig,
                audioFormat);


        // No track is built or played when the size query fails; the reported error carries the
        // three format values and the returned code.
        if (minBufSize == AudioTrack.ERROR || minBufSize == AudioTrack.ERROR_BAD_VALUE) {
            reportError("getMinBufferSize", new IllegalStateException("getMinBufferSize error whih --sampleRate=" + sampleRate + "--channelConfig=" + channelConfig + "--audioFormatEncoding=" + audioFormat + "--minBufSize=" + minBufSize));
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioFormat format = new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .setEncoding(audioFormat)
                        .build();
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(streamType)
                        .build();
                AudioTrack.Builder audioTrackBuilder = new AudioTrack.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setAudioFormat(format)
                        .setBufferSizeInBytes(minBufSize)
                        .setTransferMode(AudioTrack.MODE_STREAM);
                // Low-latency performance mode exists only from API 26, so it is requested only
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WLLog.d(TAG, "use low latency");
                    audioTrackBuilder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
                }
                audioTrack = audioTrackBuilder.build();
            } else {
                audioTrack = new AudioTrack(
                        streamType,
                        sampleRate,
                        channelConfig,
                        audioFormat,
                        minBufSize,
                        AudioTrack.MODE_STREAM);
            }
            WLLog.d(TAG, "create AudioTrack success");
            // Playback starts at once; in streaming mode, sound comes out only as data is written
            // to the track.
            audioTrack.play();
        } catch (Exception e) {
            e.printStackTrace();
            reportError("createAudioTrack", e);
        }
    }

    /**
     * Builds a JSON object with type, class, methodName and the exception's stack text; if a put
     * fails, the fields added so far are still sent.
     */
    public final void reportError(String errorMethod, Throwable throwable) {
        JSONObject logJson = new JSONObject();
        try {
            logJson.put("type", "audioTrack");
            logJson.put("class", AudioPlayer.class.getName());
            logJson.put("methodName", errorMethod);
            logJson.put("exception", WLCGCommonUtils.getStackFromException(throwable));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.dot(6998, logJson.toString());
        }
    }
}
