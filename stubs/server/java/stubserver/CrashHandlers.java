package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the crash SDK's collect host (WLCGSDKUrlConstant.CATCH_CRASH_UPLOAD, under the
 * report domain the crash factory is given): takes one crash/ANR file per multipart request, with
 * its trace fields (ti trace id, md5 of the stack, na exception name, ct crash time, ...) and the
 * file under "crf". A request without a tombstone file or its trace id is refused (400), so the
 * app keeps the file; accepted uploads are kept in UPLOADS.
 */
final class CrashHandlers {
    /** Accepted uploads, oldest first: the fields and, under "crf", "crf.name" and "crf.text", the file. */
    static final List<Map<String, String>> UPLOADS = Collections.synchronizedList(new ArrayList<>());

    private CrashHandlers() {
    }

    static void register(StubServer.Router r) {
        r.post("api/crash/upload", q -> {
            Map<String, String> parts = multipart(q.body);
            String name = parts.get("crf.name");
            if (name == null || !name.startsWith("tombstone_") || !name.endsWith(".evdato")) {
                throw new StubServer.HttpFailure(400, "missing crash file crf");
            }
            if (parts.get("ti") == null || parts.get("ti").isEmpty()) {
                throw new StubServer.HttpFailure(400, "missing ti");
            }
            UPLOADS.add(parts);
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            return o;
        });
    }

    /**
     * The parts of a multipart/form-data body (its first line is the boundary): each field by
     * name; a file part as "name.name" (file name) and "name.text" (content).
     */
    static Map<String, String> multipart(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || !body.startsWith("--")) return out;
        String boundary = body.substring(0, body.indexOf("\r\n"));
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String field = attribute(headers, "name");
            if (field == null) continue;
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                out.put(field, content);
            } else {
                out.put(field + ".name", fileName);
                out.put(field + ".text", content);
            }
        }
        return out;
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int from = headers.indexOf('"', at) + 1;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
