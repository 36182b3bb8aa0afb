/*
 * Holds an origin string paired with an array of backup strings.
 */
package com.xiaomi.httpdns.data;

public class CName {
    public final String[] backUp;
    public final String origin;

    public CName(String origin, String[] backUp) {
        this.origin = origin;
        this.backUp = backUp;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getBackUp() {
        return backUp;
    }

    public String getOrigin() {
        return origin;
    }
}
