package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Download-while-playing: measures how fast this device receives (once a second, from the
 * received-bytes counter), keeps the highest average as maxDownloadSpeed, and scales it by
 * maxLimitRate, which a heavy packet loss drops to 0 and recoverRunnable raises back to 1.
 * A change of network type discards the running sample.
 */
public final class NetworkSpeedUtils {
    public static final NetworkSpeedUtils instance = new NetworkSpeedUtils();
    /**
     * Divides the squared ramp step in SpeedLimitRunnable.
     */
    public static final BigDecimal divisor = BigDecimal.valueOf(10);
    private static final int MAX_SAMPLES = 5;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ConnectivityManager connectivityManager;
    public int networkType = -1;
    public long lastBytes = -1L;
    public long lastTimestamp = 0L;
    public int sampleCount = 0;
    public final ArrayList<Double> speedSamples = new ArrayList<>();
    public double currentSpeed = 0.0;
    public double averageSpeed = 0.0;
    /**
     * Highest average speed seen, in bytes per second; -1 until measured.
     */
    public long maxDownloadSpeed = -1L;
    public double maxLimitRate = 1.0;
    public double rateStep = 0.0;

    public final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            sample();
            handler.postDelayed(this, 1000L);
        }
    };
    public final Runnable networkCheckRunnable = new NetworkSpeedRunnable(this);
    public final Runnable recoverRunnable = new SpeedLimitRunnable(this);

    public static int getNetworkType(NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Starts (or restarts) sampling and the network-type check.
     */
    public void start() {
        Context context = WLCGStartService.appContext;
        if (context != null && connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager != null) {
            networkType = getNetworkType(connectivityManager.getActiveNetworkInfo());
        }
        handler.removeCallbacks(sampleTask);
        handler.removeCallbacks(networkCheckRunnable);
        handler.post(sampleTask);
        handler.postDelayed(networkCheckRunnable, 2000L);
    }

    private void sample() {
        long bytes = TrafficStats.getTotalRxBytes();
        long now = System.currentTimeMillis();
        if (bytes < 0) {
            return;
        }
        if (lastBytes >= 0 && now > lastTimestamp) {
            currentSpeed = (bytes - lastBytes) * 1000.0 / (now - lastTimestamp);
            speedSamples.add(currentSpeed);
            if (speedSamples.size() > MAX_SAMPLES) {
                speedSamples.remove(0);
            }
            sampleCount++;
            double sum = 0.0;
            for (Double speed : speedSamples) {
                sum += speed;
            }
            averageSpeed = sum / speedSamples.size();
            if (speedSamples.size() == MAX_SAMPLES && averageSpeed > maxDownloadSpeed) {
                maxDownloadSpeed = (long) averageSpeed;
                WLLog.d("NetworkSpeedUtils", "maxDownloadSpeed = " + maxDownloadSpeed);
            }
        }
        lastBytes = bytes;
        lastTimestamp = now;
    }
}
