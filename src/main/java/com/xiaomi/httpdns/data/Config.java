package com.xiaomi.httpdns.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Settings the application gives the SDK: debug mode and the core hosts, the only hosts the SDK
 * resolves (and keeps across starts). The country can be changed later through updateCountry.
 */
public class Config {

    private final boolean debug;
    private final List<String> coreHosts;
    private String country = "";

    private Config(Builder builder) {
        this.debug = builder.debug;
        this.coreHosts = Collections.unmodifiableList(new ArrayList<>(builder.coreHosts));
    }

    public boolean isDebug() {
        return debug;
    }

    public List<String> getCoreHosts() {
        return coreHosts;
    }

    /**
     * The hosts whose answers are stored on disk and restored at the next start: the core hosts.
     */
    public List<String> getPersistentCoreHosts() {
        return coreHosts;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public static class Builder {
        private boolean debug;
        private final List<String> coreHosts = new ArrayList<>();

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder coreHosts(String[] hosts) {
            coreHosts.clear();
            if (hosts != null) {
                coreHosts.addAll(Arrays.asList(hosts));
            }
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
