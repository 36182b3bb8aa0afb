/*
 * Shared helpers for crash and ANR collection: short wire keys for report fields, default request
 * parameters built from host app and device data, debug-mode switching between test and production
 * endpoints, and hand-off of upload jobs through an in-process broadcast. parseCrashAnrFile checks
 * a log file, picks a parser from the file's suffix, runs it and fills in a default md5 and crash
 * name when the parser leaves them empty. One main-looper Handler runs every task passed to
 * postDelay.
 */
package com.eldanex.wlcg_catchcrash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.entity.HostAppInfo;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.protocol.ParseCrashAbstract;
import com.eldanex.wlcg_catchcrash.protocol.impl.ParseAnrImpl;
import com.eldanex.wlcg_catchcrash.protocol.impl.ParseJavaCrashImpl;
import com.eldanex.wlcg_catchcrash.protocol.impl.ParseNativeCrashImpl;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class CrashUtils {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(CrashUtils.class.getSimpleName());
    /**
     * Production report domain; it is public and not final, so it can be reassigned at runtime,
     * and getPaasUrlPrefix reads it on each call outside debug mode.
     */
    public static String report_url_domain = "https://collect-server.example";
    public final static String TAG_UPLOAD_FILE = "upload_crash/anr_file";

    /**
     * Bound to the main looper, so runnables given to postDelay run on the UI thread whichever
     * thread posts them.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 创建默认参数
     */
    public static HashMap<String, String> createDefaultParams(Context context) {
        // The package name comes from the stored host app info, not from the passed context.
        HostAppInfo hostAppInfo = WLStorageFactory.getInstance().getStorageHostAppInfo(context);
        HashMap<String, String> params = new HashMap<>();
        params.put(Key.packageName, hostAppInfo.getPackageName());
        params.put(Key.phoneSystemVersion, android.os.Build.VERSION.RELEASE);
        params.put(Key.model, android.os.Build.MODEL);
        params.put(Key.brand, Build.BRAND);
        params.put(Key.deviceId, CrashCatchFactory.getInstance().getAppUniqueId());
        params.put(Key.os, "ANDROID");
        params.put(Key.cpuInfo, android.os.Build.HARDWARE);
        params.put(Key.provide, "VENDOR");//供应商
        // Stamped in epoch millis when the map is built, so a map reused later still carries the
        // earlier time.
        params.put(Key.requestTime, String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public interface Format {
        /**
         * ParseCrashAbstract parses the start and crash times in log files with this pattern, so a
         * time string in any other layout makes parsing throw.
         */
        DateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }


    /**
     * Values are the short field names written into reports, so changing one changes the name of
     * the field that is sent.
     */
    public interface Key {
        public final static String resendData = "rsd";
        public final static String packageName = "bi";
        public final static String phoneSystemVersion = "av";
        public final static String brand = "b";
        public final static String model = "m";
        public final static String deviceId = "d";
        public final static String tenantId = "t";
        public final static String cpuInfo = "cp";
        public final static String os = "os";
        public final static String requestTime = "rt";
        public final static String provide = "p";
        public final static String recordId = "r";
        public final static String sign = "sign";
        public final static String traceId = "ti";
        public final static String userId = "uid";
        public final static String gameSdkVersion = "v";
        public final static String crashSdkInitTime = "it";
        public final static String startGameTime = "bt";


        public final static String crashType = "crt";
        public final static String crashTime = "ct";
        public final static String crashFile = "crf";
        public final static String crashStacktrace_md5 = "md5";
        public final static String crashName = "na";
        public final static String crashReason = "re";
        public final static String crashStacktrace = "ca";

    }

    public interface defaultValue {
        public final static String default_userId = "-100024";
    }

    public interface CDN_ENV {
        public final static String prod = "prod";
        public final static String test = "test";
    }

    /**
     * cdn开关配置的环境
     * @return test ：测试环境，prod：线上环境
     */
    public static String getCDNConfigEnv() {
        // Production is the default and only debug mode switches to test.
        String cdnEnv = CDN_ENV.prod;
        //是测试版本则用测试环境
        if (CrashCatchFactory.getInstance().isDebugMode()) {
            cdnEnv = CDN_ENV.test;
            WLLog.d(TAG, "debugmode--->cdn开关配置的环境：" + cdnEnv);
        }
        return cdnEnv;
    }

    /**
     * paas地址
     */
    public static String getPaasUrlPrefix() {
        String reportUrl = report_url_domain;
        if (CrashCatchFactory.getInstance().isDebugMode()) {
            // In debug mode report_url_domain is ignored entirely, so reassigning it has no effect
            // there.
            reportUrl = "http://test-server.example";
            WLLog.d(TAG, "debugmode--->上报到paas地址使用：" + reportUrl);
        }
        return reportUrl;
    }

    /**
     * 延时任务的时间
     */
    public interface DelayTime{
        // crash上报失败重试
        public final static long crashUpload_retry = 5 * 1000;
        // sdk 初始化上报失败重试
        public final static long sdkInit2Paas_retry = 5 * 1000;
        // 获取cdn开关配置失败重试
        public final static long getCrashSdkConfig_retry = 2 *1000;
    }

    /**
     * @param context           context
     * @param reportUrl         上报路径
     * @param receiverType      接收类型
     * @param workerTag         workerTag
     * @param reportMessageStr  reportMessage
     * @param reportSignParamStr reportSignParamStr 签名字符串
     * @param extraInfo         extraInfo.for receiver
     * @param workerDelayTime   WorkerDelayTime (the unit :millis)
     */
    public static void offer2WorkManager(Context context, String reportUrl, int receiverType, String workerTag, String reportMessageStr, String reportSignParamStr, String extraInfo,
                                         long workerDelayTime) {
        // These bundle keys must match the names the receiver reads; null strings are stored as
        // they are, and the delay is only passed along because this method does not wait itself.
        Bundle bundle = new Bundle();
        bundle.putInt("receiver_type", receiverType);
        bundle.putString("worker_tag", workerTag);
        bundle.putString("report_url", reportUrl);
        bundle.putString("report_sign_param", reportSignParamStr);
        bundle.putString("report_message", reportMessageStr);
        bundle.putString("extra_info", extraInfo);
        bundle.putLong("worker_delay_time", workerDelayTime);
        try {
            // LocalBroadcastManager delivers only inside this process to receivers registered for
            // this action, and it dispatches asynchronously; if no receiver is registered, the job
            // is silently dropped.
            Intent intent = new Intent("receiver_action");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            // Failures are only logged, and the caller gets no signal that the job was not handed
            // off.
            WLLog.e(TAG, "sendBroadcast has exception:");
            e.printStackTrace();
        }
    }

    /**
     * 异常log文件命名规则
     */
    public interface CatchCrash {
        /**
         * A log is recognised when its file name starts with logPrefix and its path ends with one
         * of the suffixes below.
         */
        public final static String logPrefix = "tombstone_";//"tombstone_可能是 java，native，anr
        public final static String javaLogSuffix = ".java.evdato";//java
        public final static String nativeLogSuffix = ".native.evdato";//native
        public final static String anrLogSuffix = ".anr.evdato";//anr
        public final static String traceLogSuffix = ".trace.evdato";//anr
    }


    /**
     * 解析文件
     *
     * @param context 上下文
     * @param crashLogPath crash 文件路径
     */
    public static CrashUploadEntity parseCrashAnrFile(Context context, final String crashLogPath) {
        // Every rejection path returns null, so callers must check the result before using it.
        if (crashLogPath == null) {
            //无法判断是crash还是anr,
            WLLog.e(TAG, "parseCrash: crash log patch is null!!!!!!!");
            return null;
        }
        File crashLogFile = new File(crashLogPath);
        if (!crashLogFile.exists() || !crashLogFile.isFile()) {
            //非法判断，该path路径---->文件有可能被删除了，或日志文件错误
            WLLog.e(TAG, "parseCrash: crash log file not exists!!!!!!!");
            return null;
        }
        //大小为0字节的文件、非法文件，删除该文件
        if (crashLogFile.length() <= 0) {
            boolean del= false;
            try {
                del = crashLogFile.delete();
            }catch (Exception e){
                e.printStackTrace();
            }

            WLLog.e(TAG, "file is invalid file，file["+crashLogFile.getName()+"] length="+crashLogFile.length() +", is <= 0!!!! will delete:"+del);
            return null;
        }

        //crash日志文件以这个开头,tombstone可能是 java，native，anr
        if (crashLogFile.getName().startsWith(CatchCrash.logPrefix)) {
            ParseCrashAbstract parseCrashProtocol = null;
            //crash log，start parse
            if (crashLogPath.endsWith(CatchCrash.javaLogSuffix)) {
                //1.java crash
                parseCrashProtocol = new ParseJavaCrashImpl();
            } else if (crashLogPath.endsWith(CatchCrash.nativeLogSuffix)) {
                //2.native crash
                parseCrashProtocol = new ParseNativeCrashImpl();
            } else if (crashLogPath.endsWith(CatchCrash.anrLogSuffix)) {
                //3.anr
                parseCrashProtocol = new ParseAnrImpl();
            } else if (crashLogPath.endsWith(CatchCrash.traceLogSuffix)) {
                //3.anr
                parseCrashProtocol = new ParseAnrImpl();
            } else {
                WLLog.e(TAG, "parseCrash: not compare this crash log!!!!");
            }
            if (parseCrashProtocol == null) {
                WLLog.e(TAG, "parseCrash: parseCrashProtocol is null!!!");
                return null;
            }
            WLLog.d(TAG, "start parse："+parseCrashProtocol.getClass().getSimpleName());
            // The base parse returns a new entity even when reading fails, so the checks below can
            // run on a partly filled entity.
            CrashUploadEntity crashInfo = parseCrashProtocol.parse(context, crashLogPath);
            WLLog.d(TAG, "end parse");
            if(CrashCatchFactory.getInstance().isDebugMode()){
                WLLog.d(TAG, "debugmode--->parse result= "+crashInfo.toString());
            }
            //check crash md5 is null
            if (TextUtils.isEmpty(crashInfo.getCrashStackMd5())) {
                crashInfo.setCrashStackMd5(parseCrashProtocol.getDefaultMd5());
            }

            //check crash name is null,
            if (TextUtils.isEmpty(crashInfo.getCrashExceptionName())) {
                crashInfo.setCrashExceptionName(parseCrashProtocol.getDefaultCrashName());
            }
            return crashInfo;
        }
        WLLog.e(TAG, "parseCrash: not the crash log!!!!!!!");
        return null;
    }

    /**
     * patBrackets is greedy and "." stops at line breaks, so on a single line it spans from the
     * first opening bracket to the last closing one; in patWrap, group 1 is the text before a
     * newline and the lazy group 2 can match nothing.
     */
    public interface Patterns {
        //括号
        public static final Pattern patBrackets =Pattern.compile("[\\((].*[\\))]");
        //换行
        public static final Pattern patWrap = Pattern.compile("(.*)\\n(.*?)");
    }

    public interface AppendSectionKey {
        /**
         * ParseCrashAbstract uses this record key to read the extra section appended to crash and
         * ANR logs.
         */
        public final static String CrashOrAnr_extra_append = "extra_append";
    }

    /**
     * 异步延时任务
     *
     * @param r     运行的内容
     * @param delay 延时的时间
     */
    public static void postDelay(final Runnable r, long delay) {
        // The delay is in milliseconds and the runnable runs on the main thread.
        mHandler.postDelayed(r, delay);
    }

}
