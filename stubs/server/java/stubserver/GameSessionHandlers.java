package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.DataStore.num;
import static stubserver.DataStore.str;

/**
 * Stand-in for the game-session API the engine (com.cloud.core.request.CloudServerClient) calls:
 * node queue lengths, the queue for a game resource, start, play-time billing, end, quit queue,
 * back, and clearing a user's queues. A user waits a few polls in the queue, then gets a ticket
 * and the signed start message the SDK checks (auth = AES of the session fields with the SDK's
 * qualifier key, verify = md5 of auth). Billing counts play time against the user's remaining
 * seconds; members are not charged.
 */
final class GameSessionHandlers {
    private static final String M = "api/v1/platforms/mobile/";
    /** Polls a user waits in the queue when the game names no "queueLength". */
    static final int DEFAULT_QUEUE_LENGTH = 2;
    /** The SDK's qualifier key (AesCryptoUtil.QUALIFIER_NAME, key mode 2). */
    static final String QUALIFIER = "QUALIFIER_SALT_PLACEHOLDER";

    /** One user's queue and play of one game. */
    static final class Session {
        final String userId;
        final String gameId;
        final String connectionId = UUID.randomUUID().toString();
        final String sessionId = "session-" + UUID.randomUUID();
        final String recordId = "record-" + UUID.randomUUID();
        String nodeId = "";
        int queueLeft;
        long startTime = -1;
        long billedUntil = -1;

        Session(String userId, String gameId, int queueLength) {
            this.userId = userId;
            this.gameId = gameId;
            this.queueLeft = queueLength;
        }
    }

    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();

    private GameSessionHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        // Queue lengths of the nodes the speed test found, in the order sent.
        r.post(M + "games/{gameId}/stat-queue", q -> {
            JsonObject game = game(s, q);
            int length = queueLength(game);
            JsonArray out = new JsonArray();
            JsonArray nodes = q.json.has("nodes") ? q.json.getAsJsonArray("nodes") : new JsonArray();
            for (JsonElement node : nodes) {
                JsonObject o = new JsonObject();
                o.addProperty("node", node.getAsString());
                o.addProperty("waitingNum", length);
                o.addProperty("ordinaryQueueLength", length);
                o.addProperty("memberQueueLength", 0);
                o.addProperty("ordinaryNeedWaitSeconds", length * 2L);
                o.addProperty("memberNeedWaitSeconds", 0);
                o.addProperty("nodeDisplayStatus", 1);
                out.add(o);
            }
            return Json.ok(out);
        });

        // The queue: each poll moves the user one place up; at the front a ticket and the start
        // message are handed out.
        r.post(M + "games/{gameId}/get-resource", q -> {
            JsonObject game = game(s, q);
            JsonObject user = user(s, q, q.require("userId"));
            if (!member(user) && num(user, "remainSeconds") <= 0) {
                return Json.fail(4003, "no play time left");
            }
            Session session;
            synchronized (SESSIONS) {
                String key = key(str(user, "userId"), str(game, "gameId"));
                session = SESSIONS.get(key);
                String connectionId = q.param("connectionId");
                if (session == null || connectionId == null || !connectionId.equals(session.connectionId)) {
                    session = new Session(str(user, "userId"), str(game, "gameId"), queueLength(game));
                    SESSIONS.put(key, session);
                } else if (session.queueLeft > 0) {
                    session.queueLeft--;
                }
                String nodeIds = q.param("extEndpointInfo");
                if (nodeIds != null && session.nodeId.isEmpty()) session.nodeId = firstNode(nodeIds);
            }
            return Json.ok(resource(game, user, session, q.param("resolution")));
        });

        r.post(M + "users/{userId}/games/{gameId}/start", q -> {
            JsonObject user = user(s, q, q.require("userId"));
            JsonObject game = game(s, q);
            Session session = session(str(user, "userId"), str(game, "gameId"));
            if (session == null || session.queueLeft > 0) throw new StubServer.HttpFailure(409, "not at the front of the queue");
            long now = System.currentTimeMillis();
            session.startTime = now;
            session.billedUntil = now;
            JsonObject o = playTime(game, user, 0);
            o.addProperty("message", "success");
            return Json.ok(o);
        });

