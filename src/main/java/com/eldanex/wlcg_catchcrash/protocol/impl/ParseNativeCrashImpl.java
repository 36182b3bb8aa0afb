/*
 * Fills a native crash entity from a parsed record. The exception name is built from the signal
 * and code values. When a backtrace exists, it becomes the stack, its first patBrackets match
 * becomes the info, and the MD5 hashes the backtrace with those matches removed. Without a
 * backtrace, the MD5 is taken from the "Abort message" value instead.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashTypeEnum;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.protocol.ParseCrashAbstract;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * @Description native崩溃的默认实现
 */
public class ParseNativeCrashImpl extends ParseCrashAbstract {


    @Override
    public String getDefaultMd5() {
        return WLCGSignUtils.md5FromContent(getDefaultCrashName());
    }

    @Override
    public void parse(Context context, Map<String, String> nativeMap, CrashUploadEntity entity) {

        entity.setCrashType(CrashTypeEnum.NATIVE_CRASH.value);

        // String concatenation turns a missing key into "null". For example, signal 6 with no code
        // gives "signal 6, code null".
        String exceptionName = "signal " + nativeMap.get("signal") + ", code " + nativeMap.get("code");
        entity.setCrashExceptionName(exceptionName);

        String abortMessage = nativeMap.get("Abort message");

        String nativeStackTrace = nativeMap.get("backtrace");

        if (!TextUtils.isEmpty(nativeStackTrace)) {
            entity.setCrashStack(nativeStackTrace);

            Matcher matcher = CrashUtils.Patterns.patBrackets.matcher(nativeStackTrace);
            if(matcher.find()){
                entity.setCrashExceptionInfo(matcher.group());
            }

            // abortMessage is overwritten here, so the "Abort message" value only affects the MD5
            // when the backtrace is empty. replaceAll resets the matcher, so the earlier find does
            // not skip any matches.
            abortMessage = matcher.replaceAll("");
        } else {
            WLLog.e(TAG, "nativeStackTrace is empty!!!!");
        }

        entity.setCrashStackMd5(WLCGSignUtils.md5FromContent(abortMessage));
    }

    @Override
    public String getDefaultCrashName() {
        return "默认的native崩溃";
    }

}
