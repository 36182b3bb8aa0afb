/*
 * Uploads one crash or ANR file. run parses the file through CrashUtils, optionally copies it into
 * the app's external files directory, and builds the trace parameter map from the parsed crash
 * fields and the JSON appended to the file. It then picks a base URL by debug mode and posts the
 * parameters plus the file, with headers signed for the trace id. uploadUrl, traceParams,
 * fileParams and traceId are filled in by run and stay on this instance, which is handed to the
 * CrashUploadCallback that receives the response.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.entity.SdkDataEntity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CrashUploadRunnable implements Runnable {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashUpload");

    /**
     * The file to parse and upload; its name is reused for the cached copy.
     */
    public final File crashFile;
    public final TryAgain tryAgainUtils;
    public String uploadUrl;
    public HashMap traceParams;  //链路相关参数
    public HashMap fileParams;  // 文件相关参数
    public String traceId;

    public CrashUploadRunnable(File crashFile) {
        this.tryAgainUtils = new TryAgain("CrashUploadRunnable", 1);
        this.crashFile = crashFile;
    }

    @Override
    public void run() {
        // Without a context nothing can be parsed, so run ends before any parsing or upload.
        Context context = CrashCatchFactory.getInstance().getContext();
        if (context == null) {
            WLLog.e(TAG, "context is null!!!");
            return;
        }

        CrashUploadEntity uploadEntity = CrashUtils.parseCrashLog(context, crashFile.getAbsolutePath());
        // A file that CrashUtils cannot turn into an entity is neither cached nor uploaded.
        if (uploadEntity == null) {
            WLLog.e(TAG, "uploadEntity is null!!!");
            return;
        }

        // Copying only happens when the factory's cache flag is on. It uses java.nio.file.Files,
        // which exists from API 26 (O), so older devices only log the SDK level. The copy replaces
        // any earlier file of the same name, and its success is judged by the copy existing with
        // the same length.
        if (CrashCatchFactory.getInstance().isCacheCrashFile()) {
            WLLog.d(TAG, "-----------测试需要的功能：保存crash/anr文件-----------发布时不应该出现此日志-----------");
            //把crashFile 复制在应用私有目录
            // files\External\Android\data\包名\files\WLCrash\
            File cacheCrashFile = new File(CrashCatchFactory.getInstance().getContext().getExternalFilesDir(
                            "EvdaTo"), crashFile.getName()
            );
            WLLog.d(TAG, "cacheCrashFile: " + cacheCrashFile.getAbsolutePath());
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
                try {
                    java.nio.file.Files.copy(
                            crashFile.toPath(),
                            cacheCrashFile.toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING
                    );

                    WLLog.e(TAG,"cacheCrashFile,success="+(cacheCrashFile.exists()&&cacheCrashFile.length()==crashFile.length()));
                } catch (IOException e) {
                    WLLog.e(TAG,"cacheCrashFile failed:");
                    e.printStackTrace();
                }
            } else {
                LogUtil2.log("cacheCrashFile not support this SDK_INT:",currentApiVersion,TAG);
            }

        }


        // A random id is the default; it is replaced only when the appended data carries a
        // non-empty upload trace id.
        traceId = UUID.randomUUID().toString();
        traceParams = CrashUtils.buildCommonParams(context);   // 链路公共参数
        traceParams.put("ct", String.valueOf(uploadEntity.getCrashTime()));
        traceParams.put("crt", String.valueOf(uploadEntity.getCrashType()));
        traceParams.put("na", uploadEntity.getCrashExceptionName());
        traceParams.put("re", uploadEntity.getCrashExceptionInfo());
        traceParams.put("ca", uploadEntity.getCrashStack());
        traceParams.put("md5", uploadEntity.getCrashStackMd5());
        traceParams.put("it", String.valueOf(uploadEntity.getCrashSdkInitTime()));

        // Any failure here, including bad JSON or a start time that does not parse, is caught and
        // logged so the upload still goes ahead. Keys put before the failure stay in the map, and
        // the trace id stays random if it had not been replaced yet.
        try {
            String appendString = uploadEntity.getAppendString();
            if (TextUtils.isEmpty(appendString)) {
                WLLog.w(TAG, "当前crash/anr文件[" + crashFile.getName() + "]没有获取到追加的参数！！！！！");
            } else {
                SdkDataEntity sdkDataEntity = GsonUtils.parseObject(appendString, SdkDataEntity.class);
                if (sdkDataEntity == null) {
                    WLLog.e(TAG, "[" + appendString + "] convert to sdkDataEntity is null!!!");
                } else {
                    String uploadTraceId = sdkDataEntity.getUploadTraceId();
                    String gameSdkVerName = sdkDataEntity.getGameSdkVerName();
                    String userId = sdkDataEntity.getUserId();
                    String tenantId = sdkDataEntity.getTenantId();
                    String recordId = sdkDataEntity.getRecordId();
                    String startGameTime = sdkDataEntity.getStartGameTime();
                    String firstGameScreenTime = sdkDataEntity.getFirstGameScreenTime();

                    // Missing start-game values only produce warnings; the upload is not stopped.
                    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(recordId) || TextUtils.isEmpty(startGameTime)) {
                        WLLog.w(TAG, "可能还没有启动调用sdk的startGame方法，app就已经crash/anr了");
                    }
                    if (TextUtils.isEmpty(firstGameScreenTime)) {
                        WLLog.w(TAG, "游戏还没有收到首帧，app就已经crash/anr了");
                    }

                    if (!TextUtils.isEmpty(uploadTraceId)) {
                        traceId = uploadTraceId;
                    } else {
                        WLLog.w(TAG, "traceId is null,use random!!!");
                    }
                    // The version falls back to the container version name when the game SDK
                    // version is empty, and an empty user id is sent as a fixed value instead.
                    traceParams.put("v", TextUtils.isEmpty(gameSdkVerName) ? sdkDataEntity.getContainVerName() : gameSdkVerName);
                    traceParams.put("t", tenantId);
                    traceParams.put("r", recordId);
                    traceParams.put("uid", TextUtils.isEmpty(userId) ? "-100024" : userId);
                    if (!TextUtils.isEmpty(startGameTime)) {
                        // The start time is parsed with ISO_DATE_FORMAT and sent as epoch
                        // milliseconds; without a start time the bt key is left out.
                        traceParams.put("bt", String.valueOf(DateFormats.ISO_DATE_FORMAT.parse(startGameTime).getTime()));
                    }
                }
            }

        } catch (Exception e) {
            WLLog.e(TAG, "-------解析追加参数失败-------");
            e.printStackTrace();
        }

        // Added after the appended data is read, so it carries the final id whichever source it
        // came from.
        traceParams.put("ti", traceId);

        String baseUrl;
        // Debug mode sends to a fixed base URL instead of CrashUtils.uploadUrl; the same upload
        // path is appended to either one.
        if (CrashCatchFactory.getInstance().isDebugMode()) {
            WLLog.d(CrashUtils.logTag, "debugmode--->上报到paas地址使用：http://crash-report.example");
            baseUrl = "http://crash-report.example";
        } else {
            baseUrl = CrashUtils.uploadUrl;
        }
        uploadUrl = new StringBuilder()
                .append(baseUrl)
                .append(WLCGSDKUrlConstant.CATCH_CRASH_UPLOAD)
                .toString();
        fileParams = new HashMap<>();
        // The crash file itself goes as the multipart file under the key crf.
        fileParams.put("crf", crashFile);
        WLLog.d(TAG, "startUploadCrashFile");
        // The request headers are signed with the same trace id that is sent as ti.
        Map<String, String> headerMap = WLCGSignUtils.getRequestHeader(traceId);
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest()
                .postParamsWithHeadersAndFiles(uploadUrl, "upload_crash/anr_file", traceParams, headerMap, fileParams, new CrashUploadCallback(this));
    }
}
