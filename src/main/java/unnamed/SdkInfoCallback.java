package unnamed;

import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.protocol.impl.ReportToPaasImpl;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * Result of one sdkInfo report (ReportFactory.reportSdkInfo). Nothing is done on success; a failed
 * send is marked "rsd" and re-queued through SdkConnection.workUtils as a work bundle labelled with
 * the report code.
 */
public final class SdkInfoCallback extends ResponseSuccessFulCallback {

    public final ReportToPaasImpl session;
    public final int code;
    public final Map params;
    public final String reportUrl;
    public final String key;

    public SdkInfoCallback(ReportToPaasImpl session, int code, Map params, String reportUrl, String key) {
        this.session = session;
        this.code = code;
        this.params = params;
        this.reportUrl = reportUrl;
        this.key = key;
    }

    @Override // com.obrevo.http.ResponseSuccessFulCallback
    public final void onCallbackSuccess(Call call, String response) {
    }

    @Override // com.obrevo.http.ResponseSuccessFulCallback
    public final void onFail(int failCode, String msg) {
        String fromWhere = "来自sdkInfo " + this.code + " " + this.session.getRecordId();
        WLLog.e(ReportFactory.TAG, fromWhere + "------- work sendStartGameErrorToServer error ------- " + failCode);
        this.params.put("rsd", "1");
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.params);
        SdkConnection.workUtils.dispatchBundle(WorkUtils.buildWorkBundle(272, "sdkInfo", this.reportUrl, this.key, GsonUtils.toJSONString(arrayList), fromWhere, 0L));
    }
}
