package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the HTTP-DNS services the app's DNS SDK (com.xiaomi.httpdns) asks: its own resolve
 * service and the DNS-over-HTTPS JSON resolvers. Every host asked for is answered with this
 * machine's address, so the app's requests for it reach this server (through the server address
 * setting) whichever way they resolve.
 */
final class DnsHandlers {
    static final String THIS_MACHINE = "127.0.0.1";
    static final int TTL = 60;

    private DnsHandlers() {
    }

    static void register(StubServer.Router r) {
        // The SDK's resolve service: ?host=a,b&type=1 -> {"S":"Ok","R":{"dns":[{host, ips, ttl}]}}.
        r.get("httpdns/resolve", q -> {
            JsonArray dns = new JsonArray();
            for (String host : q.require("host").split(",")) {
                if (host.isBlank()) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("host", host.trim());
                JsonArray ips = new JsonArray();
                ips.add(THIS_MACHINE);
                entry.add("ips", ips);
                entry.addProperty("ttl", TTL);
                dns.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("dns", dns);
            JsonObject answer = new JsonObject();
            answer.addProperty("S", "Ok");
            answer.addProperty("requestid", Long.toHexString(System.nanoTime()));
            answer.add("R", data);
            return answer;
        });

        // DNS over HTTPS, JSON form: ?name=host&type=1 -> one A record; type 28 (AAAA) has none.
        r.get("resolve", q -> {
            String name = q.require("name");
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", 0);
            JsonArray records = new JsonArray();
            if (q.intParam("type", 1) == 1) {
                JsonObject a = new JsonObject();
                a.addProperty("name", name);
                a.addProperty("type", 1);
                a.addProperty("TTL", TTL);
                a.addProperty("data", THIS_MACHINE);
                records.add(a);
            }
            answer.add("Answer", records);
            return answer;
        });
    }
}
