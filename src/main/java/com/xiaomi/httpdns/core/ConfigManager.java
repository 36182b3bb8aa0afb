/*
 * Process-wide holder of one InnerConfig, reached through Holder.instance; isDebugMode reads the
 * debug flag from its options.
 */
package com.xiaomi.httpdns.core;

import com.xiaomi.httpdns.data.InnerConfig;

public class ConfigManager {

    public final InnerConfig config = new InnerConfig();

    public boolean isDebugMode() {
        return config.options.isDebug();
    }

    public static final class Holder {
        public static final ConfigManager instance = new ConfigManager();
    }
}
