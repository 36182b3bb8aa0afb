/*
 * Supplies context, identifiers, user agent, version name and a test-environment flag to the
 * logging code.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

import android.content.Context;

public interface LoggerInfoProvider {
    Context getContext();

    String getFuid();

    String getGameId();

    String getOAID();

    String getUserAgent();

    String getVersionName();

    boolean isTestEnv();
}
