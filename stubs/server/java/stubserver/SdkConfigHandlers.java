package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the streaming SDK's config, node and collect hosts (WLCGSDKUrlConstant): the
 * tenant's bitrate options (api/sdk/config), the line operators (api/sdk/isp), the node list of a
 * game (gameDeployNode, gameDeployNodePing) and the tenant's ping config (ping/), whose node lines
 * point at this server, the bandwidth test file, and the report endpoints
 * (api/sdk/collect, api/sdk/ping-result), which keep what they are sent; and the tenant's
 * super-resolution library config and device model list, with the packages they name, and the
 * super-resolution demo video.
 */
final class SdkConfigHandlers {
    /** Bitrate options: key bitrate (kbps), value label; the default is looked up by key. */
    static final String CODE_RATE = "{\"3000\":\"SD\",\"8000\":\"HD\",\"15000\":\"FHD\"}";
    static final String CODE_RATE_DEFAULT = "8000";
    /** Node of a game whose data names no "nodes". */
    static final String DEFAULT_NODE = "node-1";
    /** The stand-in tenant's key (the "t" of the start message); the app gets it as its vendor config. */
    static final String TENANT_KEY = "tenant-stub";
    /** Host of the super-resolution library config and packages. */
    static final String SR_HOST = "super-resolution-so.example";
    /** Version of the super-resolution library package, and the library in it the SDK loads. */
    static final String SR_SO_VERSION = "1";
    static final String SR_SO_NAME = "libobrevo_sr.so";
    /** The model in the model package, and the resolutions it turns a stream into. */
    static final String SR_MODEL_NAME = "sr_model.bin";
    static final String SR_STREAM_RESOLUTION = "1280x720";
    static final String SR_GAME_RESOLUTION = "1920x1080";
    /** The super-resolution demo video (a game's info may name it; the client downloads it once). */
    static final String SR_DEMO_VIDEO = "https://" + SR_HOST + "/video/super-resolution-demo.mp4";
    /** Size of the bandwidth test body. */
    static final int BANDWIDTH_BYTES = 256 * 1024;

    /** Reports the SDK sent, oldest first: {"path": ..., "body": ...}. */
    static final List<JsonObject> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private SdkConfigHandlers() {
    }

