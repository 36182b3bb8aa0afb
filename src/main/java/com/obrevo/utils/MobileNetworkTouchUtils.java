/*
 * Measures download throughput from the device's total received-byte counter, finds a stable peak
 * speed, and can scale that peak down to zero and ramp it back up. start() records a baseline and
 * posts two self-repeating tasks on a main-looper Handler. peakCheckRunnable samples every
 * retryDelayMs until calculateSpeedWaveRate sees wavePeaceThreshold stable samples in a row, then
 * stores their average as peakSpeed. networkWatchRunnable polls the connection type every 2 s and
 * restarts the peak search when the type changes. getMaxDownloadSpeed returns peakSpeed scaled by
 * maxLimitRate, which maxLimitRunnable raises from 0 toward 1 after a trigger.
 */
package com.obrevo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MobileNetworkTouchUtils {

    private static final String TAG = "NetworkSpeedUtils";

    /**
     * Counts consecutive stable samples; it changes together with speedSamples in every place, so
     * the list always holds exactly wavePeaceCount speeds.
     */
    public int wavePeaceCount = 0;

    public final Handler handler;
    /**
     * Relative change measured at the previous sample; the next sample compares its own change
     * with this one to judge stability.
     */
    public double lastWaveRate;
    public long lastSampleTime;
    public long lastRxBytes;
    /**
     * Bytes received in the previous sample; reset sets it to 0, which makes the next sample skip
     * the stability test.
     */
    public long lastDataInterval;

    public static int retryDelayMs = 200;
    /**
     * At 200 ms per check, reaching 8 stable samples takes at least about 1.6 s of steady traffic.
     */
    public static int wavePeaceThreshold = 8;
    /**
     * Largest difference between two consecutive relative changes that still counts as stable.
     */
    public static double waveRateThreshold = 0.300d;
    public static double speedRatioLimit = 0.85;
    public static double overflowRatio = 1.5;
    public static double speedWaveLimit = 10;
    /**
     * Divides the squared step in computeMaxLimitRate, so a larger value makes the ramp slower.
     */
    public static BigDecimal rateDivisor = BigDecimal.valueOf(5.82);

    public long downloadSpeed  = 0;
    /**
     * -1 means no peak has been measured yet; getMaxDownloadSpeed returns it unchanged in that
     * case.
     */
    public long peakSpeed = -1;
    public final List<Long> speedSamples = new ArrayList<>();
    public final ConnectivityManager connectivityManager;
    public MobileNetworkTouchUtils.NetWorkType networkType;

    /**
     * The instance is created when getInstance first touches this holder class.
     */
    public static class SingletonHolder {
        public static final MobileNetworkTouchUtils INSTANCE = new MobileNetworkTouchUtils();

        public static MobileNetworkTouchUtils get() {
            return INSTANCE;
        }
    }

    /**
     * Re-posts itself after each sample, so once posted it samples every second until its
     * callbacks are removed.
     */
    public final Runnable speedSampleRunnable = new Runnable() {
        public void run() {
            sampleDownloadSpeed();
            handler.postDelayed(this, 1000);
        }
    };

    public final Runnable peakCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain ends once a peak is found; only start() or a network type change posts it
            // again.
            if (!isSpeedPeak(MobileNetworkTouchUtils.this)) {
                handler.postDelayed(this, retryDelayMs);
            }
        }
    };


    public final Runnable networkWatchRunnable = new Runnable() {
        @Override
        public void run() {
            ConnectivityManager connectivityManager = MobileNetworkTouchUtils.this.getConnectivityManager();
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            NetWorkType type = resolveNetworkType(networkInfo);

            // A null type (disconnected, or neither Wi-Fi nor mobile) also counts as a change. The
            // peak, stable count and samples are cleared, and the pending check is removed first
            // so only one check chain runs.
            if (getNetworkType() != type) {
                WLLog.e(TAG, " : 网络类型 变化了 !!!!!!!!!!!!");
                setPeakSpeed(-1);
                wavePeaceCount = 0;
                speedSamples.clear();
                handler.removeCallbacks(peakCheckRunnable);
                handler.post(peakCheckRunnable);
            }
            setNetworkType(type);
            // Each poll compares against the type stored by the constructor or by the previous
            // poll.
            handler.postDelayed(this, 2000);
        }
    };


    public MobileNetworkTouchUtils() {
        // A main-looper Handler runs all posted checks on one thread, so they never overlap.
        this.handler = new Handler(Looper.getMainLooper());
        // WLCGStartService.appContext must be set before the first getInstance call.
        this.connectivityManager = (ConnectivityManager) WLCGStartService.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        networkType = resolveNetworkType(activeNetworkInfo);
        if (networkType != null) {
            WLLog.e(TAG, "网络类型 lastNetworkType= " + networkType.name());
        }
    }

    public NetWorkType getNetworkType() {
        return networkType;
    }

    public static boolean isSpeedPeak(MobileNetworkTouchUtils _this) {
        return _this.calculateSpeedWaveRate();
    }

    // <editor-fold defaultstate="collapsed" desc="setter getter">

    public static MobileNetworkTouchUtils getInstance() {
        return SingletonHolder.get();
    }

    private Handler getHandler() {
        return handler;
    }

    private ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    private void setNetworkType(NetWorkType networkType) {
        this.networkType = networkType;
    }

    private void setPeakSpeed(long peakSpeed) {
        this.peakSpeed = peakSpeed;
    }

    // </editor-fold>

    public enum NetWorkType {
        WIFI,
        MOBILE
    }

    private void sampleDownloadSpeed() {
        updateDownloadSpeed();
    }

    public final void updateDownloadSpeed() {
        // Speed is bytes × 1000 / elapsed ms: 512000 bytes over 200 ms gives 2560000 bytes/s. When
        // no time has elapsed, the previous speed is kept and division by zero is avoided.
        long nowTime = System.currentTimeMillis();
        long nowRxBytes = TrafficStats.getTotalRxBytes();

        long timeInterval = nowTime - lastSampleTime;
        long dataInterval = nowRxBytes - lastRxBytes;

        if (timeInterval > 0) {
            downloadSpeed = (dataInterval * 1000) / timeInterval;
            WLLog.d(TAG, "Download speed: " + downloadSpeed + " Bytes/sec");
        }
        // The baseline moves forward on every call, so each speed covers only the time since the
        // previous call.
        lastSampleTime = nowTime;
        lastRxBytes = nowRxBytes;
    }

    public void start() {
        // The baseline is taken before the first check is posted, so the first speed covers
        // traffic since start().
        lastSampleTime = System.currentTimeMillis();
        lastRxBytes = TrafficStats.getTotalRxBytes();
        reset();
        handler.post(peakCheckRunnable);
        handler.post(networkWatchRunnable);
    }

    public final void reset() {
        lastWaveRate = 0;
        lastDataInterval = 0;
        wavePeaceCount = 0;
        speedSamples.clear();
        peakSpeed = -1;
        // 1 means no limit, so getMaxDownloadSpeed returns the full peak until a trigger.
        maxLimitRate = 1;
        rateAccumulated = 0;
    }

    public void stop() {
        reset();
        handler.removeCallbacks(peakCheckRunnable);
        handler.removeCallbacks(networkWatchRunnable);
        handler.removeCallbacks(maxLimitRunnable);
    }

    /**
     * Fraction of peakSpeed that getMaxDownloadSpeed returns; rateAccumulated is the growing step
     * used to raise it.
     */
    public double maxLimitRate = 1;
    public double rateAccumulated = 0;

    public final Runnable maxLimitRunnable = new Runnable() {
        public void run() {
            if (maxLimitRate < 1) {
                // Run k adds (0.1k)²/5.82, truncated to 4 decimals: 0.0017, then 0.0085, then
                // 0.0239 in total. The sum passes 1 on about the 12th run, roughly 11.4 s after
                // the trigger.
                double rate = computeMaxLimitRate(maxLimitRate, rateAccumulated += 0.1);
                // Capped at 1; the next run then sees 1 and stops re-posting.
                maxLimitRate = Math.min(rate, 1);
                WLLog.d(TAG,"limitMaxRunnable: : maxLimitRate = " + BigDecimal.valueOf(maxLimitRate).toString());
                getHandler().postDelayed(this, 950);
            }
        }
    };

    public double computeMaxLimitRate(double netRate, double addRate) {
        BigDecimal originRateBigDecimal = BigDecimal.valueOf(netRate);
        // 上涨的速度
        BigDecimal addRateBigDecimal = BigDecimal.valueOf(addRate);
        BigDecimal quadraticRate = addRateBigDecimal.multiply(addRateBigDecimal);
        BigDecimal currentRate = originRateBigDecimal.add(quadraticRate.divide(rateDivisor, 4, RoundingMode.DOWN));
        return currentRate.doubleValue();
    }


    public long getMaxDownloadSpeed(double rate) {
        if (peakSpeed == -1) { return peakSpeed; }
        // A rate of 10 or more drops the limit to 0 and restarts the ramp, so this call itself
        // returns 0. Removing the pending runnable first keeps only one ramp running.
        if (rate >= 10.0) {
            WLLog.d(TAG, "getMaxDownloadSpeed: : maxLimitRate = " + BigDecimal.valueOf(maxLimitRate).toString());
            maxLimitRate = 0;
            rateAccumulated = 0;
            handler.removeCallbacks(maxLimitRunnable);
            handler.postDelayed(maxLimitRunnable, 950);
        }

        // The product is truncated to a whole byte count.
        return (long) (this.peakSpeed * maxLimitRate);
    }


    public final long getAverageSpeed(List<Long>speedSamples) {
        if (speedSamples != null && speedSamples.size() > 0) {
            long speedCount = 0;
            for (long speed : speedSamples) {
                WLLog.e(TAG, " getAverageSpeed: 网速 = " + speed);
                speedCount += speed;
            }
            // Integer division drops the remainder, so samples 100 and 101 average to 100. A null
            // or empty list gives -1, the same value peakSpeed uses for no peak.
            return speedCount / speedSamples.size();
        }
        return -1;
    }

    public final NetWorkType resolveNetworkType(NetworkInfo networkInfo) {
        NetWorkType networkType = null;
        // Returns null when there is no connection or the type is neither Wi-Fi nor mobile; the
        // two type checks cannot both match.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetWorkType.WIFI;
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = NetWorkType.MOBILE;
            }
        }
        return networkType;
    }

    /**
     * 计算网络速度的波峰系数
     */
    public final boolean calculateSpeedWaveRate() {
        long nowTime = System.currentTimeMillis();
        long nowRxBytes = TrafficStats.getTotalRxBytes();

        long timeInterval = nowTime - lastSampleTime;
        long dataInterval = nowRxBytes - lastRxBytes;

        if (timeInterval > 0) {
            downloadSpeed = (dataInterval * 1000) / timeInterval;
            WLLog.d(TAG, "calculateSpeedWaveRate Download speed: " + downloadSpeed/1024 + " K Bytes/sec");
        }

        WLLog.d(TAG, "calculateSpeedWaveRate dataInterval: " + dataInterval);
        WLLog.d(TAG, "calculateSpeedWaveRate lastDataInterval: " + lastDataInterval);
        // A zero previous interval, from the first sample after reset or from no traffic, would
        // divide by zero, so the test is skipped and the count left unchanged.
        if (lastDataInterval != 0) {

            // Relative byte change computed in float: 100000 then 110000 gives 0.1. With
            // lastWaveRate 0.05 the gap is 0.05, which is under 0.3, so the sample counts as
            // stable.
            float waveRateScalar = ((dataInterval - lastDataInterval)*1.0f / lastDataInterval);
            double waveRate = Math.abs(waveRateScalar);
            WLLog.e(TAG, "calculateSpeedWaveRate: waveRate = " + new BigDecimal(waveRate));
            double waveAbs = Math.abs(waveRate - lastWaveRate);
            WLLog.e(TAG, "calculateSpeedWaveRate: waveAbs = " + new BigDecimal(waveAbs));
            if (waveAbs < waveRateThreshold) {
                wavePeaceCount++;
                speedSamples.add(downloadSpeed);
            } else {
                wavePeaceCount = 0;
                speedSamples.clear();
            }
            lastWaveRate = waveRate;
            WLLog.e(TAG, ": wavePeaceCount = " + wavePeaceCount);
        } else {
            WLLog.e(TAG, ": wavePeaceCount 上一次的差值为0 wavePeaceCount 不变!");
        }

        lastSampleTime = nowTime;
        lastRxBytes = nowRxBytes;
        // All three baselines advance even when the stability test was skipped.
        lastDataInterval = dataInterval;

        // The count and samples are not cleared here; only reset(), a network type change or an
        // unstable sample clears them.
        if (wavePeaceCount >= wavePeaceThreshold) {
            // The list now holds at least 8 stable speeds, and their average becomes the peak;
            // returning true ends the peakCheckRunnable chain.
            peakSpeed = getAverageSpeed(speedSamples);
            WLLog.e(TAG, ":  网速到顶, 记录最大值 = " + peakSpeed/1024 + "KB");
            return true;
        }

        return false;
    }

}
