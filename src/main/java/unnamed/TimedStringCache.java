/*
 * Caches strings in a static concurrent map for a fixed time. put stores each value with the
 * current time and a one-day lifetime, reusing an existing entry for the key. get returns the
 * value only while the entry is younger than its lifetime, and otherwise removes the entry and
 * returns null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimedStringCache {

    public static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<>();

    public static String get(String key) {
        Map<String, CacheEntry> map = CACHE;
        if (map == null) {
            return null;
        }
        CacheEntry cacheEntry = map.get(key);
        if (cacheEntry == null) {
            return null;
        }
        long timestamp = cacheEntry.timestamp;
        long ttlMillis = cacheEntry.ttlMillis;
        // The check is strict: an entry read exactly 86,400,000 ms after it was stored counts as
        // expired and is removed.
        if (System.currentTimeMillis() - timestamp < ttlMillis) {
            String value = cacheEntry.value;
            if (value != null) {
                return value;
            }
        }
        map.remove(key);
        return null;
    }

    public static void put(String key, String value) {
        if (value == null) {
            // A null value is stored as an empty string, so a later get returns "" rather than
            // null.
            value = "";
        }
        Map<String, CacheEntry> map = CACHE;
        CacheEntry cacheEntry = map.get(key);
        if (cacheEntry == null) {
            cacheEntry = new CacheEntry();
        }
        cacheEntry.value = value;
        // entries expire after one day
        cacheEntry.ttlMillis = 86400000L;
        cacheEntry.timestamp = System.currentTimeMillis();
        map.put(key, cacheEntry);
    }

    public static final class CacheEntry {
        public String value;
        public long timestamp;
        public long ttlMillis;
    }
}
