package com.mi.milink.sdk.base;

import android.content.Context;

/**
 * The SDK's access to the running application: its context, found through the platform's current
 * application, and the system services it gives.
 */
public class Global {

    private static volatile Context context;

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = ((Context) app).getApplicationContext();
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        return context;
    }

    /** The named system service, or null when no application is running. */
    public static Object getSystemService(String name) {
        Context c = getContext();
        return c == null ? null : c.getSystemService(name);
    }
}
