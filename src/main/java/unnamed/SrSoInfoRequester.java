/*
 * Failure callback: logs the code, the message and the time since requestStartTime, reports the
 * status, then schedules SrSoRequestFailTask through AsyncTask.
 */
package unnamed;

import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.log.WLLog;

public final class SrSoInfoRequester {

    public final RequestSuperResolutionSo manager;

    public SrSoInfoRequester(RequestSuperResolutionSo requestSuperResolutionSo) {
        this.manager = requestSuperResolutionSo;
    }

    public final void onRequestFailed(int code, String message) {
        WLLog.d(RequestSuperResolutionSo.TAG, "requestSRSoInfos fail:" + code + " " + message + " " + (System.currentTimeMillis() - this.manager.requestStartTime));
        RequestSuperResolutionSo.reportStatus(this.manager, code, message);
        AsyncTask.run(new SrSoRequestFailTask(this), 101);
    }
}
