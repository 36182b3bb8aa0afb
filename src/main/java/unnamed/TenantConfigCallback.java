package unnamed;

import android.content.Context;

import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import com.eldanex.storage.StorageProtol;

/**
 * Result of the quality-blacklist request of one tenant and game (TenantConfigFetcher): the device
 * models (";"-separated) on which quality enhancement stays off for this game are stored under
 * "qualityEnhancement_black_{tenantKey}_{gameId}", where GameParamImpl.checkQualityEnhancement
 * reads them. A failed request keeps what was stored before.
 */
public final class TenantConfigCallback extends StringResponseCallback {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetTenantConfig");
    public final Context context;
    public final String tenantKey;
    public final String gameId;

    public TenantConfigCallback(Context context, String tenantKey, String gameId) {
        this.context = context;
        this.tenantKey = tenantKey;
        this.gameId = gameId;
    }

    @Override
    public void handleSuccess(String responseBodyString) {
        String key = String.format("qualityEnhancement_black_%s_%s", tenantKey, gameId);
        String blacklist = responseBodyString == null ? "" : responseBodyString.trim();
        WLLog.d(TAG, "requestQualityBlacklist " + key + ":" + blacklist);
        StorageProtol storage = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting");
        if (storage != null) {
            storage.save(key, blacklist);
        }
    }

    @Override
    public void handleFailure(int code, String message) {
        WLLog.e(TAG, "requestQualityBlacklist fail, code=" + code + ", message=" + message);
    }
}
