/*
 * Lookup contract returning named strings, booleans, device values and aliases.
 */
package com.miui.zeus.mimo.sdk;

public interface ConfigProvider {
    String getString(String name);

    boolean getBoolean(String key, boolean code);

    String getDeviceValue(String name);

    String getAlias(String alias);
}
