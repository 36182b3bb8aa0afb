/*
 * Turns one crash log file on disk into an upload record, and builds the device fields sent with
 * each report. parseCrashLog rejects missing, empty or misnamed files and picks a parser by file
 * suffix. It reads the file's key-value records, fills in the times and extra text itself, then
 * lets the chosen parser fill the rest. Fields the parser leaves empty get the parser's crash type
 * and description as fallbacks. buildCommonParams combines host app info from storage with device
 * build values and stamps the current time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.entity.HostAppInfo;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.io.File;
import java.util.HashMap;

public abstract class CrashUtils {

    public final static String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashUtils");
    public static String uploadUrl = "https://paas-collect.example";
    /**
     * Handler bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Returns null when the path is null, the file is absent or not a regular file, the file is
     * empty, its name lacks the "tombstone_" prefix, or its suffix is unknown. Otherwise it always
     * returns a record, even if reading or date parsing throws; fields set before the failure
     * stay, and the rest fall back below.
     */
    public static CrashUploadEntity parseCrashLog(Context context, String filePath) {
        if (filePath == null) {
            WLLog.e(logTag, "parseCrash: crash log patch is null!!!!!!!");
            return null;
        }
        File crashLogParse = new File(filePath);
        if (!crashLogParse.exists() || !crashLogParse.isFile()) {
            WLLog.e(logTag, "parseCrash: crash log file not exists!!!!!!!");
            return null;
        }
        //黑洞一下无效文件
        if (crashLogParse.length() <= 0) {
            // An empty file is deleted here so it is not picked up again; a failed delete is only
            // logged.
            boolean delete = false;
            try {
                delete = crashLogParse.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WLLog.e(logTag, "file is invalid file，file[" + crashLogParse.getName() + "] length=" + crashLogParse.length() + ", is <= 0!!!! will delete:" + delete);
            return null;
        }
        if (!crashLogParse.getName().startsWith("tombstone_")) {
            WLLog.e(logTag, "parseCrash: not the crash log!!!!!!!");
            return null;
        }
        CrashReportTask parseCrashProtocol = null;
        // The suffix picks the parser. For example, "tombstone_1.native.evdato" gets
        // NativeCrashReporter, while both ".anr.evdato" and ".trace.evdato" share AnrCrashParser.
        if (filePath.endsWith(".java.evdato")) {
            parseCrashProtocol = new JavaCrashParser();
        } else if (filePath.endsWith(".native.evdato")) {
            parseCrashProtocol = new NativeCrashReporter();
        } else if (filePath.endsWith(".anr.evdato")) {
            parseCrashProtocol = new AnrCrashParser();
        } else if (filePath.endsWith(".trace.evdato")) {
            parseCrashProtocol = new AnrCrashParser();
        } else {
            WLLog.e(logTag, "parseCrash: not compare this crash log!!!!");
        }
        CrashReportTask finalParseCrashProtocol = parseCrashProtocol;

        if (null == finalParseCrashProtocol) {
            WLLog.e(logTag, "parseCrash: parseCrashProtocol is null!!!");
            return null;
        }
        WLLog.d(logTag, "start parse：" + finalParseCrashProtocol.getClass().getSimpleName());
        CrashUploadEntity crashUploadEntity = new CrashUploadEntity();
        try {
            // Each time is stored only when present, converted from ISO date text to epoch
            // milliseconds. A malformed date throws, which also skips the parser's fill below.
            HashMap<String, String> records = CrashLogReader.readRecords(filePath);
            String startTime = records.get("Start time");
            String crashTime = records.get("Crash time");
            String append = records.get("extra_append");
            if (CrashCatchFactory.getInstance().isDebugMode()) {
                WLLog.d(finalParseCrashProtocol.logTag, "debugmode--->parse:startTime=" + startTime + "\ncrashTime=" + crashTime + "\nappendString=" + append);
            }
            if (!TextUtils.isEmpty(startTime)) {
                crashUploadEntity.setCrashSdkInitTime(DateFormats.ISO_DATE_FORMAT.parse(startTime).getTime());
            }
            if (!TextUtils.isEmpty(crashTime)) {
                crashUploadEntity.setCrashTime(DateFormats.ISO_DATE_FORMAT.parse(crashTime).getTime());
            }
            crashUploadEntity.setAppendString(append);
            finalParseCrashProtocol.fillUploadParams(records, crashUploadEntity);
        } catch (Exception e) {
            e.printStackTrace();
            WLLog.d(finalParseCrashProtocol.logTag, "parse failed :" + e.getMessage());
        }
        WLLog.d(logTag, "end parse");
        if (CrashCatchFactory.getInstance().isDebugMode()) {
            WLLog.d(logTag, "debugmode--->parse result= " + crashUploadEntity.toString());
        }
        // When the parser leaves the stack hash empty, the crash type stands in as the grouping
        // key. Likewise, the description stands in for a missing exception name.
        if (TextUtils.isEmpty(crashUploadEntity.getCrashStackMd5())) {
            //取不到md5 用类型作为md5
            crashUploadEntity.setCrashStackMd5(finalParseCrashProtocol.getCrashType());
        }
        if (TextUtils.isEmpty(crashUploadEntity.getCrashExceptionName())) {
            //取不到种类名称
            crashUploadEntity.setCrashExceptionName(finalParseCrashProtocol.getCrashDescription());
        }
        return crashUploadEntity;
    }


    /**
     * Keys are the short names the report format uses. "rt" is taken when this method is called,
     * so the map reflects the moment it is built.
     */
    public static HashMap buildCommonParams(Context context) {
        HostAppInfo hostAppInfo = WLStorageFactory.getInstance().getStorageHostAppInfo(context);
        HashMap<String, String> commonParams = new HashMap<>();
        //包名
        commonParams.put("bi", hostAppInfo.getPackageName());
        //系统版本号
        commonParams.put("av", android.os.Build.VERSION.RELEASE);
        //型号
        commonParams.put("m", android.os.Build.MODEL);
        //品牌
        commonParams.put("b", android.os.Build.BRAND);
        //d <String> 设备id
        commonParams.put("d", CrashCatchFactory.getInstance().getAppUniqueId());
        //操作系统
        commonParams.put("os", "Android");
        //硬件名
        commonParams.put("cp", android.os.Build.HARDWARE);
        // p <String> 产品名
        commonParams.put("p", "EXAMPLE");
        // rt<String> 上报时间戳 毫秒
        commonParams.put("rt", String.valueOf(System.currentTimeMillis()));
        return commonParams;
    }
}
