/*
 * Bridges OkHttp's Callback to the client's own callback type. Both outcomes go back to the
 * BaseHttpClient, together with the stored HttpCallBack, the call, and either the IOException or
 * the Response.
 */
package unnamed;

import com.eldanex.http.HttpCallBack;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallbackAdapter implements Callback {
    public final BaseHttpClient delegate;
    public final HttpCallBack callback;
    public final Call call;

    public HttpCallbackAdapter(BaseHttpClient httpClient, HttpCallBack httpCallBack, Call call) {
        this.delegate = httpClient;
        this.callback = httpCallBack;
        this.call = call;
    }

    @Override
    public final void onFailure(Call failedCall, IOException exception) {
        delegate.callbackError(failedCall, this.callback, exception);
    }

    @Override
    public final void onResponse(Call respondedCall, Response response) {
        delegate.callbackSuccess(this.call, this.callback, response);
    }
}
