/*
 * Wraps OkHttp to implement HttpRequestProtocol. Each request method builds an OkHttp Request and
 * enqueues it asynchronously on the client returned by getOkHttpClient(). GET requests get their
 * query from HttpUtils.buildUrl, and POST requests carry a form, JSON or multipart body; caller
 * headers are added when present. Subclasses supply that client through createOkHttpClient(), and
 * createOkHttpBuilder() offers a preset builder with the shared interceptors. Results reach the
 * caller's HttpCallBack through adapter objects that are given this instance, and callbackError
 * and callbackSuccess are the shared null-guarded delivery helpers.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanex.http.HttpCallBack;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.HttpRequestProtocol;
import com.eldanex.storage.GsonUtils;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import com.cloud.common.net.base.ServerAddressSetting;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okHttp 的一些基础封装都抽离出来
 */
public abstract class BaseHttpClient implements HttpRequestProtocol {
    /**
     * Cached client, filled on first use by getOkHttpClient(); every request method reads it only
     * through that getter.
     */
    protected OkHttpClient client;

    /**
     * Factory for the client. getOkHttpClient() calls it while the cached field is still null, so
     * a non-null result is built once and reused.
     */
    public abstract OkHttpClient createOkHttpClient();

    @Override
    public void setOkHttpClient(@NonNull OkHttpClient client) {
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient() {
        // The first caller creates the client and later callers reuse the same instance, so all
        // requests share one connection pool and interceptor chain.
        if (client == null) {
            client = createOkHttpClient();
        }
        return client;
    }

    /**
     * Does nothing when there is no callback. Code -1104 is used for SocketTimeoutException and
     * -1103 for anything else, including a null exception, which gets the message "_null".
     * Example: a read timeout yields onFailure(call, -1104, e.toString()), while e == null yields
     * onFailure(call, -1103, "_null").
     */
    public void callbackError(Call call, HttpCallBack httpCallBack, Exception e) {
        if (httpCallBack == null) return;
        String errorMessage = "_null";
        int error = -1103;
        if (e != null) {
            errorMessage = e.toString();
            if (e instanceof SocketTimeoutException) {
                error = -1104;
            }
        }
        httpCallBack.onFailure(call, error, errorMessage);
    }

    /**
     * Null-guarded pass-through, so callers may hand in a missing callback without checking.
     */
    public void callbackSuccess(Call call, HttpCallBack httpCallBack, Response response) {
        if (httpCallBack == null) return;
        httpCallBack.onResponse(call, response);
    }

    /**
     * Sends an url-encoded form POST. formParamList is iterated directly, so it must be non-null,
     * although it may be empty. Headers are optional.
     */
    public final void postForm(String url, FormParam[] formParamList, Map<String, String> headers, HttpCallBack callback) {
        OkHttpClient okHttpClient = getOkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        for (FormParam formParam : formParamList) {
            builder.add(formParam.name, formParam.value);
        }
        FormBody formBody = builder.build();


        Request.Builder requestBuilder = new Request.Builder().url(url).post(formBody);


        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                // TextUtils.isEmpty treats null and "" alike, so such entries are skipped instead
                // of reaching addHeader, which rejects empty names and null values.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    requestBuilder.addHeader(name, value);
                }
            }
        }
        Request request = requestBuilder.build();


        Call call = okHttpClient.newCall(request);
        // Form posts deliver through HttpCallbackAdapter2. GET uses HttpCallbackAdapter with the
        // Call, JSON posts use HttpCallbackForwarder, and multipart uses HttpCallAdapter. A change
        // in delivery behaviour has to be made in each of these.
        call.enqueue(new HttpCallbackAdapter2(this, callback));
    }

    /**
     * Returns a builder, not a client, so subclasses can add timeouts or more interceptors before
     * building. The tags value is only used to label the debug log interceptor.
     */
    public OkHttpClient.Builder createOkHttpBuilder(String tags) {
        // Application interceptors run in the order they are added, so the ServerAddressSetting
        // interceptor sees each request before the logger does.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(ServerAddressSetting.INSTANCE);
        // Debug mode is read when the builder is made, so switching it later does not affect
        // clients already built.
        boolean debugMode = HttpRequestFactory.INSTANCE.isDebugMode();
        if (debugMode) {
            builder.addInterceptor(new HttpLogInterceptor(tags));
        }
        return builder;
    }

    @Override
    public void get(String url, Map<String, String> params, HttpCallBack callBack) {
        // The query comes entirely from HttpUtils.buildUrl. This variant adds no headers.
        String fullUrl = HttpUtils.buildUrl(url, params);

        OkHttpClient okHttpClient = getOkHttpClient();
        Request request = new Request.Builder().url(fullUrl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new HttpCallbackAdapter(this, callBack, call));
    }

    @Override
    public void getWithHeaders(String url, Map<String, String> params, Map<String, String> headers, HttpCallBack callBack) {
        String fullUrl = HttpUtils.buildUrl(url, params);
        OkHttpClient okHttpClient = getOkHttpClient();
        Request.Builder builder = new Request.Builder();

        // 添加 Header
        if (headers != null) {
            // Same filter as in postForm: entries with an empty or null name or value are dropped
            // silently.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    builder.addHeader(name, value);
                }
            }
        }

        // Request.Builder is order-independent, so setting the url after the headers has the same
        // effect.
        Request request = builder.url(fullUrl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new HttpCallbackAdapter(this, callBack, call));
    }


    @Override
    public void get(@NonNull String url, HttpCallBack callBack) {

        OkHttpClient okHttpClient = getOkHttpClient();
        Request request = new Request.Builder().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new HttpCallbackAdapter(this, callBack, call));
    }

    @Override
    public void postJson(@NonNull String url, Map<String, String> jsonParams, HttpCallBack callBack) {
        // The map is serialized with GsonUtils. The charset in the media type makes OkHttp encode
        // the string as UTF-8.
        String json = GsonUtils.toJSONString(jsonParams);
        //申明请求体的类型
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        //建立请求体
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // JSON posts use their own forwarder and bypass callbackSuccess and callbackError unless
        // that forwarder calls them.
        getOkHttpClient().newCall(request).enqueue(new HttpCallbackForwarder(this, callBack));
    }

    @Override
    public void postJson(@NonNull String url, @NonNull String json, HttpCallBack callBack) {
        //申明请求体的类型
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        //建立请求体
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // Identical to the map variant except that the caller supplies the JSON text as is.
        getOkHttpClient().newCall(request).enqueue(new HttpCallbackForwarder(this, callBack));
    }

  @Override
  public void postJsonWithHeaders(String url, String json, Map<String, String> headers, HttpCallBack callBack) {
    //申明请求体的类型
    final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    //建立请求体
    RequestBody requestBody = RequestBody.create(JSON, json);
    // A null json here would fail in RequestBody.create, so callers must pass a string.
    Request.Builder builder = new Request.Builder().url(url);

    // 添加 Header
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        String name = entry.getKey();
        String value = entry.getValue();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
          builder.addHeader(name, value);
        }
      }
    }
    Request request = builder.post(requestBody).build();
    getOkHttpClient().newCall(request).enqueue(new HttpCallbackForwarder(this, callBack));
  }

  @Override
  public void postJsonWithHeaders(String url, Map<String, String> jsonParams, Map<String, String> headers, HttpCallBack callBack) {
    String json = GsonUtils.toJSONString(jsonParams);
    //申明请求体的类型
    final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    //建立请求体
    RequestBody requestBody = RequestBody.create(JSON, json);
    // The map variant serializes first and then applies the same header filtering as the string
    // variant.
    Request.Builder builder = new Request.Builder().url(url);
    // 添加 Header
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        String name = entry.getKey();
        String value = entry.getValue();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
          builder.addHeader(name, value);
        }
      }
    }
    Request request = builder.post(requestBody).build();
    getOkHttpClient().newCall(request).enqueue(new HttpCallbackForwarder(this, callBack));
  }

  @Override
    public void postParams(@NonNull String url, Map<String, String> formParams, HttpCallBack callBack) {
        // Converts the map with HttpUtils.toFormParams and sends it with no extra headers.
        postForm(url, HttpUtils.toFormParams(formParams),null,callBack);
    }

  @Override
  public void postParamsWithHeaders(String url, Map<String, String> formParams, Map<String, String> headers, HttpCallBack callBack) {
    // Same conversion as postParams, plus optional headers.
    postForm(url,HttpUtils.toFormParams(formParams),headers,callBack);
  }

  @Override
  public void postParamsWithHeadersAndFiles(@NonNull String url, @NonNull String tag,@NonNull Map<String, String> params, @Nullable Map<String, String> headers, @NonNull Map<String, ? extends File> files, @Nullable HttpCallBack callBack) {
    // Builds a multipart/form-data body: one text part per form param, then one part per file.
    FormParam[] formParams = HttpUtils.toFormParams(params);
    MultipartBody.Builder builder = new MultipartBody.Builder()
      .setType(MultipartBody.FORM);

    for (FormParam formParam : formParams) {
      // A null media type means the text part carries no Content-Type of its own, only its
      // Content-Disposition name.
      RequestBody part = RequestBody.create(null, formParam.value);
      builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + formParam.name + "\""), part);
    }

    if (files != null) {
      for (Map.Entry<String, ? extends File> entry : files.entrySet()) {
        String keyName = entry.getKey();
        File file = entry.getValue();
        // Entries with an empty key or a null file are skipped rather than sent as broken parts.
        if (!TextUtils.isEmpty(keyName) && file != null) {
          String fileName = file.getName();
          // The MIME type is guessed from the file name's extension by the JDK's file name map.
          // When the extension is unknown and the lookup returns null, application/octet-stream is
          // used instead.
          String mimeType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
          if (mimeType == null) mimeType = "application/octet-stream";
          RequestBody part = RequestBody.create(MediaType.parse(mimeType), file);
          builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + keyName + "\"" + "; filename=\"" + fileName + "\""), part);
        }
      }
    }



    MultipartBody requestBody = builder.build();

    Request request;
    Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);

    // 添加 Header
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        String name = entry.getKey();
        String value = entry.getValue();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
          requestBuilder.addHeader(name, value);
        }
      }
    }


    // A non-empty tag is stored on the Request, so the call can later be found through
    // request.tag().
    if (!TextUtils.isEmpty(tag)) {
      requestBuilder.tag(tag);
    }

    request = requestBuilder.build();
    getOkHttpClient().newCall(request).enqueue(new HttpCallAdapter(this,callBack));
  }
}
