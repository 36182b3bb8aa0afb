/*
 * HTTP callback for a start-game error report. Success is ignored. On failure, the callback logs
 * the error and re-dispatches the same data as a work bundle through SdkConnection.workUtils. The
 * bundle carries type 272, the name sdkDetailInfo, appId and sessionId, the params wrapped in a
 * one-element list and serialised by GsonUtils, and a log prefix built from the session's record
 * id.
 */
package unnamed;

import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.protocol.impl.ReportToPaasImpl;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public final class SendStartGameErrorCallback extends ResponseSuccessFulCallback {

    public final HashMap params;
    public final String appId;
    public final String sessionId;
    public final ReportToPaasImpl session;


    public SendStartGameErrorCallback(ReportToPaasImpl session, HashMap params, String appId, String sessionId) {
        this.session = session;
        this.params = params;
        this.appId = appId;
        this.sessionId = sessionId;
    }


    @Override // com.obrevo.http.ResponseSuccessFulCallback
    public final void onCallbackSuccess(Call call, String str) {
    }


    @Override // com.obrevo.http.ResponseSuccessFulCallback
    public final void onFail(int i, String str) {
        String detailInfoFormat = new StringBuilder().append("来自sdkDetailInfo").append(this.session.getRecordId()).toString();
        WLLog.e(ReportFactory.TAG, detailInfoFormat + "------- sendStartGameErrorToServer error ------- ");
        // "rsd" is set to "1" on the stored map itself before serialising, so the dispatched JSON
        // includes it and the object the constructor received is changed.
        this.params.put("rsd", "1");
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.params);
        String str2 = WorkUtils.TAG;
        WorkUtils workUtils = SdkConnection.workUtils;
        workUtils.dispatchBundle(WorkUtils.buildWorkBundle(272, "sdkDetailInfo", this.appId, this.sessionId, GsonUtils.toJSONString(arrayList), detailInfoFormat, 0L));
    }
}
