/*
 * Handles the response to a crash SDK configuration request on behalf of a ConfigFetcher. A
 * successful body is parsed with Gson into a CrashSdkConfigEntity and passed to notifyResult; if
 * parsing throws or yields null, an entity built with -90 is sent instead. A failure retries
 * through the fetcher's retry policy by posting a RetryRunnable on the main handler after 2000 ms.
 * Once the policy allows no more tries, an entity built with -80 is reported.
 */
package unnamed;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;

public final class ConfigRequestCallback extends StringResponseCallback {
    public final ConfigFetcher fetcher;

    public ConfigRequestCallback(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void handleSuccess(String body) {
        WLLog.d(ConfigFetcher.TAG, "getConfig success");

        if (CrashCatchFactory.getInstance().isDebugMode()) {
            LogHelper.log("debugmode--->getConfig result=", body, ConfigFetcher.TAG);
        }
        CrashSdkConfigEntity config = null;
        try {
            config = (CrashSdkConfigEntity) GsonUtils.parseObject(body, CrashSdkConfigEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != config) {
            fetcher.notifyResult(config);
        } else {
            fetcher.notifyResult(new CrashSdkConfigEntity(-90));
        }
    }

    @Override
    public final void handleFailure(int statusCode, String errorBody) {
        WLLog.d(ConfigFetcher.TAG, "getConfig failed," + "currentCount=" + fetcher.retryPolicy.getCurrentTryCount() + ",code=" + statusCode + ",msg=" + errorBody);
        // The retry count lives in the fetcher's policy, so it carries across the repeated
        // attempts that report back to this callback.
        if (fetcher.retryPolicy.canTryAgain()) {
            fetcher.retryPolicy.doTryAgain();
            // RetryRunnable is given this same callback, so the retried request reports its result
            // here.
            RetryRunnable retryRunnable = new RetryRunnable(this);
            MainHandlerHolder.mainHandler.postDelayed(retryRunnable, 2000L);
        } else {
            fetcher.notifyResult(new CrashSdkConfigEntity(-80));
        }
    }
}
