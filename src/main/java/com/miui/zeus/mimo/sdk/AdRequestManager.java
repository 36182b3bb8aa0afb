/*
 * Lazily created singleton that accepts ad requests and runs each one on the request thread pool.
 * On that thread it checks network reachability and then takes one of two paths. It either fails
 * the request through its callback and records a diagnosis, or hands the request to the
 * AdRequestExecutor it owns. Failures never reach the caller as exceptions; they arrive as
 * callbacks, log lines and tracker records.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.server.api.AdRequest;

public class AdRequestManager implements AdRequestHandler {

    private static final String TAG = "r2";
    private static AdRequestHandler instance;

    private AdRequestExecutor executor;

    private AdRequestManager() {
        executor = new AdRequestExecutor();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one manager
     * and later calls skip the lock.
     */
    public static AdRequestHandler getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    public static AdRequestExecutor getExecutor(AdRequestManager adRequestManager) {
        return adRequestManager.executor;
    }

    @Override
    public void startRequest(AdRequest adRequest) {
        // All work runs on the pool thread, so startRequest returns at once and the failure
        // callback below fires on that pool thread, not the caller's.
        ThreadPoolManager2.requestExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (adRequest == null) {
                    Logger.error(getTag(), "AdRequest is null");
                    return;
                }
                Logger.info(getTag(), "startRequest");
                try {
                    boolean connected = NetworkUtils2.isNetworkAccessible(AppContext.getAppContext());
                    if (!connected) {
                        Logger.error(getTag(), "network is not accessible");
                        AdRequestCallback onAdLoadCallback = adRequest.callback;
                        if (onAdLoadCallback != null) {
                            onAdLoadCallback.onLoadFailed(new AdError(-1, "no network"));
                        }
                        AdTracker.record(adRequest.positionId,
                            AdDiagnosisRecord.forStep(DiagnosisStep.KEY_FAIL_WHEN_NO_NETWORK));
                        return;
                    }
                    getExecutor(AdRequestManager.this).execute(adRequest);
                    return;
                } catch (Exception e) {
                    // adRequest is non-null here because the null case returned before the try
                    // block; the exception is recorded and logged, but no callback is invoked.
                    AdTracker.record(adRequest.positionId,
                        AdDiagnosisRecord.ofThrowable(DiagnosisStep.KEY_EXCEPTION_WHEN_START_AD_REQUEST, e));
                    Logger.error(getTag(), "getAdResponse exception:", e);
                }
            }
        });
    }
}
