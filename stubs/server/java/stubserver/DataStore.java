package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The stand-in server's records, loaded from the data file: games, feed collections, sub-pages,
 * pages and modules, users (with their play history, time balance, changes, real-name state and
 * reservations). Records change as the app reports: play, real-name registration, reservations.
 * Every method is synchronized: handlers run on several threads.
 */
public final class DataStore {
    private final JsonObject root;

    private DataStore(JsonObject root) {
        this.root = root;
    }

    public static DataStore load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new DataStore(JsonParser.parseString(text).getAsJsonObject());
    }

    private JsonArray array(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }

    /* ---------- games ---------- */

    public synchronized JsonObject game(String gameId) {
        return find(array("games"), "gameId", gameId);
    }

    public synchronized JsonObject gameByAppId(String appId) {
        return find(array("games"), "appId", appId);
    }

    public synchronized JsonObject gameByPackage(String packageName) {
        return find(array("games"), "packageName", packageName);
    }

    public synchronized JsonArray games() {
        return array("games").deepCopy();
    }

    /* ---------- feed ---------- */

    public synchronized JsonObject collection(int id, int secondCategory) {
        for (JsonElement e : array("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "id") == id && num(c, "secondCategory") == secondCategory) return c.deepCopy();
        }
        return null;
    }

    public synchronized JsonObject subPage(String pageId) {
        JsonObject o = find(array("subPages"), "pageId", pageId);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonObject page(String pageId) {
        JsonObject o = find(array("pages"), "pageId", pageId);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonObject module(String moduleId) {
        JsonObject o = find(array("modules"), "moduleId", moduleId);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonArray list(String name) {
        return array(name).deepCopy();
    }

    /* ---------- users ---------- */

    public synchronized JsonObject user(String userId) {
        JsonObject o = find(array("users"), "userId", userId);
        return o == null ? null : o.deepCopy();
    }

    private JsonObject userRecord(String userId) {
        JsonObject o = find(array("users"), "userId", userId);
        if (o == null) throw new StubServer.HttpFailure(404, "no such user " + userId);
        return o;
    }

    /** The user whose id and token match, else null. */
    public synchronized JsonObject login(String userId, String token) {
        JsonObject o = find(array("users"), "userId", userId);
        if (o == null) o = find(array("users"), "fuid", userId);
        if (o == null || !str(o, "token").equals(token)) return null;
        o.addProperty("lastLoginTime", System.currentTimeMillis());
        return o.deepCopy();
    }

    /** The user of an SSO / PC session id (mid + service token), else null. */
    public synchronized JsonObject userByMid(String mid, String serviceToken) {
        JsonObject o = find(array("users"), "mid", mid);
        if (o == null || !str(o, "serviceToken").equals(serviceToken)) return null;
        return o.deepCopy();
    }

    /** Replaces the user's service token with a fresh one and returns it. */
    public synchronized String refreshServiceToken(String mid, String serviceToken) {
        JsonObject o = find(array("users"), "mid", mid);
        if (o == null || !str(o, "serviceToken").equals(serviceToken)) return null;
        String fresh = "st-" + Long.toHexString(Double.doubleToLongBits(Math.random())) + "-" + System.nanoTime();
        o.addProperty("serviceToken", fresh);
        return fresh;
    }

    /**
     * Records a finished play: the game moves to the top of the user's history with its duration
     * added, a non-member's remaining seconds go down, and a consume change is added (its value and
     * game duration in minutes, as the record screens show them).
     */
    public synchronized void recordPlay(String userId, String gameId, long seconds) {
        JsonObject user = userRecord(userId);
        JsonObject game = game(gameId);
        if (game == null) throw new StubServer.HttpFailure(404, "no such game " + gameId);
        JsonArray history = user.has("history") ? user.getAsJsonArray("history") : new JsonArray();
        JsonObject entry = null;
        for (int i = 0; i < history.size(); i++) {
            if (str(history.get(i).getAsJsonObject(), "gameId").equals(gameId)) {
                entry = history.remove(i).getAsJsonObject();
                break;
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("gameId", gameId);
            entry.addProperty("duration", 0);
        }
        entry.addProperty("duration", num(entry, "duration") + seconds);
        entry.addProperty("lastPlayTime", System.currentTimeMillis());
        JsonArray reordered = new JsonArray();
        reordered.add(entry);
        reordered.addAll(history);
        user.add("history", reordered);

        long now = System.currentTimeMillis();
        boolean member = num(user, "membership") == 1 && num(user, "membershipExpireTime") > now;
        if (!member) {
            user.addProperty("remainSeconds", Math.max(0, num(user, "remainSeconds") - seconds));
        }
        JsonObject change = new JsonObject();
        change.addProperty("resourceId", member ? 500 : 1000);
        change.addProperty("resourceName", member ? "member" : "play time");
        change.addProperty("type", 2);
        change.addProperty("timestamp", now);
        change.addProperty("value", seconds / 60);
        change.addProperty("gameId", gameId);
        change.addProperty("gameName", str(game, "name"));
        change.addProperty("startTime", now - seconds * 1000);
        change.addProperty("endTime", now);
        change.addProperty("gameDuration", seconds / 60);
        JsonArray changes = user.has("changes") ? user.getAsJsonArray("changes") : new JsonArray();
        JsonArray newest = new JsonArray();
        newest.add(change);
        newest.addAll(changes);
        user.add("changes", newest);
    }

    /** Adds play time granted to the user (a reward) and its change record (in minutes); returns the updated user. */
    public synchronized JsonObject addPlayTime(String userId, long seconds, String resourceName) {
        JsonObject user = userRecord(userId);
        user.addProperty("remainSeconds", num(user, "remainSeconds") + seconds);
        JsonObject change = new JsonObject();
        change.addProperty("resourceId", 1000);
        change.addProperty("resourceName", resourceName);
        change.addProperty("type", 5);
        change.addProperty("timestamp", System.currentTimeMillis());
        change.addProperty("value", seconds / 60);
        JsonArray changes = user.has("changes") ? user.getAsJsonArray("changes") : new JsonArray();
        JsonArray newest = new JsonArray();
        newest.add(change);
        newest.addAll(changes);
        user.add("changes", newest);
        return user.deepCopy();
    }

    /** Stores the user's real-name data; returns the updated user. */
    public synchronized JsonObject registerRealName(String userId, String name, String identity, long age) {
        JsonObject user = userRecord(userId);
        user.addProperty("realName", true);
        user.addProperty("name", name);
        user.addProperty("identity", identity);
        user.addProperty("age", age);
        user.addProperty("adult", age >= 18);
        return user.deepCopy();
    }

    /** Adds a reservation of the game for the user (by mid); false if it was already there. */
    public synchronized boolean subscribe(String mid, String gameId) {
        JsonObject user = find(array("users"), "mid", mid);
        if (user == null) throw new StubServer.HttpFailure(404, "no such user " + mid);
        JsonArray subs = user.has("subscriptions") ? user.getAsJsonArray("subscriptions") : new JsonArray();
        for (JsonElement e : subs) {
            if (e.getAsString().equals(gameId)) return false;
        }
        subs.add(gameId);
        user.add("subscriptions", subs);
        return true;
    }

    public synchronized boolean isSubscribed(String mid, String gameId) {
        JsonObject user = find(array("users"), "mid", mid);
        if (user == null || !user.has("subscriptions")) return false;
        for (JsonElement e : user.getAsJsonArray("subscriptions")) {
            if (e.getAsString().equals(gameId)) return true;
        }
        return false;
    }

    /* ---------- PC QR login ---------- */

    private final java.util.Map<String, String> qrCodes = new java.util.HashMap<>();

    public synchronized void bindQrCode(String qrCodeId, String deviceInfo) {
        qrCodes.put(qrCodeId, deviceInfo);
    }

    public synchronized boolean isQrCodeBound(String qrCodeId) {
        return qrCodes.containsKey(qrCodeId);
    }

    public synchronized JsonObject userByFuid(String fuid) {
        JsonObject o = find(array("users"), "fuid", fuid);
        return o == null ? null : o.deepCopy();
    }
}
