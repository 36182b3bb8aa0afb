/*
 * Fetches a game-node list for one instance and game, decrypts it with the tenant key, and hands
 * the extracted "lines" string to the controller. execute builds the cache key and the request
 * URL, creates a shared HTTP client with 2-second timeouts on first use, and sends a GET whose
 * callbacks wrap this tester and the URL. handleNodeResult is the step that decrypts and parses a
 * response body. A fresh success is stored under cacheKey, while a body passed with isReport set
 * is labelled "cache" in messages and is not stored again. Every decrypt or parse failure ends in
 * controller.onFailure with code 6141.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.listener.ParseIpEventListener;
import com.eldanex.http.TimeOutDns;
import com.obrevo.measurenetwork.entity.CDNInfoEntity;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;

import java.util.List;

import org.json.JSONObject;

/**
 * 游戏节点测速接口
 **/
public final class GameNodeSpeedTester extends NodeDotReporter {
    public final String baseUrl;
    public final String backupUrl;
    public String cacheKey;

    /**
     * randomUrl is given the primary and backup ping hosts and must return at least two entries;
     * the first becomes baseUrl, which execute uses, and the second is kept in backupUrl.
     */
    public GameNodeSpeedTester() {
        List<String> dlList = WLCGConfigUtils.randomUrl(WLCGSDKUrlConstant.PING_URL, WLCGSDKUrlConstant.PING_URL_BACKUP);
        baseUrl = dlList.get(0);
        backupUrl = dlList.get(1);
    }

    /**
     * Decrypts first, then parses. Each stage that yields an empty result reports 6141 and stops
     * there; the message carries the raw body, the exception text (null if nothing was thrown),
     * the tenant key and describeInstance().
     */
    public static void handleNodeResult(GameNodeSpeedTester gameNodeSpeedTester, String url, String res, boolean isReport) {
        String lines = null;
        String decryptResult = null;
        String msg = null;
        try {
            decryptResult = WLCGSignUtils.decryptByAES(res, gameNodeSpeedTester.paramsEntity.getTenantKey(), 8, 0);
            WLLog.debug_d(gameNodeSpeedTester.logTag, "解密新cdn返回：" + decryptResult);
        } catch (Exception e) {
            e.printStackTrace();
            msg = e.toString();
        }

        String msgString = TextUtils.isEmpty(decryptResult) ? WLCGResUtils.INSTANCE.getString(
                com.obrevo.wlcgsdk.R.string.obrevo_game_speed_decrypt_get_node_result_failed,
                isReport ? "cache" : "", res, msg,
                gameNodeSpeedTester.paramsEntity.getTenantKey(),
                gameNodeSpeedTester.describeInstance()
        ) : null;
        if (msgString != null) {
            gameNodeSpeedTester.controller.onFailure(6141, msgString);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(decryptResult);
                // getString throws when "lines" is missing, which skips the 6625 event and leaves
                // lines null. version and timestamp fall back to empty strings through optString.
                // The event is sent as soon as lines is read, even if lines is an empty string
                // that then fails the check below.
                lines = jsonObject.getString("lines");
                String version = jsonObject.optString("version");
                String timestamp = jsonObject.optString("timestamp");
                CDNInfoEntity cdnInfoEntity = new CDNInfoEntity(version, timestamp, url, "gameDeployNodePing");
                ConstantsHolder.eventListener.onEvent(6625,
                        GsonUtils.toJSONString(cdnInfoEntity));
            } catch (Exception e) {
                e.printStackTrace();
                msg = e.toString();
            }

            msgString = TextUtils.isEmpty(lines) ? WLCGResUtils.INSTANCE.getString(
                    com.obrevo.wlcgsdk.R.string.obrevo_game_speed_parse_get_node_result_failed,
                    isReport ? "cache" : "", res, msg,
                    gameNodeSpeedTester.paramsEntity.getTenantKey(),
                    gameNodeSpeedTester.describeInstance()
            ) : null;
            if (msgString != null) {
                gameNodeSpeedTester.controller.onFailure(6141, msgString);
            } else {
                // Only fresh responses are cached, and the value stored is the raw encrypted body
                // rather than the decrypted JSON.
                if (!isReport) {
                    gameNodeSpeedTester.storage.save(gameNodeSpeedTester.cacheKey, res);
                }

                gameNodeSpeedTester.controller.onSuccess(lines);
            }
        }
    }

    @Override
    public final void execute() {
        // cacheKey has to be set before any response is handled, because handleNodeResult saves
        // under it. For example, instanceId 7 and gameId 42 give "wlcg_node_game_contact_new7_42"
        // and the URL baseUrl + "/gameDeployNodePing/mobile/7/42.html".
        this.cacheKey = "wlcg_node_game_contact_new" + this.instanceId + "_" + this.gameId;
        String game_contact_new = String.format("%s/gameDeployNodePing/mobile/%s/" + "%s" + ".html",
                this.baseUrl,
                this.instanceId, this.gameId);
        // The ts query parameter makes each request URL differ by the current millisecond time.
        String status_url = game_contact_new + "?ts=" + System.currentTimeMillis();
        WLLog.debug_d(this.logTag, "----新游戏节点测速接口，使用主地址----");
        GameNodeResultCallback callback = new GameNodeResultCallback(this, status_url);
        WLLog.d(this.logTag, "startRequest " + status_url + " tryCount=" + this.retryHelper.getCurrentTryCount());
        // ipListener is created first because the builder takes it. Both objects are created once
        // and reused on later execute calls, so the 2000 ms connect, write, read and DNS timeouts
        // are fixed when they are first created.
        if (this.ipListener == null) {
            this.ipListener = new ParseIpEventListener();
        }

        if (this.httpRequest == null) {
            this.httpRequest = new CustomizeHttpRequestImpl.Builder().setTimeout_connect(2000L).setTimeout_wirte(2000L).setTimeout_read(2000L).setDns((new TimeOutDns(2000L))).setListener(this.ipListener).create();
        }
        this.httpRequest.get(status_url, new NodeDnsCallback(this, status_url, callback));
    }
}
