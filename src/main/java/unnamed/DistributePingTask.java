/*
 * Runnable base that logs its label under a tag built from "DistributePing" and then calls the
 * subclass's execute, on whichever thread runs it. The extras Bundle is kept for subclasses to
 * use.
 */
package unnamed;

import android.os.Bundle;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public abstract class DistributePingTask implements Runnable {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("DistributePing");

    public final String label;
    public final Bundle extras;

    public DistributePingTask(String label, Bundle extras) {
        this.label = label;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WLLog.debug_d(TAG, this.label + " start run----");
        execute();
    }

    public abstract void execute();
}
