/*
 * Builds log tags in the form "WLCG[name]", as FileUtils uses.
 */
package com.eldanex.storage;

public class TAGUtils {
    public static final String TAG = "WLCG";

    public static final String buildLogTAG(String name) {
        return TAG + "[" + name + "]";
    }
}
