/*
 * Adapts an OkHttp Callback to BaseHttpClient. Network failures go to callbackError and completed
 * responses go to callbackSuccess, each with the call and the stored HttpCallBack. OkHttp calls
 * onResponse for any HTTP status, so error statuses also take the success route.
 */
package unnamed;

import com.eldanex.http.HttpCallBack;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallbackForwarder implements Callback {

    public final BaseHttpClient dispatcher;
    public final HttpCallBack callback;

    public HttpCallbackForwarder(BaseHttpClient dispatcher, HttpCallBack callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        dispatcher.callbackError(call, callback, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        dispatcher.callbackSuccess(call, callback, response);
    }

}
