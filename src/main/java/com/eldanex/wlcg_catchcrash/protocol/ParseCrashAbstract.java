/*
 * Template for crash log parsers: parse(Context, String) reads the log into a map of records, sets
 * the SDK start and crash times and the appended extra section, then hands the map to the subclass
 * hook to fill in the rest. Subclasses also supply the default md5 and crash name that CrashUtils
 * uses when parsing leaves those fields empty.
 */
package com.eldanex.wlcg_catchcrash.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.util.Map;

import unnamed.CrashLogReader;

/**
 * @Description: 解析crash日志文件的规则
 */
public abstract class ParseCrashAbstract {

    /**
     * 日志tag
     */
    public String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(getClass().getSimpleName());

    /**
     * Returned value is used by CrashUtils only when the parsed entity has an empty md5.
     */
    public abstract String getDefaultMd5();
    public abstract String getDefaultCrashName();

    /**
     * 解析操作
     *
     * @param context
     * @param path    崩溃日志的路径
     */
    public CrashUploadEntity parse(Context context, String path) {
        // Created before the try block, so the caller gets an entity even if reading or parsing
        // throws, keeping any fields set before the failure.
        CrashUploadEntity crashInfo = new CrashUploadEntity();
        try {
            //取出内容
            Map<String, String> map =CrashLogReader.readRecords( path);
            // 读出启动时间和崩溃时间
            String startTimeStr = map.get("Start time");
            String crashTimeStr = map.get("Crash time");
            //崩溃以及anr，添加的参数
            String appendString = map.get(CrashUtils.AppendSectionKey.CrashOrAnr_extra_append);
            if(CrashCatchFactory.getInstance().isDebugMode()){
                WLLog.d(TAG, "debugmode--->parse:startTime="+startTimeStr+"\ncrashTime="+crashTimeStr+"\nappendString="+appendString);
            }
            // 解析时间
            if (!TextUtils.isEmpty(startTimeStr)) {
                // A missing or empty time key leaves the field unset, but a value in another
                // layout throws here and skips everything after it, including the subclass hook.
                long crashSdkInitTime = CrashUtils.Format.fullTimeFormat.parse(startTimeStr).getTime();
                crashInfo.setCrashSdkInitTime(crashSdkInitTime);
            }
            if (!TextUtils.isEmpty(crashTimeStr)) {
                long crashTime = CrashUtils.Format.fullTimeFormat.parse(crashTimeStr).getTime();
                crashInfo.setCrashTime(crashTime);
            }
            // This is null when the log has no extra append section.
            crashInfo.setAppendString(appendString);
            parse(context, map, crashInfo);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are only logged at debug level, so the caller cannot tell a failed parse
            // from a sparse log.
            WLLog.d(TAG, "parse failed :" + e.getMessage());
        }
        return crashInfo;
    }


    /**
     * Subclass hook that gets the full record map and an entity with times and the append string
     * already set; it runs inside the caller's try block, so exceptions it throws are caught
     * there.
     */
    public abstract void parse(Context context, Map<String, String> map, CrashUploadEntity crashInfo);
}
