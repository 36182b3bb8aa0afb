package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * No-op default implementations of the DefaultLifecycleObserver callbacks.
 */
public final class LifecycleObserverHooks {
    /**
     * Neither argument is read in any of these methods, so any caller can delegate a lifecycle
     * callback here with no effect on the observer or the owner.
     */
    public static void onCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}
}
