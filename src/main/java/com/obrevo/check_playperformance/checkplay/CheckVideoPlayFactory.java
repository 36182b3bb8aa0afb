/*
 * Singleton factory that picks the decode-test implementation by platform level:
 * CheckVideoPlayAbove21 on API 21 and later, and CheckVideoPlayBelow21 below that. Each
 * getCheckPlay call builds a new instance.
 */
package com.obrevo.check_playperformance.checkplay;

import android.os.Build;

public class CheckVideoPlayFactory {
    public static class InstanceHolder {
        /**
         * Built the first time getInstance runs, through the JVM's lazy initialization of the
         * holder class.
         */
        private static final CheckVideoPlayFactory INSTANCE = new CheckVideoPlayFactory();

        private InstanceHolder() {
        }
    }

    public static CheckVideoPlayFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CheckVideoPlayFactory() {
    }

    public BaseCheckVideoPlay getCheckPlay(){
        BaseCheckVideoPlay baseCheckVideoPlay = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseCheckVideoPlay = new CheckVideoPlayAbove21();
        } else {
            baseCheckVideoPlay = new CheckVideoPlayBelow21();
        }
        return baseCheckVideoPlay;
    }
}
