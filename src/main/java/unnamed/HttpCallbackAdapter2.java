/*
 * Adapts an OkHttp Callback to BaseHttpClient. Failures and responses are forwarded to
 * callbackError and callbackSuccess together with the caller's HttpCallBack.
 */
package unnamed;

import com.eldanex.http.HttpCallBack;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallbackAdapter2 implements Callback {
    public final BaseHttpClient callbackDelegate;
    public final HttpCallBack httpCallBack;

    public HttpCallbackAdapter2(BaseHttpClient callbackDelegate, HttpCallBack httpCallBack) {
        this.callbackDelegate = callbackDelegate;
        this.httpCallBack = httpCallBack;
    }

    /**
     * The call and the IOException pass through unchanged.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        callbackDelegate.callbackError(call, httpCallBack, e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        callbackDelegate.callbackSuccess(call, httpCallBack, response);
    }
}
