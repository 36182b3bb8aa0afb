/*
 * Serves requests for one URL through a lazily built HttpProxyCache that concurrent clients share
 * and that is dropped when the last client finishes. processRequest builds the cache under the
 * instance lock, counts the client, hands over the request and socket, then releases the client.
 * The cache is built from the URL and config, or from a caller-supplied local file when one was
 * given. Callbacks reaching listenerProxy are passed on to the registered listeners, with progress
 * delivered on the main thread.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.ad.videocache.ProxyCacheException;

import java.io.File;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheManager {
    private final String url;
    private final ProxyConfig config;
    private final CacheListener listenerProxy;
    private final AtomicInteger clientCount = new AtomicInteger(0);
    /**
     * Shared with the handler. A copy-on-write list lets listeners register or unregister while a
     * dispatch is iterating.
     */
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by setCompleted. Once it is true, ensureProxyCreated calls j on the cache and release
     * may call delete on sourceInfo.b.
     */
    private boolean cancelled = false;

    private FileSource sourceInfo;
    private String localFilePath = null;
    private volatile HttpProxyCache proxyCache;

    public ProxyCacheManager(String url, ProxyConfig config) {
        this.url = Preconditions.a(url);
        this.config = Preconditions.a(config);
        this.listenerProxy = new ProxyListenerHandler(url, listeners);
    }

    public ProxyCacheManager(String url, ProxyConfig config, String localFile) {
        this(url, config);
        this.localFilePath = localFile;
    }

    private HttpProxyCache createProxyCache() throws ProxyCacheException {
        RemoteSource source = new RemoteSource(url, config.d, config.e);
        sourceInfo = new FileSource(config.a(url), config.c);
        HttpProxyCache cache = new HttpProxyCache(source, sourceInfo);
        cache.a(listenerProxy);
        return cache;
    }

    /**
     * Runs under the instance lock, so concurrent clients build the cache only once.
     */
    private synchronized void ensureProxyCreated() throws ProxyCacheException {
        if (proxyCache == null) {
            if (localFilePath == null) {
                proxyCache = createProxyCache();
            } else {
                createFromLocalFile(localFilePath);
            }
        }
        if (cancelled) {
            proxyCache.j();
        }
    }

    public void registerListener(CacheListener cacheListener) {
        listeners.add(cacheListener);
    }

    public void unregisterListener(CacheListener cacheListener) {
        listeners.remove(cacheListener);
    }

    public void setCompleted(String filePath) {
        cancelled = true;
    }

    public int getClientCount() {
        return clientCount.get();
    }

    /**
     * Clears the listeners and the cache and resets the client count. The delete on sourceInfo.b
     * happens only after setCompleted and only when no local file path was given, so a caller's
     * own file is left alone.
     */
    public void release() {
        listeners.clear();
        if (proxyCache != null) {
            proxyCache.a((CacheListener) null);
            proxyCache.g();
            proxyCache = null;
        }
        clientCount.set(0);
        if (this.sourceInfo != null && this.sourceInfo.b != null && this.cancelled) {
            if (this.localFilePath == null) {
                this.sourceInfo.b.delete();
            }
        }
    }

    /**
     * When the count drops to zero or below, g is called and the cache reference is cleared, so
     * the next request builds a fresh cache.
     */
    private synchronized void releaseClient() {
        if (clientCount.decrementAndGet() <= 0) {
            proxyCache.g();
            proxyCache = null;
        }
    }

    private void createFromLocalFile(String filePath) throws ProxyCacheException {
        RemoteSource source = new RemoteSource(url, config.d, config.e);
        sourceInfo = new FileSource(filePath);
        HttpProxyCache cache = new HttpProxyCache(source, sourceInfo);
        cache.a(listenerProxy);
        proxyCache = cache;
    }

    /**
     * counted makes sure releaseClient runs only after a successful increment, so a failure in
     * ensureProxyCreated does not lower the count. Only a ProxyCacheException reaches the
     * listeners' onError.
     */
    public void processRequest(HttpRequest2 request, Socket socket) {
        boolean counted = false;
        try {
            synchronized (this) {
                ensureProxyCreated();
                clientCount.incrementAndGet();
                counted = true;
            }
            proxyCache.a(request, socket);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ProxyCacheException) {
                listenerProxy.onError(e);
            }
        } finally {
            if (counted) {
                releaseClient();
            }
        }
    }

    /**
     * Posts progress through the main looper, but calls onError on whichever thread reports it.
     */
    public static final class ProxyListenerHandler extends Handler implements CacheListener {

        private final String url;
        private final List<CacheListener> listeners;

        public ProxyListenerHandler(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cache, String url, int percents) {
            Message message = obtainMessage();
            message.arg1 = percents;
            message.obj = cache;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }

        @Override
        public void onError(Throwable e) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onError(e);
            }
        }
    }
}
