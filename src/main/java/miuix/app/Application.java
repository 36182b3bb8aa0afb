/*
 * Hooks two helper classes into the application lifecycle, always before the framework's own
 * handling: creation initializes AppConfigHelper with this instance, and each configuration change
 * dispatches first, then updates the helper, then calls the base handler.
 */
package miuix.app;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import unnamed.AppConfigHelper;
import unnamed.ConfigChangeDispatcher;

public class Application extends android.app.Application {

    public Object lock = new Object();
    public Object sharedLock = new Object();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        ConfigChangeDispatcher.dispatch();
        AppConfigHelper.update(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {

        AppConfigHelper.init(this);
        super.onCreate();
    }
}
