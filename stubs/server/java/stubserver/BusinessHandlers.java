package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.DataStore.num;
import static stubserver.DataStore.str;

/** The cloud business host (api/v1|v2/platforms/...): account, feed pages, games, records. */
final class BusinessHandlers {
    private static final String M = "api/v1/platforms/mobile/";

    private BusinessHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        r.post(M + "users/login", q -> {
            JsonObject user;
            if ("1".equals(q.param("verifyType"))) {
                user = s.userByMid(q.require("openId"), q.require("session"));
            } else {
                user = s.login(q.require("userId"), q.require("token"));
            }
            if (user == null) {
                return Json.fail(1001, "login rejected");
            }
            JsonObject info = new JsonObject();
            info.addProperty("realName", user.has("realName") && user.get("realName").getAsBoolean());
            info.addProperty("mid", str(user, "mid"));
            info.addProperty("userId", str(user, "fuid"));
            info.addProperty("token", str(user, "token"));
            info.addProperty("code", 1000);
            info.addProperty("message", "success");
            return Json.ok(info);
        });

        r.get(M + "users/status", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(user, "userId"));
            o.addProperty("realName", bool(user, "realName"));
            o.addProperty("adult", bool(user, "adult"));
            o.addProperty("banned", bool(user, "banned"));
            return Json.ok(o);
        });

        StubServer.Handler userInfo = q -> Json.ok(userInfo(authed(s, q, q.require("userId"))));
        r.get("api/v2/platforms/mobile/cloud/users/{userId}", userInfo);
        r.get("api/v2/platforms/mobile/cloud/users/{userId}/membership", userInfo);

        r.get(M + "users/{userId}/menu/vip", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            JsonObject o = userInfo(user);
            return Json.ok(o);
        });

        r.get(M + "users/{userId}/cloud/online/games/history", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            int size = q.intParam("size", 20);
            JsonArray history = user.has("history") ? user.getAsJsonArray("history") : new JsonArray();
            JsonArray items = new JsonArray();
            long id = 1;
            for (JsonElement e : history) {
                if (items.size() >= size) break;
                JsonObject h = e.getAsJsonObject();
                JsonObject game = s.game(str(h, "gameId"));
                if (game == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("itemType", 1);
                item.addProperty("gameId", str(game, "gameId"));
                item.addProperty("gameName", str(game, "name"));
                item.addProperty("staticIconUrl", str(game, "icon"));
                // Minutes, as the recent-games rows format it (the data file counts seconds).
                item.addProperty("totalGameDuration", num(h, "duration") / 60);
                item.addProperty("id", id++);
                item.addProperty("gameStatus", 1);
                item.addProperty("headImageUrl", str(game, "banner"));
                item.addProperty("liveIconUrl", str(game, "icon"));
                item.addProperty("architecture", game.has("architecture") ? str(game, "architecture") : "ARM");
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("page", 1);
            o.addProperty("pageSize", size);
            o.addProperty("count", history.size());
            o.add("gameHistory", items);
            return Json.ok(o);
        });

        r.get(M + "users/{userId}/resources/changes/pageable", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            int page = q.intParam("page", 1);
            String resourceId = q.param("resourceId");
            java.util.List<String> resourceIds = resourceId == null || resourceId.isEmpty()
                    ? null : java.util.Arrays.asList(resourceId.split(","));
            JsonArray all = new JsonArray();
            if (user.has("changes")) {
                for (JsonElement e : user.getAsJsonArray("changes")) {
                    JsonObject c = e.getAsJsonObject();
                    if (resourceIds == null || resourceIds.contains(str(c, "resourceId"))) all.add(c);
                }
            }
            int size = 10;
            JsonObject o = new JsonObject();
            o.addProperty("page", page);
            o.addProperty("totalPage", (all.size() + size - 1) / size);
            o.add("changes", Json.page(all, page, size));
            return Json.ok(o);
        });

        r.post(M + "real-name/register", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            String name = q.require("name");
            String identity = q.param("identity") != null ? q.param("identity") : q.require("idCard");
            if (!identity.matches("\\d{17}[\\dXx]")) {
                JsonObject o = new JsonObject();
                o.addProperty("retCode", 1);
                o.addProperty("msg", "identity number is not valid");
                return Json.ok(o);
            }
            int birthYear = Integer.parseInt(identity.substring(6, 10));
            long age = java.time.Year.now().getValue() - birthYear;
            JsonObject updated = s.registerRealName(str(user, "userId"), name, identity, age);
            JsonObject o = new JsonObject();
            o.addProperty("retCode", 0);
            o.addProperty("msg", "success");
            o.addProperty("adult", bool(updated, "adult"));
            o.addProperty("age", age);
            o.addProperty("identity", mask(identity));
            o.addProperty("name", maskName(name));
            return Json.ok(o);
        });

        r.get(M + "users/{userId}/real-name", q -> {
            JsonObject user = authed(s, q, q.require("userId"));
            JsonObject o = new JsonObject();
            boolean realName = bool(user, "realName");
            o.addProperty("realName", realName);
            o.addProperty("name", realName ? maskName(str(user, "name")) : "");
            o.addProperty("identity", realName ? mask(str(user, "identity")) : "");
            o.addProperty("age", realName ? num(user, "age") : -1);
            o.addProperty("adult", !realName || bool(user, "adult"));
            return Json.ok(o);
        });

        r.get(M + "resources/pages/{pageId}", q -> {
            JsonObject page = s.page(q.require("pageId"));
            if (page == null) return Json.fail(404, "no such page");
            int pageNo = q.intParam("page", 1);
            int size = q.intParam("size", 10);
            JsonArray modules = new JsonArray();
            for (JsonElement id : page.getAsJsonArray("modules")) {
                JsonObject module = s.module(id.getAsString());
                if (module != null) modules.add(feedModule(s, module));
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", modules.size());
            o.add("moduleList", Json.page(modules, pageNo, size));
            o.addProperty("isLastPage", pageNo * size >= modules.size());
            return Json.ok(o);
        });

        r.get(M + "resources/modules/{pageId}/games", q -> {
            JsonObject module = s.module(q.require("pageId"));
            if (module == null) return Json.fail(404, "no such module");
            int pageNo = q.intParam("page", 1);
            int size = q.intParam("size", 20);
            JsonArray games = new JsonArray();
            for (JsonElement id : module.getAsJsonArray("games")) {
                JsonObject game = s.game(id.getAsString());
                if (game != null) games.add(gameItem(game));
            }
            JsonObject o = new JsonObject();
            o.addProperty("moduleId", num(module, "moduleId"));
            o.addProperty("moduleType", num(module, "moduleType"));
            o.addProperty("moduleName", str(module, "moduleName"));
            o.addProperty("totalCount", games.size());
            o.add("resourceList", Json.page(games, pageNo, size));
            return Json.ok(o);
        });

        r.get(M + "resources/header", q -> Json.ok(s.list("tabs")));

        r.get(M + "games/popular", q -> {
            int pageNo = q.intParam("page", 1);
            int size = q.intParam("size", 20);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.games()) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("gameId", str(g, "gameId"));
                item.addProperty("gameName", str(g, "name"));
                item.addProperty("icon", str(g, "icon"));
                item.addProperty("brief", str(g, "brief"));
                item.addProperty("architecture", g.has("architecture") ? str(g, "architecture") : "ARM");
                all.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("moduleName", "popular");
            o.addProperty("displayContent", 0);
            o.addProperty("totalCount", all.size());
            o.add("gameList", Json.page(all, pageNo, size));
            return Json.ok(o);
        });

        r.get(M + "store/shelves/v2/{shelfId}", q -> Json.ok(s.list("shelves")));

        // A shelf's goods (price strategy and sku, the data file's "goods") and the orders placed
        // for them, kept while the server runs. Every order stays waiting: nothing here takes a
        // payment, and the WeChat stand-in the app hands orders to leaves them unpaid.
        r.post(M + "store/shelves/{shelfId}", q -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : s.list("goods")) {
                if (q.require("shelfId").equals(str(e.getAsJsonObject(), "shelfId"))) goods.add(e);
            }
            return Json.ok(goods);
        });
        Map<String, JsonObject> orders = new ConcurrentHashMap<>();
        AtomicInteger nextOrderId = new AtomicInteger(1);
        r.post(M + "users/{userId}/orders", q -> {
            String userId = q.require("userId");
            authed(s, q, userId);
            for (JsonElement e : s.list("goods")) {
                JsonObject price = e.getAsJsonObject().getAsJsonObject("priceStrategy");
                JsonObject sku = e.getAsJsonObject().getAsJsonObject("sku");
                if (!q.require("priceStrategyId").equals(str(price, "id")) || !q.require("skuId").equals(str(sku, "id"))) continue;
                JsonObject order = new JsonObject();
                order.addProperty("orderId", nextOrderId.getAndIncrement());
                order.addProperty("amount", num(price, "listPrice"));
                order.addProperty("listPrice", num(price, "listPrice"));
                order.addProperty("strikePrice", num(price, "strikePrice"));
                order.addProperty("currency", str(price, "currency"));
                order.addProperty("placeId", str(price, "placeId"));
                order.addProperty("quantity", 1);
                order.addProperty("createTimestamp", System.currentTimeMillis());
                order.addProperty("tpUserId", str(q.json, "tpUserId"));
                order.addProperty("userId", userId);
                order.addProperty("itemName", str(sku, "name"));
                order.addProperty("platform", str(q.json, "platform"));
                orders.put(userId + "/" + str(order, "orderId"), order);
                return Json.ok(order);
            }
            return Json.fail(404, "no such goods");
        });
        r.get(M + "users/{userId}/orders/{orderId}", q -> {
            String userId = q.require("userId");
            authed(s, q, userId);
            JsonObject order = orders.get(userId + "/" + q.require("orderId"));
            if (order == null) return Json.fail(404, "no such order");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"amount", "currency", "itemName", "placeId", "platform", "quantity", "tpUserId", "userId"}) {
                o.add(key, order.get(key));
            }
            o.addProperty("id", num(order, "orderId"));
            o.addProperty("coupon1", 0);
            o.addProperty("pay", 0);
            o.addProperty("latestTimestamp", num(order, "createTimestamp"));
            o.addProperty("status", "waiting");
            return Json.ok(o);
        });

        r.get(M + "games/{gameId}", q -> {
            JsonObject g = game(s, q);
            JsonObject o = new JsonObject();
            o.addProperty("gameId", str(g, "gameId"));
            o.addProperty("packageName", str(g, "packageName"));
            o.addProperty("age", num(g, "age"));
            o.addProperty("publisherName", str(g, "publisher"));
            o.addProperty("versionName", str(g, "versionName"));
            o.addProperty("introduction", str(g, "introduction"));
            o.addProperty("changeLog", str(g, "changeLog"));
            o.add("permissions", g.has("permissions") ? g.get("permissions") : new JsonArray());
            o.addProperty("privacyUrl", str(g, "privacyUrl"));
            o.addProperty("registrationNumber", str(g, "registrationNumber"));
            return Json.ok(o);
        });

        r.get(M + "users/{userId}/games/{gameId}/menu", q -> {
            authed(s, q, q.require("userId"));
            JsonObject g = game(s, q);
            return Json.ok(g.has("menu") ? g.get("menu") : new JsonArray());
        });

        r.get(M + "games/{gameId}/config-info", q -> {
            JsonObject g = game(s, q);
            return Json.ok(g.has("configInfo") ? g.get("configInfo") : new JsonObject());
        });

        r.get(M + "games/{gameId}/download-resource", q -> {
            JsonObject g = game(s, q);
            return Json.ok(g.has("downloadResource") ? g.get("downloadResource") : JsonNull.INSTANCE);
        });

        r.get(M + "exit-pop", q -> Json.ok(JsonNull.INSTANCE));

        r.get(M + "games/{gameId}/getMarketDeeplink", q -> {
            JsonObject g = game(s, q);
            JsonObject o = new JsonObject();
            o.addProperty("gameStatus", num(g, "marketStatus"));
            o.addProperty("deeplink", "market://details?id=" + str(g, "packageName")
                    + "&ref=" + nz(q.param("pkgName")) + "&channel=" + nz(q.param("guideChannelId")));
            return Json.ok(o);
        });

        r.post(M + "games/{gameId}/shorten-url", q -> {
            JsonObject g = game(s, q);
            JsonObject o = new JsonObject();
            o.addProperty("shortUrl", "https://s.example/" + str(g, "gameId"));
            return Json.ok(o);
        });

        r.get(M + "apps/regis", q -> {
            JsonObject g = s.gameByPackage(q.require("packageName"));
            if (g == null) return Json.fail(404, "no such package");
            JsonObject o = new JsonObject();
            o.addProperty("packageName", str(g, "packageName"));
            o.addProperty("registrationNumber", str(g, "registrationNumber"));
            return Json.ok(o);
        });

        r.get(M + "apps/{appId}/game-id", q -> {
            JsonObject g = s.gameByAppId(q.require("appId"));
            if (g == null) return Json.fail(404, "no such app");
            JsonObject o = new JsonObject();
            o.addProperty("appId", str(g, "appId"));
            o.addProperty("gameId", str(g, "gameId"));
            return Json.ok(o);
        });

        r.get("api/v2/platforms/mobile/system-config", q -> {
            JsonObject config = s.list("systemConfig").size() > 0 ? s.list("systemConfig").get(0).getAsJsonObject().deepCopy() : new JsonObject();
            // The vendor config hands the SDK its init parameters as the client secret: the tenant key,
            // this server's address and the tenant's secret pair, encrypted with the tenant key (key mode 4).
            if (config.has("vendorConfig")) {
                JsonObject vendor = config.getAsJsonObject("vendorConfig");
                String tenantKey = str(vendor, "tenantKey");
                String init = "key=" + tenantKey + "&url=http://127.0.0.1:" + q.localPort
                        + "&secret=" + str(vendor, "secret") + "&secretKey=" + str(vendor, "secretKey");
                vendor.remove("secret");
                vendor.remove("secretKey");
                vendor.addProperty("clientSecret", SdkConfigHandlers.encryptKeyTail(tenantKey, init));
            }
            String gameId = q.param("gameId");
            JsonObject g = gameId == null || gameId.isEmpty() ? null : s.game(gameId);
            if (g != null) {
                JsonObject gameInfo = new JsonObject();
                gameInfo.addProperty("id", str(g, "gameId"));
                gameInfo.addProperty("hansName", str(g, "name"));
                gameInfo.addProperty("packageName", str(g, "packageName"));
                gameInfo.addProperty("vendorSourceId", str(g, "vendorSourceId"));
                // The loading page downloads the super-resolution demo video a game's info names.
                if (g.has("superResolutionDemo") && g.get("superResolutionDemo").getAsBoolean()) {
                    gameInfo.addProperty("superResolutionDisplayUrl", SdkConfigHandlers.SR_DEMO_VIDEO);
                }
                config.add("gameInfo", gameInfo);
            }
            return Json.ok(config);
        });

        r.get(M + "domains", q -> {
            JsonArray domains = s.list("domains").deepCopy();
            domains.add(RewardAdHandlers.pageDomain(q.localPort));
            return Json.ok(domains);
        });
        r.get(M + "ip", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("addr", q.remoteAddress);
            return Json.ok(o);
        });
        r.get(M + "feedback/tags", q -> Json.ok(s.list("feedbackTags")));
    }

    /** The user of the path's userId, checked against the token the client sends. */
    private static JsonObject authed(DataStore s, StubServer.Request q, String userId) {
        JsonObject user = s.user(userId);
        if (user == null) throw new StubServer.HttpFailure(404, "no such user");
        String token = q.param("token");
        if (token == null || !token.equals(str(user, "token"))) throw new StubServer.HttpFailure(401, "token mismatch");
        return user;
    }

    private static JsonObject game(DataStore s, StubServer.Request q) {
        JsonObject g = s.game(q.require("gameId"));
        if (g == null) throw new StubServer.HttpFailure(404, "no such game");
        return g;
    }

    static JsonObject userInfo(JsonObject user) {
        long now = System.currentTimeMillis();
        long expire = num(user, "membershipExpireTime");
        int membership = (int) num(user, "membership");
        if (membership == 1 && expire <= now) membership = 2;
        JsonObject o = new JsonObject();
        o.addProperty("nickName", str(user, "nickName"));
        o.addProperty("headImgTs", str(user, "headImgTs"));
        o.addProperty("membership", membership);
        o.addProperty("membershipExpireTime", expire);
        // The member card's days left: whole days, a started one counted, until the running membership ends.
        long day = 24L * 60 * 60 * 1000;
        o.addProperty("membershipBenefitDays", membership == 1 ? (expire - now + day - 1) / day : 0);
        // The client reads both times in minutes: the time played (the member card's play time)
        // and the play time left (loading page, profile).
        o.addProperty("lengthOfTime", playedSeconds(user) / 60);
        o.addProperty("remainLengthOfTime", num(user, "remainSeconds") / 60);
        o.addProperty("priorityQueuedTimes", num(user, "priorityQueuedTimes"));
        o.addProperty("priorityQueuedSavedSeconds", num(user, "priorityQueuedSavedSeconds"));
        o.addProperty("timestamp", now);
        o.addProperty("giveTrialTimeStatus", 0);
        o.add("userQueueInterests", new JsonArray());
        o.addProperty("sdkUserType", 0);
        o.addProperty("lastLoginTime", String.valueOf(num(user, "lastLoginTime")));
        // The older user center reads the card and the balances as resources: the VIP card (500)
        // while the membership runs, the premium-card play time (101) and the cloud diamonds (300).
        if (membership == 1) {
            JsonObject vip = new JsonObject();
            vip.addProperty("resourceId", "500");
            vip.addProperty("resourceName", "VIP");
            vip.addProperty("expirationTimestamp", expire);
            o.add("vipResources", vip);
        }
        JsonObject gameTime = resource(user, "101");
        if (gameTime != null) o.add("gameTimeResources", gameTime);
        JsonObject diamonds = resource(user, "300");
        o.addProperty("dbBalance", diamonds == null ? 0 : num(diamonds, "remainQuantity"));
        return o;
    }

    /** Seconds the user has played, all games together. */
    private static long playedSeconds(JsonObject user) {
        long seconds = 0;
        if (user.has("history")) {
            for (JsonElement e : user.getAsJsonArray("history")) seconds += num(e.getAsJsonObject(), "duration");
        }
        return seconds;
    }

    /** The user's resource of this id (the "resources" list of the data file), or null. */
    private static JsonObject resource(JsonObject user, String resourceId) {
        if (!user.has("resources")) return null;
        for (JsonElement e : user.getAsJsonArray("resources")) {
            if (resourceId.equals(str(e.getAsJsonObject(), "resourceId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject feedModule(DataStore s, JsonObject module) {
        JsonObject o = new JsonObject();
        o.addProperty("moduleId", num(module, "moduleId"));
        o.addProperty("moduleType", num(module, "moduleType"));
        o.addProperty("moduleName", str(module, "moduleName"));
        o.addProperty("moreName", str(module, "moreName"));
        o.addProperty("displayContent", num(module, "displayContent"));
        JsonArray resources = new JsonArray();
        for (JsonElement id : module.getAsJsonArray("games")) {
            JsonObject g = s.game(id.getAsString());
            if (g == null) continue;
            JsonObject res = gameItem(g);
            res.addProperty("moduleId", num(module, "moduleId"));
            res.addProperty("imageUrl", str(g, "banner"));
            resources.add(res);
        }
        o.add("resourceList", resources);
        return o;
    }

    private static JsonObject gameItem(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("resourceId", str(g, "gameId"));
        o.addProperty("imageUrl", str(g, "banner"));
        o.addProperty("resourceType", 0);
        o.addProperty("gameId", str(g, "gameId"));
        o.addProperty("gameName", str(g, "name"));
        o.addProperty("icon", str(g, "icon"));
        o.addProperty("brief", str(g, "brief"));
        o.addProperty("architecture", g.has("architecture") ? str(g, "architecture") : "ARM");
        return o;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String mask(String identity) {
        if (identity.length() < 8) return identity;
        return identity.substring(0, 4) + "**********" + identity.substring(identity.length() - 4);
    }

    private static String maskName(String name) {
        return name.isEmpty() ? "" : name.charAt(0) + "*".repeat(Math.max(0, name.length() - 1));
    }
}
