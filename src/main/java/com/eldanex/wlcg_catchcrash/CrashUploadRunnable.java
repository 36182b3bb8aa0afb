/*
 * Uploads one crash or ANR file. run() gets the context from the CrashCatchFactory singleton and
 * parses the file with CrashUtils. It builds form parameters from the parsed fields plus optional
 * JSON appended to the file, then posts the parameters and the file as a multipart request. A
 * successful response deletes the file. A failure reposts the same request after five seconds
 * while the TryAgain counter allows it. mSignParam, mRequestParams, mFileMap and mUrl are filled
 * only in run() and are read again by startUploadCrashFile and its retries, so run() must come
 * first.
 */
package com.eldanex.wlcg_catchcrash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.entity.SdkDataEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

public class CrashUploadRunnable implements Runnable {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashUpload");
    /**
     * Each instance handles only this file, which is deleted only after a successful upload.
     */
    private File mFile;
    private HashMap<String, String> mRequestParams;
    /**
     * Trace id that goes into the "ti" parameter and is also passed to WLCGSignUtils to build the
     * request headers.
     */
    private String mSignParam;
    private HashMap<String, File> mFileMap;
    private String mUrl;
    /**
     * Retry counter for this instance; it is kept across the delayed retries of the same upload.
     */
    private TryAgain mWLCGTryAgainUtils = new TryAgain("CrashUploadRunnable", 1);

    public CrashUploadRunnable(File file) {
        mFile = file;
    }

    @Override
    public void run() {
        // Without a context nothing is parsed or sent, and the file stays on disk.
        Context context = CrashCatchFactory.getInstance().getContext();
        if (context == null) {
            WLLog.e(TAG, "context is null!!!");
            return;
        }
        // A file the parser cannot turn into an entity is left in place and not uploaded.
        CrashUploadEntity uploadEntity = CrashUtils.parseCrashAnrFile(context, mFile.getAbsolutePath());
        if (uploadEntity == null) {
            WLLog.e(TAG, "uploadEntity is null!!!");
            return;
        }
        // 开启后将crash/anr文件复制一份到外部存储的WLCrash目录
        cacheCrashFile();
        // 默认使用随机ID，若追加参数中有traceId则覆盖
        mSignParam = UUID.randomUUID().toString();
        // The crash fields are laid over the default parameters, so a key that already exists
        // among the defaults is overwritten.
        mRequestParams = CrashUtils.createDefaultParams(context);
        mRequestParams.put("ct", String.valueOf(uploadEntity.getCrashTime()));
        mRequestParams.put("crt", String.valueOf(uploadEntity.getCrashType()));
        mRequestParams.put("na", uploadEntity.getCrashExceptionName());
        mRequestParams.put("re", uploadEntity.getCrashExceptionInfo());
        mRequestParams.put("ca", uploadEntity.getCrashStack());
        mRequestParams.put("md5", uploadEntity.getCrashStackMd5());
        mRequestParams.put("it", String.valueOf(uploadEntity.getCrashSdkInitTime()));
        // Any exception while reading the appended data is only logged, and the upload still goes
        // ahead. Parameters already put before the exception stay in the map; the trace id keeps
        // the random UUID unless it was already replaced.
        try {
            String appendString = uploadEntity.getAppendString();
            if (TextUtils.isEmpty(appendString)) {
                WLLog.w(TAG, "当前crash/anr文件[" + mFile.getName() + "]没有获取到追加的参数！！！！！");
            } else {
                SdkDataEntity sdkDataEntity = GsonUtils.parseObject(appendString, SdkDataEntity.class);
                if (sdkDataEntity == null) {
                    WLLog.e(TAG, "[" + appendString + "] convert to sdkDataEntity is null!!!");
                } else {
                    String lTraceId = sdkDataEntity.getUploadTraceId();
                    String lGameSdkVerName = sdkDataEntity.getGameSdkVerName();
                    String lUserId = sdkDataEntity.getUserId();
                    String lTenantId = sdkDataEntity.getTenantId();
                    String lRecordId = sdkDataEntity.getRecordId();
                    String lStartGameTime = sdkDataEntity.getStartGameTime();
                    String lFirstGameScreenTime = sdkDataEntity.getFirstGameScreenTime();
                    // These checks only log; missing values are still put into the map below.
                    if (TextUtils.isEmpty(lUserId) || TextUtils.isEmpty(lRecordId) || TextUtils.isEmpty(lStartGameTime)) {
                        WLLog.w(TAG, "可能还没有启动调用sdk的startGame方法，app就已经crash/anr了");
                    }
                    if (TextUtils.isEmpty(lFirstGameScreenTime)) {
                        WLLog.w(TAG, "游戏还没有收到首帧，app就已经crash/anr了");
                    }
                    if (!TextUtils.isEmpty(lTraceId)) {
                        mSignParam = lTraceId;
                    } else {
                        // 已经有随机ID用了
                        WLLog.w(TAG, "traceId is null,use random!!!");
                    }
                    // The container version name is used when the game SDK version name is empty.
                    mRequestParams.put("v", TextUtils.isEmpty(lGameSdkVerName) ? sdkDataEntity.getContainVerName() : lGameSdkVerName);
                    mRequestParams.put("t", lTenantId);
                    mRequestParams.put("r", lRecordId);
                    // An empty user id is replaced by the fixed value "-100024".
                    mRequestParams.put("uid", TextUtils.isEmpty(lUserId) ? "-100024" : lUserId);
                    if (!TextUtils.isEmpty(lStartGameTime)) {
                        // If this parse throws, the catch below logs it and "bt" is left out of
                        // the request.
                        long startTime = CrashUtils.Format.fullTimeFormat.parse(lStartGameTime).getTime();
                        mRequestParams.put("bt", String.valueOf(startTime));
                    }
                }
            }
        } catch (Exception e) {
            WLLog.e(TAG, "-------解析追加参数失败-------");
            e.printStackTrace();
        }
        // Set after the try, so "ti" carries the appended traceId when one was found and the
        // random UUID otherwise.
        mRequestParams.put("ti", mSignParam);
        mUrl = CrashUtils.getPaasUrlPrefix() + WLCGSDKUrlConstant.CATCH_CRASH_UPLOAD;
        mFileMap = new HashMap<>();
        mFileMap.put("crf", mFile);
        startUploadCrashFile();
    }

