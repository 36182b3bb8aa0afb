/*
 * Adapts the HTTP success and failure callbacks into two abstract handlers, passing the response
 * body text or the failure code and message straight through; both overrides are final.
 */
package unnamed;

import com.obrevo.http.ResponseSuccessFulCallback;

import okhttp3.Call;

public abstract class StringResponseCallback extends ResponseSuccessFulCallback {
  @Override
  public final void onCallbackSuccess(Call call, String responseBodyString) {
    handleSuccess(responseBodyString);
  }

  @Override
  public final void onFail(int code, String message) {
    handleFailure(code, message);
  }

  public abstract void handleSuccess(String responseBodyString);

  public abstract void handleFailure(int code, String message);
}
