/*
 * Stand-in for the maker's system free-form (floating window) manager, outside code that is part of
 * the maker's system framework. This machine's system has no free-form windows: the version is 0
 * (none), no stack is shown (-1) and there is no free-form package. Registered callbacks are kept;
 * with no free-form windows, nothing changes mode, so they are never called.
 */
package miui.app;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MiuiFreeFormManager {

    public static class MiuiFreeFormStackInfo {
        public String packageName;
    }

    private static final CopyOnWriteArrayList<IFreeformCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private MiuiFreeFormManager() {
    }

    public static int getMiuiFreeformVersion() {
        return 0;
    }

    public static void registerFreeformCallback(IFreeformCallback callback) {
        if (callback != null) {
            CALLBACKS.addIfAbsent(callback);
        }
    }

    public static void unregisterFreeformCallback(IFreeformCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static int getMiuiFreeformStackShowState(Context context) {
        return -1;
    }

    public static String getMiuiFreeformStackPackageName(Context context) {
        return null;
    }
}