    private void cacheCrashFile() {
        // Copying happens only when the factory flag is on. The copy goes into the app's external
        // files directory "EvdaTo" under the same file name.
        if (CrashCatchFactory.getInstance().isCacheCrashFile()) {
            WLLog.d(TAG, "-----------测试需要的功能：保存crash/anr文件-----------发布时不应该出现此日志-----------");
            File cacheFile = new File(CrashCatchFactory.getInstance().getContext().getExternalFilesDir("EvdaTo"), mFile.getName());
            WLLog.d(TAG, "cacheCrashFile: " + cacheFile.getAbsolutePath());
            // java.nio.file.Files is available only from API 26, so older devices just log and
            // skip the copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // REPLACE_EXISTING lets a later copy of a file with the same name overwrite
                    // the earlier one instead of throwing.
                    Files.copy(mFile.toPath(), cacheFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // The copy counts as a success when the target exists and has the same length
                    // as the source.
                    WLLog.e(TAG, "cacheCrashFile," + "success=" + (cacheFile.exists() && cacheFile.length() == mFile.length()));
                } catch (IOException e) {
                    WLLog.e(TAG, "cacheCrashFile failed:");
                    e.printStackTrace();
                }
            } else {
                WLLog.d(TAG, "cacheCrashFile not support this SDK_INT:" + Build.VERSION.SDK_INT);
            }

        }
    }

    private void startUploadCrashFile() {
        WLLog.d(TAG, "startUploadCrashFile");
        // Headers are rebuilt from mSignParam on every attempt, including retries.
        Map<String, String> headers = WLCGSignUtils.getRequestHeader(mSignParam);
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postParamsWithHeadersAndFiles(mUrl, "upload_crash/anr_file", mRequestParams, headers, mFileMap, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String response) {
                // A failed delete or an exception during it only leaves deleted false; the file
                // remains.
                boolean deleted = false;
                try {
                    deleted = mFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WLLog.d(TAG, "upload[" + mFile.getName() + "]" + "success,delete this file=" + deleted);
            }

            @Override
            public void onFail(int code, String msg) {
                WLLog.d(TAG, "upload[" + mFile.getName() + "]" + "failed,currentCount=" + mWLCGTryAgainUtils.getCurrentTryCount() + ",code=" + code + ",msg=" + msg);
                // When the counter permits, one more attempt is recorded and startUploadCrashFile
                // is posted again after 5000 ms. The same URL, parameters and file map are reused.
                if (mWLCGTryAgainUtils.canTryAgain()) {
                    mWLCGTryAgainUtils.doTryAgain();
                    final Runnable uploadRunnable = new Runnable() {
                        @Override
                        public void run() {
                            startUploadCrashFile();
                        }
                    };
                    CrashUtils.postDelay(uploadRunnable, 5000L);
                }
            }
        });
    }
}
