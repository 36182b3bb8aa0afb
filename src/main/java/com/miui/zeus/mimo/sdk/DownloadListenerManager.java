/*
 * A process-wide registry that maps an identify id to a BaseMimoDownloadListener, for lookup later
 * under the same id.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;

import java.util.HashMap;
import java.util.Map;

public class DownloadListenerManager {

    /**
     * volatile plus the second null check inside the lock make concurrent first calls share a
     * single instance.
     */
    private volatile static DownloadListenerManager instance;

    /**
     * One listener per id; adding under an id that is already present replaces the earlier
     * listener.
     */
    private Map<String, BaseMimoDownloadListener> listeners = new HashMap<>();

    private DownloadListenerManager() {

    }

    public static DownloadListenerManager getInstance() {
        if (instance == null) {
            synchronized (DownloadListenerManager.class) {
                if (instance == null) {
                    instance = new DownloadListenerManager();
                }
            }
        }
        return instance;
    }

    public BaseMimoDownloadListener getListener(String identifyId) {
        // A null or empty id is never stored, so it always returns null here; add and remove also
        // ignore it.
        if (!TextUtils.isEmpty(identifyId)) {
            return listeners.get(identifyId);
        }

        return null;
    }

    public void addListener(String identifyId, BaseMimoDownloadListener listener) {
        if (!TextUtils.isEmpty(identifyId)) {
            listeners.put(identifyId, listener);
        }
    }

    public void removeListener(String identifyId) {
        if (!TextUtils.isEmpty(identifyId)) {
            listeners.remove(identifyId);
        }
    }
}
