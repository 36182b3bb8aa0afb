package unnamed;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;

import okhttp3.Call;

/**
 * Answer to one crash/ANR file upload of a CrashUploadRunnable: the file is deleted once the
 * server took it; a failed upload is sent again after 5 s with the same url, parameters and file,
 * as long as the runnable's TryAgain allows.
 */
public final class CrashUploadCallback extends ResponseSuccessFulCallback {

    public final CrashUploadRunnable runnable;

    public CrashUploadCallback(CrashUploadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCallbackSuccess(Call call, String result) {
        boolean deleted = false;
        try {
            deleted = runnable.crashFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(CrashUploadRunnable.TAG, "upload[" + runnable.crashFile.getName() + "]" + "success,delete this file=" + deleted);
    }

    @Override
    public void onFail(int code, String msg) {
        WLLog.d(CrashUploadRunnable.TAG, "upload[" + runnable.crashFile.getName() + "]" + "failed,currentCount="
                + runnable.tryAgainUtils.getCurrentTryCount() + ",code=" + code + ",msg=" + msg);
        if (runnable.tryAgainUtils.canTryAgain()) {
            runnable.tryAgainUtils.doTryAgain();
            CrashUtils.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest()
                            .postParamsWithHeadersAndFiles(runnable.uploadUrl, "upload_crash/anr_file", runnable.traceParams,
                                    WLCGSignUtils.getRequestHeader(runnable.traceId), runnable.fileParams,
                                    new CrashUploadCallback(runnable));
                }
            }, 5000L);
        }
    }
}
