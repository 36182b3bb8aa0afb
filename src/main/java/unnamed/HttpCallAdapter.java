/*
 * Bridges OkHttp's Callback to the client's own HttpCallBack. Each failure and each response is
 * forwarded, together with the call, to the BaseHttpClient's callbackError or callbackSuccess,
 * which decide how the result reaches the caller.
 */
package unnamed;

import com.eldanex.http.HttpCallBack;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallAdapter implements Callback {
    public final BaseHttpClient requestHandler;
    public final HttpCallBack callback;

    public HttpCallAdapter(BaseHttpClient requestHandler, HttpCallBack callback) {
        this.requestHandler = requestHandler;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        requestHandler.callbackError(call, callback, e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        requestHandler.callbackSuccess(call, callback, response);
    }
}
