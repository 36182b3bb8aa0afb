package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for android-startup's AndroidStartup (com.rousetime.android_startup, not served on Maven
 * Central): one start-up task. StartupManager runs create() on the main thread or on a worker
 * thread as callCreateOnMainThread() says, after the tasks named by dependenciesByName() (class
 * names) have finished.
 */
public abstract class AndroidStartup<T> {

    public abstract T create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();

    public List<String> dependenciesByName() {
        return null;
    }
}
