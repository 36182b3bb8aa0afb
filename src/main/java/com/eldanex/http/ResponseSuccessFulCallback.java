/*
 * Adapts OkHttp's raw Call and Response to string callbacks. onResponse reads the body into a
 * string. A 2xx status with an empty body becomes failure -1101, a non-empty body goes to
 * onCallbackSuccess on the main thread, and any other status goes to onFailure with the HTTP code
 * and body. onFailure logs the URL and posts onFail to the main thread. The constructor records
 * the generic type argument for subclasses to parse into.
 */
package com.eldanex.http;

import android.text.TextUtils;

import com.obrevo.utils.log.WLLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;

public abstract class ResponseSuccessFulCallback implements HttpCallBack{

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildHttpLogTAG("Callback");
    public Type classType;

    public ResponseSuccessFulCallback() {
        try {
            // For new HttpCallBackImpl<Foo>(){}, the generic superclass is HttpCallBackImpl<Foo>,
            // so classType becomes Foo. If the direct superclass is not parameterized, classType
            // stays null.
            Type mySuperClass = getClass().getGenericSuperclass();
            if (mySuperClass != null && mySuperClass instanceof ParameterizedType) {
                classType = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            WLLog.e("HttpCallBackImpl" , e.getLocalizedMessage());
        }
    }

    public Type getClassType() {
        return classType;
    }

    @Override
    public void onFailure(final Call call, final int errorCode, final String errorMsg) {
        String url = null;
        try {
            // Any exception while getting the URL, such as a null call, is caught so logging still
            // happens with url left null.
            url = call.request().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.e(TAG, "onFailure,url="+url+",code=" + errorCode + ",msg=" + errorMsg);
        // onFail is handed to WLCGConfigUtils.runOnMainThread rather than called on this thread.
        WLCGConfigUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onFail(errorCode, errorMsg);
            }
        });
    }



    @Override
    public void onResponse(final Call call, final Response response) {
        String string = "";
        try {
            // If reading the body throws, string stays empty. A 2xx response then reports -1101
            // instead of propagating the error.
            string = response.body().string();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // isSuccessful covers status codes 200 through 299.
        if(response.isSuccessful()){
            if(TextUtils.isEmpty(string)){
               onFailure(call, -1101, "result string is null");
                return;
            }
            final String result = string;
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onCallbackSuccess(call, result);
                }
            });
        }else{
            // The raw error body becomes the error message, and the HTTP status becomes the error
            // code.
            onFailure(call, response.code(), string);
        }
    }


    /**
     * Called on the main thread for every failure path that goes through onFailure.
     */
    public abstract void onFail(int errorCode, String errorMsg);
    public abstract void onCallbackSuccess(Call call, String resultStr);

}
