package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.DataStore.num;
import static stubserver.DataStore.str;

/**
 * The game app host: the home feed's game collection (blocks, paged) and the sub-page game lists.
 * Answers use errCode 200 for success.
 */
final class FeedHandlers {
    /** Games a sub-page answers when the client names no size (GameListPageFragment pages by 15). */
    static final int SUB_PAGE_SIZE = 15;

    private FeedHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        r.get("api/feed/collection", q -> {
            JsonObject c = s.collection(q.intParam("id", 0), q.intParam("secondCategory", 0));
            if (c == null) return Json.gc(404, "no such collection", null);
            int page = q.intParam("page", 1);
            int size = (int) Math.max(1, num(c, "pageSize"));
            JsonArray all = c.getAsJsonArray("blocks");
            JsonArray blocks = new JsonArray();
            for (JsonElement e : Json.page(all, page, size)) {
                JsonObject b = e.getAsJsonObject();
                JsonObject block = new JsonObject();
                block.addProperty("id", num(b, "id"));
                block.addProperty("displayType", num(b, "displayType"));
                block.addProperty("title", str(b, "title"));
                block.addProperty("subTitle", str(b, "subTitle"));
                block.addProperty("actUrl", str(b, "actUrl"));
                block.addProperty("actTitle", str(b, "actTitle"));
                if (b.has("h5")) block.add("h5", b.get("h5"));
                JsonArray list = new JsonArray();
                if (b.has("games")) {
                    for (JsonElement id : b.getAsJsonArray("games")) {
                        JsonObject g = s.game(id.getAsString());
                        if (g == null) continue;
                        JsonObject item = new JsonObject();
                        item.addProperty("pkgName", str(g, "packageName"));
                        item.addProperty("title", str(g, "name"));
                        item.addProperty("summary", str(g, "brief"));
                        item.addProperty("id", str(g, "gameId"));
                        item.addProperty("bannerUrl", str(g, "banner"));
                        item.addProperty("resourceType", 0);
                        JsonArray banner = new JsonArray();
                        JsonObject picture = new JsonObject();
                        picture.addProperty("url", str(g, "banner"));
                        banner.add(picture);
                        item.add("banner", banner);
                        JsonObject dInfo = new JsonObject();
                        dInfo.addProperty("icon", str(g, "icon"));
                        item.add("dInfo", dInfo);
                        list.add(item);
                    }
                }
                block.add("list", list);
                blocks.add(block);
            }
            JsonObject data = new JsonObject();
            data.addProperty("page", page);
            data.addProperty("isLastPage", page * size >= all.size());
            data.add("blocks", blocks);
            return Json.gc(200, "ok", data);
        });

        // A home module with "More" (displayContent 1) opens the sub-page of its own id; the
        // client sends no size and pages by 15, ending at the first page shorter than that.
        r.get("api/subpage/{pageId}", q -> {
            JsonObject p = s.subPage(q.require("pageId"));
            if (p == null) p = s.module(q.require("pageId"));
            if (p == null || (p.has("moduleId") && num(p, "displayContent") != 1)) return Json.gc(404, "no such page", null);
            int page = q.intParam("page", 1);
            int size = q.intParam("size", SUB_PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (JsonElement id : Json.page(p.getAsJsonArray("games"), page, size)) {
                JsonObject g = s.game(id.getAsString());
                if (g == null) continue;
                JsonObject info = new JsonObject();
                // The game center's own id: the sub-page client reads appId as an int.
                info.addProperty("appId", num(g, "extId"));
                info.addProperty("gameId", num(g, "gameId"));
                info.addProperty("displayName", str(g, "name"));
                info.addProperty("icon", str(g, "icon"));
                info.addProperty("packageName", str(g, "packageName"));
                info.addProperty("publisherName", str(g, "publisher"));
                info.addProperty("introduction", str(g, "introduction"));
                JsonObject detail = new JsonObject();
                detail.addProperty("shortDesc", str(g, "brief"));
                JsonObject item = new JsonObject();
                item.add("gameInfo", info);
                item.add("detail", detail);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("gameList", list);
            return Json.gc(200, "ok", data);
        });
    }
}
