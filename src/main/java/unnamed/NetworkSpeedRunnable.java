/*
 * Checks the active network type through the shared NetworkSpeedUtils state and reschedules the
 * check every 2000 ms. When the type changes, it resets lastBytes to -1 and restarts sampleTask.
 */
package unnamed;

import android.net.NetworkInfo;

import com.obrevo.utils.log.WLLog;

/**
 * 检测网络类型变化并定时重新执行的 runnable
 */
public final class NetworkSpeedRunnable implements Runnable {
    public final NetworkSpeedUtils speedUtils;
    public NetworkSpeedRunnable(NetworkSpeedUtils speedUtils) {
        this.speedUtils = speedUtils;
    }

    @Override
    public final void run() {
        NetworkInfo networkInfo = speedUtils.connectivityManager.getActiveNetworkInfo();
        int ni= NetworkSpeedUtils. getNetworkType(networkInfo);
        if (speedUtils.networkType != ni) {
            WLLog. e("NetworkSpeedUtils", " : 网络类型 变化了 !!!!!!!!!!!!");
            speedUtils.lastBytes = -1;
            // Removing before posting leaves one pending sampleTask instead of two.
            speedUtils.handler.removeCallbacks(speedUtils.sampleTask);
            speedUtils.handler.post(speedUtils.sampleTask);
        }
        speedUtils.networkType = ni;
        // Reschedules whichever runnable networkCheckRunnable holds, not necessarily this
        // instance.
        speedUtils.handler.postDelayed(speedUtils.networkCheckRunnable, 2000);
    }
}
