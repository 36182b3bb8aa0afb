/*
 * Handles the HTTP response for the super-resolution .so configuration. The body is AES-decrypted
 * with the request's appId, parsed into a RemoteSuperResolutionSoEntity and checked with
 * checkSelf. A valid entity clears manager.needRequest and hands off to a
 * SuperResolutionSoCheckTask on AsyncTask. Every failure reaches requester.onRequestFailed as an
 * error JSON string. Transport failures are retried through request.requestTryAgain, each retry
 * with a fresh callback for the same request and requester, until no tries remain.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.eldanex.storage.AsyncTask;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import okhttp3.Call;

import org.json.JSONObject;

public final class SrSoConfigCallback extends ResponseSuccessFulCallback {
  public final RequestSuperResolutionSo request;
  public final SrSoInfoRequester requester;

  public SrSoConfigCallback(RequestSuperResolutionSo requestSuperResolutionSo, SrSoInfoRequester srSoInfoRequester) {
    this.request = requestSuperResolutionSo;
    this.requester = srSoInfoRequester;
  }

  @Override
  public final void onCallbackSuccess(Call call, String response) {
    String decrypted;
    Throwable e;
    RemoteSuperResolutionSoEntity remoteSuperResolutionSoEntity = null;
    JSONObject errorJson;
    WLLog.debug_d(RequestSuperResolutionSo.TAG, "请求超分so配置=" + response);
    try {
      // A thrown exception is kept in e so the -1401 error JSON can include it; a null or empty
      // result also takes that path.
      decrypted = WLCGSignUtils.decryptByAES(response, this.request.appId, 8, 0);
      e = null;
    } catch (Exception e1) {
      e1.printStackTrace();
      decrypted = null;
      e = e1;
    }
    WLLog.debug_d(RequestSuperResolutionSo.TAG, "解密超分so配置=" + decrypted);
    if (TextUtils.isEmpty(decrypted)) {
      errorJson = SdkConfigUtils.buildErrorJsonWithThrowable(-1401, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_decrypt_failed, response), e);
    } else {
      try {
        // A parse error overwrites e. A null entity reports -1400 and returns at once, skipping
        // the shared failure call at the end.
        remoteSuperResolutionSoEntity = GsonUtils.parseObject(decrypted, RemoteSuperResolutionSoEntity.class);
      } catch (Exception e2) {
        e = e2;
        e.printStackTrace();
      }
      if (remoteSuperResolutionSoEntity == null) {
        this.requester.onRequestFailed(6430, SdkConfigUtils.buildErrorJsonWithThrowable(-1400, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_json_parse_failed, decrypted), e).toString());
        return;
      } else if (!remoteSuperResolutionSoEntity.checkSelf()) {
        errorJson = SdkConfigUtils.buildErrorJson(-1500, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_verify_failed, decrypted), "");
      } else {
        SrSoInfoRequester srSoInfoRequester = this.requester;
        // Logs the time elapsed since manager.requestStartTime, for example 1500 ms, then clears
        // needRequest before the check task is queued.
        WLLog.d(RequestSuperResolutionSo.TAG, "requestSRSoInfos success " + (System.currentTimeMillis() - srSoInfoRequester.manager.requestStartTime));
        srSoInfoRequester.manager.needRequest = false;
        AsyncTask.run(new SuperResolutionSoCheckTask(srSoInfoRequester, remoteSuperResolutionSoEntity), 101);
        return;
      }
    }
    // Shared exit for the -1401 and -1500 cases, both reported with code 6430.
    this.requester.onRequestFailed(6430, errorJson.toString());
  }

  @Override
  public final void onFail(int i, String str) {
    JSONObject buildErrorJson;
    // Each retry builds a new callback, so a retried request that fails again returns here and
    // uses up another try.
    if (this.request.requestTryAgain.canTryAgain()) {
      this.request.requestTryAgain.doTryAgain();
      WLLog.debug_d(RequestSuperResolutionSo.TAG, "doRequest->" + this.request.requestUrl);
      HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(this.request.requestUrl, new SrSoConfigCallback(this.request, this.requester));
      return;
    }
    SrSoInfoRequester srSoInfoRequester = this.requester;
    // With no tries left, the HTTP code i and message str go into the error JSON, reported with
    // 6434 instead of 6430.
    buildErrorJson = SdkConfigUtils.buildErrorJson(i, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_failed, this.request.requestPath), str);
    srSoInfoRequester.onRequestFailed(6434, buildErrorJson.toString());
  }
}
