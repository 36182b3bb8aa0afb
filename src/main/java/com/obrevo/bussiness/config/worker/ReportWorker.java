/*
 * Uploads one queued report as a WorkManager job. It reads a URL, a sign value and a compressed
 * message from the job's input data, signs the value and decompresses the message, then POSTs the
 * message as JSON with a sign header. The reply is parsed as WLHttpBase: a success flag ends the
 * job, while a failed reply or an I/O error asks WorkManager to retry later. Any other exception
 * ends the job as a failure, so it is not retried. Subclasses call doWorkImpl from doWork.
 */
package com.obrevo.bussiness.config.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.WLHttpBase;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.bridge.utils.CompressUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class ReportWorker extends Worker {
    protected String TAG = WLCGTAGUtils.INSTANCE.buildPluginLogTAG("Worker");

    public ReportWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
        // Rebuilt with the runtime subclass name, so CommonWorker and UniqueWorker log under
        // separate tags.
        TAG = WLCGTAGUtils.INSTANCE.buildPluginLogTAG(getClass().getSimpleName());
    }

    public Result doWorkImpl(){
        Set<String> tags = getTags();
        String logExtra;
        if(tags == null){
            logExtra = "[" + getId() + "] ";
        }else{
            Set<String> newTags = new HashSet<>();
            for (String tag : tags){
                // WorkManager tags each job with its worker's full class name; dropping that tag
                // leaves only the caller's tags. For example, the tags {the class name, "report"}
                // give the prefix "[[report]--<id>] ".
                if(TextUtils.equals(tag, getClass().getName())){
                    continue;
                }
                newTags.add(tag);
            }
            logExtra = "[" + newTags + "--" + getId() + "] ";
        }

        WLLog.d(TAG, logExtra + "doWorkImpl -------- start");
        Data inputData = getInputData();

        if (inputData == null) {
            WLLog.w(TAG, "inputData is null");
            return Result.failure();
        }
        try{
            String url = inputData.getString("report_url");
            String sign = inputData.getString("report_sign");
            // The header carries the value derived by signRequest, not the raw stored sign.
            String realSign = WLCGSignUtils.signRequest(sign);

            String message = inputData.getString("report_message");
            // The message is stored compressed in the input data and is expanded here into the
            // JSON body.
            String realMessage = CompressUtils.unCompressString(message);
            String extraInfo = inputData.getString("extra_info");
            WLLog.d(TAG, logExtra + "extraInfo=" + extraInfo + "----");


            // The JSON string is encoded with the charset named in the media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realMessage);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("sign", realSign)
                    .build();
            // execute runs synchronously, which is allowed because Worker.doWork is already called
            // on a background thread.
            Call call = HttpRequestFactory.INSTANCE.getWorkManagerHttpRequest().getOkHttpClient().newCall(request);

            Response response;
            try{
                response = call.execute();
                if (response == null){
                    return Result.retry();
                }
                // string() reads and consumes the whole body, so the body can be read only this
                // once.
                String responseInfo = response.body().string();
                WLLog.d(TAG, logExtra + "response=" + responseInfo);
                WLHttpBase wlHttpBase = GsonUtils.parseObject(responseInfo, WLHttpBase.class);
                // A reply that cannot be parsed and one whose flag is not set are both treated as
                // temporary and retried.
                if (wlHttpBase == null || !wlHttpBase.isResponseSuccess()){
                    WLLog.d(TAG, logExtra + "doWorkImpl ---- retry");
                    return Result.retry();
                }
                WLLog.d(TAG, logExtra + "doWorkImpl ---- success");
                return Result.success();
            }catch (IOException e){
                WLLog.e(TAG, logExtra + "request has expetion", e);
                WLLog.d(TAG, logExtra + "doWorkImpl ---- retry");
                // Run later
                return Result.retry();
            }
        }catch (Exception e){
            e.getLocalizedMessage();
            WLLog.e(TAG, logExtra + "has expetion" + WLCGCommonUtils.getStackFromException(e));
            WLLog.d(TAG, logExtra + "doWorkImpl ---- failure");
            // Failure is final: WorkManager does not run this job again.
            return Result.failure();
        }
    }
}
