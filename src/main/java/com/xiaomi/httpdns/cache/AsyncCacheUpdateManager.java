/*
 * Schedules background refreshes of cached DNS answers in two ways. queryInBackground starts one
 * thread per host that does a system lookup through AsyncLocalDns and retries once on an empty
 * answer, while inFlightHosts stops the same host being looked up twice at once. scheduleUpdate
 * gathers hosts into pendingHosts and, when HTTP DNS and async update are both enabled, posts
 * updateTask to the AsyncHandler thread. The running flag allows one post until runPendingUpdate
 * finishes, which moves pending hosts into currentBatch, removes duplicates and hands them to
 * MiLoader and LocalLoader.
 */
package com.xiaomi.httpdns.cache;

import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.httpdns.core.dns.AsyncLocalDns;
import com.xiaomi.httpdns.data.DnsConfig;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.net.LocalLoader;
import com.xiaomi.httpdns.net.MiLoader;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.thread.AsyncHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncCacheUpdateManager {

    /**
     * Hosts of the batch runPendingUpdate is processing; scheduleUpdate ignores a host found here,
     * so a refresh in progress is not queued again.
     */
    public final ConcurrentLinkedQueue<String> currentBatch = new ConcurrentLinkedQueue<>();
    /**
     * Hosts waiting for the next run; runPendingUpdate drains them into currentBatch when it
     * starts.
     */
    public final ConcurrentLinkedQueue<String> pendingHosts = new ConcurrentLinkedQueue<>();
    /**
     * Hosts whose queryInBackground thread is still running.
     */
    public final ConcurrentLinkedQueue<String> inFlightHosts = new ConcurrentLinkedQueue<>();

    /**
     * True from the moment a task is posted until runPendingUpdate ends, so at most one updateTask
     * is queued or running at a time.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public final Runnable updateTask = this::runPendingUpdate;

    public AsyncCacheUpdateManager() {
    }

    public void queryInBackground(String host, boolean shouldAsyncCache) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!shouldAsyncCache) {
            return;
        }
        // The contains check and the add must happen together; otherwise two callers could both
        // find the host absent and start two threads.
        synchronized (this) {
            if (inFlightHosts.contains(host)) {
                return;
            }
            inFlightHosts.add(host);
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                AsyncLocalDns asyncLocalDns = new AsyncLocalDns();
                String[] dnsAnswer;
                dnsAnswer = asyncLocalDns.query(host, NetworkStateManager.Holder.instance.getDnsType(), true);
                // A null or empty first answer triggers exactly one retry. Neither answer is used
                // here, because AsyncLocalDns.query stores a successful result in DnsCacheManager
                // itself.
                if (dnsAnswer == null || dnsAnswer.length == 0) {
                    dnsAnswer = asyncLocalDns.query(host, NetworkStateManager.Holder.instance.getDnsType(), true);
                }
                // Removed only after both attempts, so a later call for the same host can start a
                // new lookup.
                inFlightHosts.remove(host);
            }
        }.start();
    }

    public void scheduleUpdate(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (currentBatch.contains(host)) {
            return;
        }

        if (!pendingHosts.contains(host)) {
            pendingHosts.add(host);
        }

        DnsConfig snapshot = InnerConfig.dnsConfig;

        // The host stays queued even when updates are disabled, so a later call made while they
        // are enabled includes it in that run.
        if (!snapshot.httpDnsEnabled || !snapshot.asyncUpdateEnabled || pendingHosts.isEmpty()) {
            return;
        }

        // Only the caller that flips running from false to true posts the task; other callers rely
        // on that run to pick up their host from pendingHosts.
        if (running.compareAndSet(false, true)) {
            AsyncHandler asyncHandler = AsyncHandler.SingleHolder.instance;
            Handler handler = AsyncHandler.handler;
            if (handler != null) {
                handler.post(updateTask);
            } else {
                // handler 尚未创建时先初始化
                asyncHandler.start();
                AsyncHandler.handler.post(updateTask);
            }
        }
    }

    private void runPendingUpdate() {
        currentBatch.clear();
        // Snapshot then clear; hosts added after the clear stay in pendingHosts for a later run.
        currentBatch.addAll(pendingHosts);
        pendingHosts.clear();

        Objects.toString(currentBatch);

        // With an empty batch, running is reset so the next scheduleUpdate can post again.
        if (currentBatch.isEmpty()) {
            running.set(false);
            return;
        }

        // Copies the batch into a list without duplicates, keeping the order in which hosts were
        // first seen.
        ArrayList<String> currentHosts = new ArrayList<>();
        for (String host : currentBatch) {
            if (!currentHosts.contains(host)) {
                currentHosts.add(host);
            }
        }

        DnsConfig config = InnerConfig.dnsConfig;
        // Both loaders get the same host list and the asyncUpdateEnabled flag; MiLoader also gets
        // the current DNS type.
        MiLoader.Holder.instance.loadHosts(config.asyncUpdateEnabled,
                currentHosts, NetworkStateManager.Holder.instance.getDnsType());

        LocalLoader.preloadHosts(config.asyncUpdateEnabled, currentHosts);

        // currentBatch is cleared before running is reset, so from then on scheduleUpdate no
        // longer treats these hosts as in progress.
        currentBatch.clear();
        running.set(false);
    }

    public static final class Holder {
        public static final AsyncCacheUpdateManager instance = new AsyncCacheUpdateManager();
    }
}
