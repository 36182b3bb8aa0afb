/*
 * Passes the Application to LandingPageSDK.init when this AppInitializer's init is called.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;

import com.miui.zeus.landingpage.sdk.LandingPageSDK;

public class LandingPageInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        LandingPageSDK.init(application);
    }
}
