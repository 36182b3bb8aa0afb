/*
 * Hands the Application to AppGlobal.setContext when this AppInitializer's init is called.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;

import com.market.sdk.utils.AppGlobal;

public class AppGlobalInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        AppGlobal.setContext(application);
    }
}
