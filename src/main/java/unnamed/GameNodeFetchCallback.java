/*
 * Handles the outcome of a game node request. A successful response is cached under the request's
 * key and then processed. A failure falls back to the cached response unless the server answered
 * 404. With no usable cache, error 6141 goes to the request's callback with a localized message.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class GameNodeFetchCallback implements ResultCallback2 {
    public final GameNodeRequest owner;

    public GameNodeFetchCallback(GameNodeRequest gameNodeRequest) {
        owner = gameNodeRequest;
    }

    @Override
    public final void onSuccess(String nodeAddresses) {
        owner.cache.save(owner.cacheKey, nodeAddresses);
        owner.handleNodes(nodeAddresses, false);
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        //请求获取 接口的地址和主地址都失败
        WLLog.e(owner.tag, "error code=" + errorCode + " msg=" + errorMessage + ",will get GameNodeContact from cache");
        String gameNodeContact = null;
        // A 404 drops the cached entry and leaves the fallback empty, so stale nodes are not
        // reused; any other code tries the cache.
        if (errorCode == 404) {
            owner.cache.remove(owner.cacheKey);
        } else {
            gameNodeContact = owner.cache.getString(owner.cacheKey);
        }
        if (TextUtils.isEmpty(gameNodeContact)) {
            WLLog.debug_d(owner.tag,"----旧游戏节点测速接口，主备地址都失败，缓存数据也是空----");
            WLLog.e(owner.tag, "cache gameNodeContact is empty!!!!");
            owner.callback.onError(6141, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed, errorCode, errorMessage, owner.describeRequest()));
        } else {
            WLLog.debug_d(owner.tag,"----旧游戏节点测速接口，主备地址都失败，使用缓存数据----");
            // Marks the data source so later handling can tell these nodes came from the cache.
            owner.dataSource = "from cache";
            owner.handleNodes(gameNodeContact, false);
        }
    }
}
