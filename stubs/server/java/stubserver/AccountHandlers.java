package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static stubserver.DataStore.num;
import static stubserver.DataStore.str;

/**
 * SSO login, the PC host (QR binding, Game Center authorisation, token refresh), the orders host
 * (Game Center reservations) and the game-id exchange host.
 */
final class AccountHandlers {
    /** Key and cipher of the app's CryptoHelper for the SSO answer. */
    static final String SSO_KEY = "PLACEHOLDER_KEY_";
    static final String SSO_CIPHER = "AES/ECB/PKCS5Padding";

    private AccountHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        // SSO: the request carries mid and service token; the answer is the encrypted login result.
        r.post("api/sso/login", q -> {
            JsonObject user = s.userByMid(q.require("mid"), q.require("miservicetoken"));
            JsonObject result = new JsonObject();
            if (user == null) {
                result.addProperty("code", 401);
            } else {
                result.addProperty("code", 0);
                result.addProperty("uuid", num(user, "fuid"));
                result.addProperty("st", str(user, "serviceToken"));
                result.addProperty("pt", str(user, "passToken"));
                result.addProperty("nickname", str(user, "nickName"));
                result.addProperty("headimgurl", str(user, "headImgTs"));
                result.addProperty("sex", 0);
            }
            return new com.google.gson.JsonPrimitive(encrypt(result.toString()));
        });

        // QR login of the PC client: the app binds a QR code id to the device, the PC polls it.
        r.post("api/pc/qrcode/bind", q -> {
            String qrCodeId = q.require("qrCodeId");
            s.bindQrCode(qrCodeId, q.json.has("deviceInfo") ? q.json.get("deviceInfo").toString() : "");
            return Json.ok(new com.google.gson.JsonPrimitive(qrCodeId));
        });

        r.post("api/pc/qrcode/check", q -> {
            String qrCodeId = q.require("qrCodeId");
            JsonObject o = new JsonObject();
            o.addProperty("qrCodeId", qrCodeId);
            o.addProperty("status", s.isQrCodeBound(qrCodeId) ? 1 : 0);
            return Json.ok(o);
        });

        r.post("api/pc/auth/check", q -> {
            JsonObject user = s.userByMid(q.require("mid"), q.require("serviceToken"));
            JsonObject o = new JsonObject();
            o.addProperty("status", user == null ? 0 : 1);
            o.addProperty("uid", user == null ? 0 : num(user, "fuid"));
            o.addProperty("autoLogin", user != null);
            if (user != null) o.addProperty("serviceToken", str(user, "serviceToken"));
            return Json.ok(o);
        });

        r.post("api/pc/auth/notify", q -> {
            JsonObject user = s.userByMid(q.require("mid"), q.require("serviceToken"));
            if (user == null) return Json.fail(401, "not signed in");
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            return Json.ok(o);
        });

        r.post("api/pc/token/refresh", q -> {
            JsonObject user = s.userByFuid(q.require("uid"));
            if (user == null) return Json.fail(404, "no such user");
            String fresh = s.refreshServiceToken(str(user, "mid"), q.require("token"));
            if (fresh == null) return Json.fail(401, "token mismatch");
            JsonObject o = new JsonObject();
            o.addProperty("passToken", str(user, "passToken"));
            o.addProperty("serviceToken", fresh);
            return Json.ok(o);
        });

        // Game Center reservations: errCode 0 is success here.
        r.post("subscribeapi/make", q -> {
            String gameId = q.require("gameId");
            if (s.game(gameId) == null) return Json.gc(404, "no such game", null);
            boolean added = s.subscribe(q.require("mid"), gameId);
            return Json.gc(0, added ? "subscribed" : "already subscribed", null);
        });

        r.post("subscribeapi/status", q -> {
            String mid = q.require("mid");
            JsonArray status = new JsonArray();
            if (q.json.has("gameIds")) {
                for (JsonElement id : q.json.getAsJsonArray("gameIds")) status.add(s.isSubscribed(mid, id.getAsString()));
            }
            return Json.gc(0, "ok", status);
        });

        r.get("api/gameid/exchange", q -> {
            String id = q.require("gameId");
            JsonObject g = s.game(id);
            if (g == null) g = s.gameByAppId(id);
            if (g == null) return Json.fail(404, "no such game");
            JsonObject o = new JsonObject();
            o.addProperty("gameId", num(g, "gameId"));
            o.addProperty("appId", num(g, "appId"));
            o.addProperty("devAppId", num(g, "devAppId"));
            o.addProperty("extId", num(g, "extId"));
            o.addProperty("packageName", str(g, "packageName"));
            o.addProperty("gameName", str(g, "name"));
            o.addProperty("devAppIdStr", String.valueOf(num(g, "devAppId")));
            return Json.ok(o);
        });
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(SSO_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SSO_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
