/*
 * Wraps a DiskLruCache rooted at a directory, keyed by the MD5 of each file name, and tracks
 * editors still pending per file name. getDeviceValue gets an Editor from the cache and returns
 * its a(0). A later getBoolean for the same name calls b or a on that editor depending on success,
 * then e on the cache. getAlias reads through a Snapshot instead. Both calls must use the same raw
 * file name, because pendingEdits is keyed by the name, not its hash.
 */
package com.miui.zeus.mimo.sdk;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DiskCacheStore implements ConfigProvider {
    public static final String TAG = "i2";
    private String cacheDir;
    private DiskLruCache diskLruCache;
    private ConcurrentHashMap<String, DiskLruCache.Editor> pendingEdits = new ConcurrentHashMap<String, DiskLruCache.Editor>();

    private DiskCacheStore() {
    }

    /**
     * Returns null when the cache cannot be created, so callers must check the result.
     */
    public static DiskCacheStore open(String baseCacheDir, long maxSize) {
        DiskCacheStore diskCacheStore = null;
        try {
            DiskCacheStore instance = new DiskCacheStore();
            diskCacheStore = instance;
            instance.cacheDir = baseCacheDir;
            diskCacheStore.diskLruCache = DiskLruCache.a(new File(baseCacheDir), 1, 1, maxSize);
            return diskCacheStore;
        } catch (Exception e) {
            return null;
        }
    }

    private String toKey(String fileName) {
        return HashUtils.md5OfString(fileName);
    }

    @Override
    public String getDeviceValue(String filename) {
        try {
            DiskLruCache diskLruCache = this.diskLruCache;
            DiskLruCache.Editor editor = null;
            if (diskLruCache == null) {
                return null;
            }
            DiskLruCache.Editor refEditor = diskLruCache.a(toKey(filename));
            // With putIfAbsent, a second request for a name that already has a pending editor
            // returns null instead of replacing that editor. The editor obtained in that case is
            // not tracked.
            if (refEditor != null && this.pendingEdits.putIfAbsent(filename, refEditor) == null) {
                editor = refEditor;
            }
            if (editor != null) {
                return editor.a(0);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Failed to get edit filename", e);
        }
        return null;
    }

    @Override
    public String getAlias(String filename) {
        String str = null;
        try {
            DiskLruCache diskLruCache = this.diskLruCache;
            DiskLruCache.Snapshot snapshot = null;
            if (diskLruCache == null) {
                return null;
            }
            DiskLruCache.Snapshot snapshot2 = diskLruCache.b(toKey(filename));
            if (snapshot2 != null) {
                snapshot = snapshot2;
            }
            if (snapshot != null) {
                str = snapshot.a(0);
                snapshot.close();
                this.diskLruCache.e();
            }
        } catch (Exception e) {
            Logger.error(TAG, "getReadFileName IOException:", e);
        }
        return str;
    }

    /**
     * cacheDir is joined without a separator, so it needs a trailing one; the path ends in the
     * hashed name plus ".0".
     */
    public String getCachePath(String filename) {
        return this.cacheDir + getString(filename);
    }

    /**
     * The pending editor is removed before use, so a repeated call for the same name finds none
     * and returns true. Returns false only when the editor calls throw or the cache is missing.
     */
    @Override
    public boolean getBoolean(String filename, boolean succeed) {
        DiskLruCache.Editor editor = this.pendingEdits.get(filename);
        this.pendingEdits.remove(filename);
        if (editor != null) {
            try {
                if (succeed) {
                    editor.b();
                } else {
                    editor.a();
                }
                DiskLruCache diskLruCache = this.diskLruCache;
                if (diskLruCache == null) {
                    return false;
                }
                diskLruCache.e();
            } catch (Exception ioException) {
                Logger.error(TAG, "Fail to commit file cache", ioException);
                return false;
            }
        }
        return true;
    }

    @Override
    public String getString(String filename) {
        return toKey(filename) + ".0";
    }

}
