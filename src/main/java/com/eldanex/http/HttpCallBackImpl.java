/*
 * Turns a response body string into a T and routes it. A parse failure or null result is reported
 * as code -1100. An entity whose isResponseSuccess is false forwards its own code and message. An
 * exception thrown inside onSuccess becomes -1102. Each of these failures goes through onFailure.
 */
package com.eldanex.http;

import com.eldanex.storage.GsonUtils;
import com.obrevo.http.WLHttpBase;

import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class HttpCallBackImpl<T extends WLHttpBase> extends ResponseSuccessFulCallback {

    @Override
    public Type getClassType() {
        // classType is set by the superclass constructor from this subclass's generic argument.
        // When that reflection finds nothing, parsing falls back to the plain WLHttpBase type.
        if(classType == null){
            classType = WLHttpBase.class;
        }
        return super.getClassType();
    }

    @Override
    public void onCallbackSuccess(Call call, String resultStr){
        T object = null;
        try {
            // The cast is unchecked; a parse error is logged and leaves object null, which the
            // next check turns into -1100.
            object = (T) GsonUtils.parseObject(resultStr, getClassType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(object == null){
            onFailure(call, -1100, getClassType() + " is null");
            return;
        }
        if(object.isResponseSuccess()){
            try {
                onSuccess(object);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, -1102, e.toString());
            }
        }else{
            onFailure(call, object.getErrorCode(), object.getErrorMsg());
        }

    }

    /**
     * 网络请求成功并且json解析也成功
     * @param data          成功得到的数据
     */
    public abstract void onSuccess(T data);
}
