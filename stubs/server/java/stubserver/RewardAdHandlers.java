package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.DataStore.num;
import static stubserver.DataStore.str;

/**
 * Stand-in for the reward-video ad activity (api/activity/v1/platforms/mobile/reward-ad/...):
 * the ad positions and how many rewarded videos a user has watched of the allowed number, a
 * temporary key per user and position before an ad plays, and the reward itself: it is granted
 * only when the request is signed with that key (md5 of the app's sign secret, the sorted signed
 * fields and key=...), the key is used once, and the user is under the limit; a granted reward
 * adds REWARD_MINUTES of play time to the user. Also the free-time page the app shows in a WebView,
 * whose button asks the app for a reward video through its "native" JavaScript interface.
 */
final class RewardAdHandlers {
    private static final String A = "api/activity/v1/platforms/mobile/reward-ad/";
    /** Rewarded videos a user may watch. */
    static final int TOTAL_COUNT = 3;
    /** Play time one watched video earns. */
    static final int REWARD_MINUTES = 15;
    /** The app's sign secret (BusinessRepository.getAdReward), a placeholder in the app. */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    /** The fields the app signs. */
    private static final String[] SIGNED = {"userId", "gameId", "billGroupTag", "adPositionId", "extraData", "timestamp"};

    /** The free-time page here, and the app's address of it that the domain list moves here. */
    static final String PAGE = "fe/mobileTimeRewards/index.html";
    static final String APP_PAGE = "https://static.zennorio.example/game/newAct/test/fe_test/mobileTimeRewards/index.html";
    private static final String PAGE_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Free play time</title></head>"
            + "<body><p>Watch a video to get " + REWARD_MINUTES + " minutes of play time.</p>"
            + "<button onclick=\"window.native.showRewardAd()\">Watch a video</button></body></html>";

    private static final Map<String, Integer> VIEWED = new HashMap<>();
    private static final Map<String, String> KEYS = new HashMap<>();

    private RewardAdHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        r.get(PAGE, q -> new StubServer.FileBody(PAGE_HTML.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8"));

        r.get(A + "config", q -> {
            JsonObject user = authed(s, q);
            q.require("billGroupTag");
            int viewed = viewed(str(user, "userId"));
            JsonObject positions = new JsonObject();
            positions.add("loadingPage", page("loading"));
            positions.add("menuPage", page("menu"));
            positions.add("durationNotEnough", page("no-time"));
            JsonObject o = new JsonObject();
            o.add("adPositionIds", positions);
            o.addProperty("viewedCount", viewed);
            o.addProperty("totalCount", TOTAL_COUNT);
            o.addProperty("isMax", viewed >= TOTAL_COUNT);
            return Json.ok(o);
        });

        r.post(A + "key", q -> {
            JsonObject user = authed(s, q);
            String position = q.require("adPositionId");
            String key = UUID.randomUUID().toString().replace("-", "");
            synchronized (KEYS) {
                KEYS.put(str(user, "userId") + "/" + position, key);
            }
            JsonObject o = new JsonObject();
            o.addProperty("temporaryKey", key);
            return Json.ok(o);
        });

        r.post(A + "reward", q -> {
            JsonObject user = authed(s, q);
            String userId = str(user, "userId");
            String position = q.require("adPositionId");
            q.require("gameId");
            String key;
            synchronized (KEYS) {
                key = KEYS.get(userId + "/" + position);
            }
            if (key == null || !sign(q, key).equals(q.param("sign"))) {
                return Json.fail(4101, "sign mismatch");
            }
            int viewed;
            synchronized (VIEWED) {
                viewed = VIEWED.getOrDefault(userId, 0);
                if (viewed >= TOTAL_COUNT) return Json.fail(4102, "reward limit reached");
                VIEWED.put(userId, ++viewed);
            }
            synchronized (KEYS) {
                KEYS.remove(userId + "/" + position);
            }
            JsonObject fresh = s.addPlayTime(userId, REWARD_MINUTES * 60L, "reward video");
            JsonObject o = new JsonObject();
            o.addProperty("viewedCount", viewed);
            o.addProperty("totalCount", TOTAL_COUNT);
            o.addProperty("isMax", viewed >= TOTAL_COUNT);
            o.addProperty("gameDuration", REWARD_MINUTES);
            o.addProperty("remainLengthOfTime", num(fresh, "remainSeconds") / 60);
            return Json.ok(o);
        });
    }

    /** The domain-list entry that moves the app's free-time page to this server. */
    static JsonObject pageDomain(int port) {
        JsonObject o = new JsonObject();
        o.addProperty("oldDomain", APP_PAGE);
        o.addProperty("newDomain", "http://127.0.0.1:" + port + "/" + PAGE);
        return o;
    }

    private static int viewed(String userId) {
        synchronized (VIEWED) {
            return VIEWED.getOrDefault(userId, 0);
        }
    }

    private static JsonObject page(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("landscape", "reward-" + name + "-landscape");
        o.addProperty("vertical", "reward-" + name + "-vertical");
        return o;
    }

    /** secret&k1=v1&...&key=temporaryKey over the signed fields sorted by name, md5 hex. */
    private static String sign(StubServer.Request q, String key) {
        Map<String, String> sorted = new TreeMap<>();
        for (String name : SIGNED) {
            String value = q.param(name);
            sorted.put(name, value == null ? "" : value);
        }
        StringBuilder sb = new StringBuilder(SIGN_SECRET).append('&');
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user the client's common parameters name, checked against its token. */
    private static JsonObject authed(DataStore s, StubServer.Request q) {
        JsonObject user = s.user(q.require("userId"));
        if (user == null) throw new StubServer.HttpFailure(404, "no such user");
        String token = q.param("token");
        if (token == null || !token.equals(str(user, "token"))) throw new StubServer.HttpFailure(401, "token mismatch");
        return user;
    }
}