    static void register(StubServer.Router r) {
        DataStore s = r.store();

        // Tenant config: {"code":200,"data":{"codeRate":"{...}","codeRateDefault":"8000"}}.
        r.post("api/sdk/config", q -> {
            q.require("tenantKey");
            JsonObject data = new JsonObject();
            data.addProperty("codeRate", CODE_RATE);
            data.addProperty("codeRateDefault", CODE_RATE_DEFAULT);
            return answer(200, data);
        });

        // Line operators: data is the JSON text of the lines the user can pick.
        r.post("api/sdk/isp", q -> {
            q.require("tenantKey");
            JsonArray lines = new JsonArray();
            lines.add(line("BGP", "1"));
            lines.add(line("Telecom", "0"));
            lines.add(line("Unicom", "0"));
            lines.add(line("Mobile", "0"));
            return answer(200, new JsonPrimitive(lines.toString()));
        });

        r.post("api/sdk/collect", q -> keep(q));
        r.post("api/sdk/ping-result", q -> keep(q));

        // The nodes a game is deployed on: {"version","timestamp","nodeList":[ids]}.
        r.get("gameDeployNode/{instantId}/{file}", q -> nodes(s, q.pathParams.get("file")));
        // The speed-test lines of a game's nodes (the new node API), encrypted with the tenant key:
        // {"version","timestamp","lines":"[...]"}; each node has one line at this server's port.
        r.get("gameDeployNodePing/mobile/{instantId}/{file}", q -> {
            JsonObject o = nodes(s, q.pathParams.get("file"));
            o.addProperty("lines", lines(o.getAsJsonArray("nodeList"), q.localPort).toString());
            o.remove("nodeList");
            return new JsonPrimitive(encrypt(TENANT_KEY, o.toString()));
        });

        // The tenant's ping config ("/ping/" + md5(tenantKey + "Android") + ".html"), encrypted with
        // the tenant key: every game node's line, read when the SDK starts.
        r.get("ping/{file}", q -> {
            if (!q.pathParams.get("file").equals(GameSessionHandlers.md5(TENANT_KEY + "Android") + ".html")) {
                throw new StubServer.HttpFailure(404, "no such tenant");
            }
            JsonArray ids = new JsonArray();
            for (JsonElement game : s.games()) {
                for (JsonElement id : nodes(s, game.getAsJsonObject().get("gameId").getAsString()).getAsJsonArray("nodeList")) {
                    if (!ids.contains(id)) ids.add(id);
                }
            }
            JsonObject config = new JsonObject();
            config.addProperty("lines", lines(ids, q.localPort).toString());
            config.addProperty("speed_use_cache", 0);
            // Speed test: three TCP connects a line, 1000 ms each at most, through the new node API.
            config.addProperty("pingNum", 3);
            config.addProperty("timeOut", 1000);
            config.addProperty("isNewSpeed", "1");
            // Decoder choice: the JSON text of the codec config the SDK parses (decodeOpenType 1).
            config.addProperty("codecConfig", "{\"decodeOpenType\":1}");
            return new JsonPrimitive(encrypt(TENANT_KEY, config.toString()));
        });

        // Super-resolution library of the tenant ("/" + appId + "/" + md5(appId + chip) + ".html"),
        // encrypted with the tenant key: the package's version, address, md5 and the library to load.
        r.get(TENANT_KEY + "/{file}", q -> {
            JsonObject so = new JsonObject();
            so.addProperty("remoteSoVersion", SR_SO_VERSION);
            so.addProperty("remoteSoPath", "https://" + SR_HOST + "/so/" + SR_SO_VERSION + ".zip");
            so.addProperty("remoteSoMd5", GameSessionHandlers.md5(srSoZip()));
            so.addProperty("loadSoName", SR_SO_NAME);
            return new JsonPrimitive(encrypt(TENANT_KEY, so.toString()));
        });
        r.get("so/{file}", q -> {
            if (!q.pathParams.get("file").equals(SR_SO_VERSION + ".zip")) throw new StubServer.HttpFailure(404, "no such package");
            return new StubServer.FileBody(srSoZip());
        });

        // Super-resolution models of a device ("white/" + md5(version + game + device) + ".html"),
        // encrypted with the tenant key: under "superInfo", per Android level (key level + "200000"),
        // the JSON text of the models for that library version; every device gets the same model.
        r.get("super-resolution/white/{file}", q -> {
            JsonObject model = new JsonObject();
            model.addProperty("superResolutionSpec", "1");
            model.addProperty("superResolutionName", "sr-1");
            model.addProperty("gameResolution", SR_GAME_RESOLUTION);
            model.addProperty("streamResolution", SR_STREAM_RESOLUTION);
            model.addProperty("packageAddress", "super-resolution/model/" + SR_SO_VERSION + ".zip");
            model.addProperty("packageMd5", GameSessionHandlers.md5(srModelZip()));
            model.addProperty("packageVer", SR_SO_VERSION);
            JsonArray models = new JsonArray();
            models.add(model);
            JsonObject byLevel = new JsonObject();
            for (int level = 21; level <= 36; level++) byLevel.addProperty(level + "200000", models.toString());
            JsonObject info = new JsonObject();
            info.add("superInfo", byLevel);
            return new JsonPrimitive(encrypt(TENANT_KEY, info.toString()));
        });
        r.get("super-resolution/model/{file}", q -> {
            if (!q.pathParams.get("file").equals(SR_SO_VERSION + ".zip")) throw new StubServer.HttpFailure(404, "no such model");
            return new StubServer.FileBody(srModelZip());
        });

        // The demo video: a few bytes standing in for it (nothing here plays it).
        r.get("video/super-resolution-demo.mp4", q -> new StubServer.FileBody(
                "super-resolution demo video stand-in".getBytes(StandardCharsets.UTF_8), "video/mp4"));

        // Bandwidth test: a body of known size; the SDK only times its download.
        r.get("bandwidth/test.bin", q -> {
            StringBuilder body = new StringBuilder(BANDWIDTH_BYTES);
            for (int i = 0; i < BANDWIDTH_BYTES; i++) body.append((char) ('a' + i % 26));
            return new JsonPrimitive(body.toString());
        });
    }

