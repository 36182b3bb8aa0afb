/*
 * Plays raw PCM audio by streaming queued byte chunks into an AudioTrack from a background thread.
 * Producers hand chunks to receiveAudio, which appends them to a lock-free queue, and the play
 * thread polls that queue every few milliseconds, writing each non-empty chunk to the track. init
 * must run before start so the thread has a track to write to. release stops the thread, frees the
 * track and empties the queue, while the pause and exit flags only end the loop.
 */
package com.obrevo.media.audio_play;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioPlayUtil {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("AudioPlay");
    /**
     * Created by init and freed by release; init frees an existing track first, so each instance
     * holds at most one live track.
     */
    private AudioTrack mAudioTrack;
    private int mFrequency;
    private int mChannel;
    private int mSampBit;
    private AudioPlayThread mAudioPlayThread;
    /**
     * Unbounded FIFO shared between callers of receiveAudio and the play thread; chunks keep
     * piling up while no thread is draining it.
     */
    private volatile ConcurrentLinkedQueue<byte[]> mAudioBuffQueue = new ConcurrentLinkedQueue<>();
    /**
     * Volatile so a change made on a caller's thread is seen by the play loop on its next pass;
     * setting this or exitGame ends the loop, and clearing it later does not restart playback.
     */
    private volatile boolean onPause = false;
    private volatile boolean exitGame = false;

    public AudioPlayUtil(int frequency, int channel, int sampBit) {
        this.mFrequency = frequency;
        this.mChannel = channel;
        this.mSampBit = sampBit;
    }

    public void clearAudioBufferQueue() {
        WLLog.d(TAG, "clearAudioBufferQueue");
        mAudioBuffQueue.clear();
    }

    public void init() {
        WLLog.d(TAG, "init");
        if (null != mAudioTrack) {
            release();
        }
        // frequency, channel and sampBit go to AudioTrack as sample rate, channel configuration
        // and encoding, both here and for the track itself.
        int bufferSize = AudioTrack.getMinBufferSize(
                mFrequency,
                mChannel,
                mSampBit);
        try {
            mAudioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    mFrequency,
                    mChannel,
                    mSampBit,
                    bufferSize,
                    AudioTrack.MODE_STREAM);

            // Playback starts before any data arrives; in stream mode the track plays whatever
            // write() feeds it.
            mAudioTrack.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void receiveAudio(byte[] byteData) {
        mAudioBuffQueue.offer(byteData);
    }

    public void release() {
        WLLog.d(TAG, "release");
        //close thread
        if (mAudioPlayThread != null && mAudioPlayThread.isAlive()) {
            WLLog.d(TAG, "Begin wait mAudioPlayThread stopping");
            // The thread checks this flag on each pass and sleeps 3 ms between passes, so the 500
            // ms join normally suffices; if it does not, release still goes on to free the track.
            mAudioPlayThread.stopRequested = true;
            try {
                mAudioPlayThread.join(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            WLLog.d(TAG, "mAudioPlayThread stopped");
        }
        mAudioPlayThread = null;

        //close audio
        try {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
                mAudioTrack.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mAudioBuffQueue.clear();
        // Resetting the flag is what lets a later start() create a new play thread.
        isStarted = false;
    }

    public void setExitGame(boolean exitGame) {
        this.exitGame = exitGame;
    }

    public void setOnPause(boolean onPause) {
        this.onPause = onPause;
    }

    private boolean isStarted = false;

    public void start() {
        WLLog.d(TAG, "start");
        // Repeated starts are ignored until release() resets the flag, so only one thread drains
        // the queue.
        if (isStarted) {
            WLLog.d(TAG, "already started");
            return;
        }
        isStarted = true;
        // Drops chunks queued before playback began, so the new thread starts from fresh audio.
        mAudioBuffQueue.clear();
        if (mAudioPlayThread != null) {
            Log.e(TAG, "Last mAudioPlayThread not stopped");
        }
        mAudioPlayThread = new AudioPlayThread();
        mAudioPlayThread.start();
    }

    public class AudioPlayThread extends Thread {

        private volatile boolean stopRequested = false;

        private AudioPlayThread() {}

        private void loopToAudioPlay() {
            while (!onPause && !exitGame && !stopRequested) {
                byte[] byteData = mAudioBuffQueue.poll();
                if (byteData != null && byteData.length > 0) {
                    try {
                        // In stream mode write() blocks until the track has room, which paces the
                        // loop to the playback rate; an exception is logged and the loop keeps
                        // going.
                        mAudioTrack.write(byteData, 0, byteData.length);
                    } catch (Exception e) {
                        WLLog.e(TAG, "AudioTrack Exception : ", e);
                    }
                }
                // Runs after every pass, so an empty queue costs one short wake-up every 3 ms
                // instead of a busy spin.
                SystemClock.sleep(3);
            }
        }

        @Override
        public void run() {
            WLLog.d(TAG, "AudioPlay start:" + mAudioBuffQueue.size());
            // Thread.run with no Runnable does nothing; the real work is in loopToAudioPlay.
            super.run();
            try {
                loopToAudioPlay();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WLLog.d(TAG, "AudioPlay end:" + mAudioBuffQueue.size());
        }
    }
}
