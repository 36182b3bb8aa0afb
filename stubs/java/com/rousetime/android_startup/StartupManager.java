package com.rousetime.android_startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.rousetime.android_startup.model.LoggerLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CostTimesModel;
import unnamed.StartupConfig;

/**
 * Stand-in for android-startup's StartupManager (com.rousetime.android_startup, not served on Maven
 * Central). Runs the added tasks in their declared order, each after the tasks it depends on:
 * tasks with callCreateOnMainThread() run on the main thread (at once when start() is called there,
 * else posted to it), the others on worker threads. await() blocks until every task with
 * waitOnMainThread() that runs off the main thread has finished, at most the configured timeout.
 * When all tasks are done the config's listener gets the main-thread cost and one model per task.
 */
public class StartupManager {
    private static final String TAG = "StartupTrack";

    private final Context context;
    private final List<AndroidStartup<?>> startups;
    private final StartupConfig config;
    private final Map<String, CountDownLatch> done = new HashMap<>();
    private final List<CostTimesModel> costs = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger remaining;
    private final CountDownLatch awaitLatch;
    private volatile long mainThreadCost;
    private ExecutorService executor;

    private StartupManager(Context context, List<AndroidStartup<?>> startups, StartupConfig config) {
        this.context = context;
        this.startups = sort(startups);
        this.config = config;
        for (AndroidStartup<?> s : this.startups) {
            done.put(s.getClass().getName(), new CountDownLatch(1));
        }
        remaining = new AtomicInteger(this.startups.size());
        int toAwait = 0;
        for (AndroidStartup<?> s : this.startups) {
            if (!s.callCreateOnMainThread() && s.waitOnMainThread()) {
                toAwait++;
            }
        }
        awaitLatch = new CountDownLatch(toAwait);
    }

    /** Declared order, moved only as far as needed so that each task comes after its dependencies. */
    private static List<AndroidStartup<?>> sort(List<AndroidStartup<?>> input) {
        Map<String, AndroidStartup<?>> byName = new LinkedHashMap<>();
        for (AndroidStartup<?> s : input) {
            byName.put(s.getClass().getName(), s);
        }
        List<AndroidStartup<?>> result = new ArrayList<>();
        Map<String, Integer> state = new HashMap<>();
        for (AndroidStartup<?> s : input) {
            visit(s, byName, state, result);
        }
        return result;
    }

    private static void visit(AndroidStartup<?> s, Map<String, AndroidStartup<?>> byName,
                              Map<String, Integer> state, List<AndroidStartup<?>> result) {
        String name = s.getClass().getName();
        Integer st = state.get(name);
        if (st != null) {
            if (st == 1) {
                throw new IllegalStateException("Startup dependency cycle at " + name);
            }
            return;
        }
        state.put(name, 1);
        List<String> deps = s.dependenciesByName();
        if (deps != null) {
            for (String dep : deps) {
                AndroidStartup<?> d = byName.get(dep);
                if (d == null) {
                    throw new IllegalStateException(name + " depends on " + dep + ", which was not added");
                }
                visit(d, byName, state, result);
            }
        }
        state.put(name, 2);
        result.add(s);
    }

    public StartupManager start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("start method must be call in MainThread.");
        }
        if (startups.isEmpty()) {
            report();
            return this;
        }
        executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        Handler main = new Handler(Looper.getMainLooper());
        for (AndroidStartup<?> s : startups) {
            if (s.callCreateOnMainThread()) {
                if (dependenciesDone(s)) {
                    run(s, true);
                } else {
                    executor.execute(() -> {
                        awaitDependencies(s);
                        main.post(() -> run(s, true));
                    });
                }
            } else {
                executor.execute(() -> {
                    awaitDependencies(s);
                    run(s, false);
                });
            }
        }
        return this;
    }

    public void await() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("await method must be call in MainThread.");
        }
        try {
            long timeout = config != null ? config.getAwaitTimeout() : 10000L;
            if (!awaitLatch.await(timeout, TimeUnit.MILLISECONDS)) {
                log(LoggerLevel.ERROR, "await timed out after " + timeout + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean dependenciesDone(AndroidStartup<?> s) {
        List<String> deps = s.dependenciesByName();
        if (deps != null) {
            for (String dep : deps) {
                if (done.get(dep).getCount() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void awaitDependencies(AndroidStartup<?> s) {
        List<String> deps = s.dependenciesByName();
        if (deps == null) {
            return;
        }
        for (String dep : deps) {
            try {
                done.get(dep).await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void run(AndroidStartup<?> s, boolean onMain) {
        String name = s.getClass().getName();
        long start = SystemClock.elapsedRealtime();
        CostTimesModel model = new CostTimesModel(name, s.callCreateOnMainThread(), s.waitOnMainThread(), start, 0);
        log(LoggerLevel.DEBUG, name + " being create.");
        try {
            s.create(context);
        } finally {
            long end = SystemClock.elapsedRealtime();
            model.setEndTime(end);
            costs.add(model);
            if (onMain) {
                mainThreadCost += end - start;
            }
            log(LoggerLevel.DEBUG, name + " was completed in " + (end - start) + " ms.");
            done.get(name).countDown();
            if (!s.callCreateOnMainThread() && s.waitOnMainThread()) {
                awaitLatch.countDown();
            }
            if (remaining.decrementAndGet() == 0) {
                report();
            }
        }
    }

    private void report() {
        if (executor != null) {
            executor.shutdown();
        }
        if (config != null && config.getListener() != null && !Boolean.FALSE.equals(config.getOpenStatistic())) {
            List<CostTimesModel> models;
            synchronized (costs) {
                models = new ArrayList<>(costs);
            }
            config.getListener().onTimeCostReported(mainThreadCost, models);
        }
    }

    private void log(LoggerLevel level, String message) {
        LoggerLevel configured = config != null ? config.getLevel() : LoggerLevel.NONE;
        if (configured.ordinal() >= level.ordinal() && level != LoggerLevel.NONE) {
            Log.println(level == LoggerLevel.ERROR ? Log.ERROR : Log.DEBUG, TAG, message);
        }
    }

    public static class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();
        private StartupConfig config;

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public Builder setConfig(StartupConfig config) {
            this.config = config;
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups, config);
        }
    }
}
