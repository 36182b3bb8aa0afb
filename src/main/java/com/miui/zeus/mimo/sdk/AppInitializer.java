/*
 * Contract for setup code that runs against the host Android Application object.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;

public interface AppInitializer {
    void init(final Application application);
}