        // Play-time billing: the time since the last bill is counted against the user.
        r.post(M + "users/{userId}/games/{gameId}/billing", q -> {
            JsonObject user = user(s, q, q.require("userId"));
            JsonObject game = game(s, q);
            Session session = session(str(user, "userId"), str(game, "gameId"));
            if (session == null || session.startTime < 0) return Json.fail(4004, "no game running");
            long now = System.currentTimeMillis();
            long seconds = Math.max(0, (now - session.billedUntil) / 1000);
            session.billedUntil += seconds * 1000;
            if (seconds > 0) s.recordPlay(str(user, "userId"), str(game, "gameId"), seconds);
            JsonObject fresh = s.user(str(user, "userId"));
            JsonObject o = playTime(game, fresh, 0);
            long left = member(fresh) ? -1 : num(fresh, "remainSeconds") * 1000;
            o.addProperty("leftMillis", left > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) left);
            o.addProperty("message", left == 0 ? "no play time left" : "success");
            if (left == 0) o.addProperty("kickUserMsg", "no play time left");
            return Json.ok(o);
        });

        r.post(M + "users/{userId}/games/{gameId}/end", q -> {
            JsonObject user = user(s, q, q.require("userId"));
            JsonObject game = game(s, q);
            Session session;
            synchronized (SESSIONS) {
                session = SESSIONS.remove(key(str(user, "userId"), str(game, "gameId")));
            }
            if (session != null && session.startTime >= 0) {
                long seconds = Math.max(0, (System.currentTimeMillis() - session.billedUntil) / 1000);
                if (seconds > 0) s.recordPlay(str(user, "userId"), str(game, "gameId"), seconds);
            }
            JsonObject o = playTime(game, s.user(str(user, "userId")), 0);
            o.addProperty("message", "success");
            return Json.ok(o);
        });

        r.post(M + "games/{gameId}/quit-queue", q -> {
            String connectionId = q.require("connectionId");
            synchronized (SESSIONS) {
                SESSIONS.values().removeIf(session -> session.connectionId.equals(connectionId) && session.startTime < 0);
            }
            return Json.ok(new JsonPrimitive("success"));
        });

        r.post(M + "games/{gameId}/back", q -> {
            q.require("connectionId");
            return Json.ok(new JsonPrimitive("success"));
        });

        StubServer.Handler clear = q -> {
            String userId = user(s, q, q.require("userId")).get("userId").getAsString();
            synchronized (SESSIONS) {
                SESSIONS.values().removeIf(session -> session.userId.equals(userId) && session.startTime < 0);
            }
            return Json.ok(new JsonPrimitive("success"));
        };
        r.post(M + "users/{userId}/clear", clear);
        r.post(M + "users/{userId}/clear-all", q -> {
            String userId = user(s, q, q.require("userId")).get("userId").getAsString();
            synchronized (SESSIONS) {
                SESSIONS.values().removeIf(session -> session.userId.equals(userId));
            }
            return Json.ok(new JsonPrimitive("success"));
        });
    }

    /** The running session of a user and game, for tests; null when there is none. */
    static Session session(String userId, String gameId) {
        synchronized (SESSIONS) {
            return SESSIONS.get(key(userId, gameId));
        }
    }

    private static String key(String userId, String gameId) {
        return userId + "/" + gameId;
    }

    private static JsonObject game(DataStore s, StubServer.Request q) {
        JsonObject g = s.game(q.require("gameId"));
        if (g == null) throw new StubServer.HttpFailure(404, "no such game");
        return g;
    }

    private static JsonObject user(DataStore s, StubServer.Request q, String userId) {
        JsonObject user = s.user(userId);
        if (user == null) throw new StubServer.HttpFailure(404, "no such user");
        String token = q.param("token");
        if (token == null || !token.equals(str(user, "token"))) throw new StubServer.HttpFailure(401, "token mismatch");
        return user;
    }

    private static boolean member(JsonObject user) {
        return num(user, "membership") == 1 && num(user, "membershipExpireTime") > System.currentTimeMillis();
    }

    private static int queueLength(JsonObject game) {
        return game.has("queueLength") ? (int) num(game, "queueLength") : DEFAULT_QUEUE_LENGTH;
    }

    /**
     * The first node id the queue request carries: its endpoint info is the SDK's JSON with
     * "sortNodes", or a JSON array of ids, or the id itself.
     */
    private static String firstNode(String nodeIds) {
        String t = nodeIds.trim();
        if (t.startsWith("{")) {
            JsonObject o = com.google.gson.JsonParser.parseString(t).getAsJsonObject();
            if (!o.has("sortNodes")) return "";
            t = o.get("sortNodes").toString();
        }
        if (t.startsWith("[")) {
            JsonArray a = com.google.gson.JsonParser.parseString(t).getAsJsonArray();
            return a.size() == 0 ? "" : a.get(0).getAsString();
        }
        return t;
    }

    private static JsonObject playTime(JsonObject game, JsonObject user, int leftMillis) {
        long remain = member(user) ? Integer.MAX_VALUE : num(user, "remainSeconds");
        JsonObject o = new JsonObject();
        o.addProperty("gameId", str(game, "gameId"));
        o.addProperty("userId", str(user, "userId"));
        o.addProperty("availablePlayMinutes", (int) Math.min(Integer.MAX_VALUE, remain / 60));
        o.addProperty("availablePlaySeconds", remain);
        o.addProperty("leftMillis", leftMillis);
        return o;
    }

    private static JsonObject resource(JsonObject game, JsonObject user, Session session, String resolution) {
        JsonObject o = new JsonObject();
        String gameId = str(game, "gameId");
        o.addProperty("gameId", gameId);
        o.addProperty("userId", str(user, "userId"));
        o.addProperty("connectionId", session.connectionId);
        o.addProperty("queue", session.queueLeft);
        o.addProperty("queueLength", session.queueLeft);
        o.addProperty("memberQueueLength", 0);
        o.addProperty("approximationWaitingSeconds", session.queueLeft * 2L);
        o.addProperty("memberSavedSeconds", 0);
        o.addProperty("vendorId", 1);
        o.addProperty("dispatchResultReason", "");
        o.addProperty("queueFrom", "0");
        if (session.queueLeft > 0) {
            o.addProperty("state", "GR_QUEUE");
            o.addProperty("ticket", "");
            return o;
        }
        o.addProperty("state", "GR_PLAYING");
        o.addProperty("ticket", "ticket-" + session.connectionId);
        JsonObject custom = new JsonObject();
        custom.addProperty("weiling.sessionId", session.sessionId);
        custom.addProperty("weiling.provider", "obrevo");
        custom.addProperty("weiling.sdkMsg", sdkMsg(game, user, session, resolution));
        custom.addProperty("weiling.gsId", "gs-1");
        custom.addProperty("weiling.traceId", UUID.randomUUID().toString());
        custom.addProperty("weiling.nodeId", session.nodeId);
        custom.addProperty("weiling.recordid", session.recordId);
        custom.addProperty("weiling.gameId", gameId);
        custom.addProperty("weiling.isPreopen", "0");
        custom.addProperty("weiling.concurrent", "0");
        // The older play screen bills with this as the vendor id (PlayGameViewModel.BillingTask).
        custom.addProperty("vendorCode", str(game, "vendorSourceId"));
        JsonObject sdkParams = new JsonObject();
        sdkParams.addProperty("gameId", gameId);
        sdkParams.addProperty("vendorId", 1);
        sdkParams.addProperty("userId", str(user, "userId"));
        sdkParams.add("customData", custom);
        o.add("customData", custom.deepCopy());
        o.add("sdkParams", sdkParams);
        return o;
    }

    /**
     * The start message the SDK verifies and decrypts: the session fields under their short keys
     * (l report url, h host, c codec, r record, t tenant, i instance, n node, g game, u user,
     * d device, mr region, gi game server, gsIp/tcpPort/m where the game server is and its token,
     * qualityEnhancement the picture enhancement the game offers).
     */
    static String sdkMsg(JsonObject game, JsonObject user, Session session, String resolution) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("l", "http://127.0.0.1/report");
        fields.put("h", "http://127.0.0.1/host");
        fields.put("c", "18");
        fields.put("r", session.recordId);
        fields.put("t", "tenant-stub");
        fields.put("i", "instance-" + session.connectionId);
        fields.put("n", session.nodeId);
        fields.put("ext", "");
        fields.put("g", str(game, "gameId"));
        fields.put("u", str(user, "userId"));
        fields.put("d", str(user, "fuid"));
        fields.put("mr", "local");
        fields.put("gi", "gs-1");
        fields.put("gsIp", "127.0.0.1");
        fields.put("tcpPort", "7000");
        fields.put("m", "gsm-" + session.connectionId);
        // Picture enhancement on: the SDK reports its levels (6449), the list the play screen reads.
        fields.put("qualityEnhancement", "1");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (plain.length() > 0) plain.append('&');
            plain.append(e.getKey()).append('=').append(e.getValue());
        }
        String auth = encrypt(plain.toString());
        JsonObject msg = new JsonObject();
        msg.addProperty("auth", auth);
        msg.addProperty("verify", md5(auth));
        msg.addProperty("limitCode", 0);
        msg.addProperty("provide", "obrevo");
        msg.addProperty("schemeType", "X86".equalsIgnoreCase(str(game, "architecture")) ? "X86" : "ARM");
        msg.addProperty("webRtcPort", 0);
        msg.addProperty("packedData", "");
        msg.addProperty("resolution", resolution == null || resolution.isEmpty() ? "1920x1080" : resolution);
        msg.addProperty("playerId", str(user, "userId"));
        msg.addProperty("playerRole", 0);
        msg.addProperty("isPreopen", 0);
        return msg.toString();
    }

    /** AES/CBC of the SDK with the qualifier key (SdkConfigHandlers.aes of its md5), in Base64. */
    static String encrypt(String plain) {
        return SdkConfigHandlers.aes(md5(QUALIFIER), plain);
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