    /**
     * The super-resolution library package: a zip of the library the SR engine loads (the engine
     * itself is the native stand-in, stubs/native), its body a short note.
     */
    static byte[] srSoZip() {
        return zip(SR_SO_NAME, "super-resolution library stand-in");
    }

    /** The super-resolution model package: a zip of one model file, its body a short note. */
    static byte[] srModelZip() {
        return zip(SR_MODEL_NAME, "super-resolution model stand-in");
    }

    private static byte[] zip(String name, String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(text.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject answer(int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject line(String type, String selected) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("region", "");
        o.addProperty("city", "");
        o.addProperty("tag", type);
        o.addProperty("selectType", selected);
        o.addProperty("other", "");
        return o;
    }

    private static JsonObject keep(StubServer.Request q) {
        JsonObject report = new JsonObject();
        report.addProperty("path", q.path);
        JsonElement body;
        try {
            body = q.body == null || q.body.isEmpty() ? new JsonObject() : JsonParser.parseString(q.body);
        } catch (RuntimeException e) {
            body = new JsonPrimitive(q.body);
        }
        report.add("body", body);
        REPORTS.add(report);
        return answer(200, new JsonObject());
    }

    /** One speed-test line per node: this server's address, so a line's ping is a TCP connect here. */
    private static JsonArray lines(JsonArray nodeIds, int port) {
        JsonArray lines = new JsonArray();
        for (JsonElement id : nodeIds) {
            JsonObject line = new JsonObject();
            line.addProperty("lineId", id.getAsString() + "-line");
            line.addProperty("nodeId", id.getAsString());
            line.addProperty("provide", "stub");
            line.addProperty("type", "1");
            line.addProperty("nodeName", id.getAsString());
            line.addProperty("nodeAlias", id.getAsString());
            line.addProperty("tag", "");
            line.addProperty("lineAddr", "127.0.0.1");
            line.addProperty("linePort", port);
            lines.add(line);
        }
        return lines;
    }

    /** AES/CBC of the SDK with key mode 8 (md5 of key + qualifier), in Base64. */
    static String encrypt(String key, String plain) {
        return aes(GameSessionHandlers.md5(GameSessionHandlers.md5(key + GameSessionHandlers.QUALIFIER)), plain);
    }

    /** AES/CBC of the SDK with key mode 4 (key + qualifier), in Base64. */
    static String encryptKeyTail(String key, String plain) {
        return aes(GameSessionHandlers.md5(key + GameSessionHandlers.QUALIFIER), plain);
    }

    /** AES/CBC with the md5 text k: its first half is the IV, its second the key. */
    static String aes(String k, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(k.substring(16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(k.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject nodes(DataStore s, String file) {
        String gameId = file.endsWith(".html") ? file.substring(0, file.length() - 5) : file;
        JsonObject game = s.game(gameId);
        if (game == null) throw new StubServer.HttpFailure(404, "no such game: " + gameId);
        JsonArray ids = new JsonArray();
        if (game.has("nodes")) {
            for (JsonElement node : game.getAsJsonArray("nodes")) ids.add(node.getAsString());
        } else {
            ids.add(DEFAULT_NODE);
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", "1");
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        o.add("nodeList", ids);
        return o;
    }
}
