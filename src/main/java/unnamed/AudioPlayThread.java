/*
 * Background thread that plays queued audio. It first raises its own priority to urgent audio,
 * reporting but surviving any failure. It then loops while both of the player's running and
 * stopping flags are false, writing each non-empty polled chunk to the player's AudioTrack.
 */
package unnamed;

import android.os.Process;
import android.os.SystemClock;

import com.obrevo.utils.log.WLLog;

public final class AudioPlayThread extends Thread {

    public final AudioPlayer player;

    public AudioPlayThread(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        super.run();
        WLLog.d(AudioPlayer.TAG, "AudioPlay start:" + player.queue.size());
        try {
            //设置线程优先级并输出设置前后的优先级
            int myTid = Process.myTid();
            WLLog.debug_d(AudioPlayer.TAG, "getPriority(before):" + Process.getThreadPriority(myTid));

            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            WLLog.debug_d(AudioPlayer.TAG, "getPriority(after):" + Process.getThreadPriority(myTid));
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed priority change is reported to the player, and playback still goes ahead.
            player.reportError("setAudioTrackThreadPriority", e);
        }
        //循环从队列中取出数据写入AudioTrack
        try {
            this.drainQueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(AudioPlayer.TAG, "AudioPlay end:" + player.queue.size());
    }

    public final void drainQueue() {
        // Ends as soon as either running or stopping becomes true.
        while (!player.running && !player.stopping) {
            byte[] bytes = (byte[]) player.queue.poll();
            // Null (empty queue) and zero-length chunks are skipped without a write.
            if (bytes != null && bytes.length > 0) {
                int size = bytes.length;
                try {
                    player.audioTrack.write(bytes, 0, size);
                } catch (Exception e) {
                    // A write failure is only logged, so one bad chunk does not end playback.
                    WLLog.e(AudioPlayer.TAG, "AudioTrack Exception : ", e);
                }
            }
            // Sleeps for player.streamType milliseconds on every iteration, whether or not data
            // was written.
            SystemClock.sleep(player.streamType);
        }
    }
}
