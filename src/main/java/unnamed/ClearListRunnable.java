/*
 * Passes the adapter's collected touch points to the shared service as SDK detail info, then
 * empties that list and clears the adapter's reference to it.
 */
package unnamed;

import android.content.Context;

import com.obrevo.service.WLCGStartService;

import java.util.List;

public final class ClearListRunnable implements Runnable {
    public final WLCGGameAdapter adapter;

    public ClearListRunnable(WLCGGameAdapter wLCGGameAdapter) {
        this.adapter = wLCGGameAdapter;
    }

    @Override
    public final void run() {
        ServiceHolder.serviceInstance.reportSdkDetailInfo(WLCGStartService.appContext, this.adapter.touchPoints);
        this.adapter.touchPoints.clear();
        this.adapter.touchPoints = null;
    }
}
