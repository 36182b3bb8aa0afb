/*
 * Extracts Java crash details from a parsed record. parse marks the entity as a Java crash and
 * reads "java stacktrace". It stores that text as the stack and hashes it with patBrackets matches
 * removed. It takes patWrap's first group as the first crash line, which becomes the exception
 * info. The text before ": " in that line becomes the exception name.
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
import java.util.regex.Pattern;

/**
 * @Description java崩溃的默认实现
 */
public class ParseJavaCrashImpl extends ParseCrashAbstract {

    /**
     * Group 1 is the text before ": " in the line. For "java.lang.NullPointerException: msg" this
     * gives "java.lang.NullPointerException".
     */
    public Pattern patJavaException = Pattern.compile("^(.*):\\s(.*?)$");

    @Override
    public String getDefaultMd5() {
        return WLCGSignUtils.md5FromContent(getDefaultCrashName());
    }

    @Override
    public void parse(Context context, Map<String, String> javaCrashMap, CrashUploadEntity entity) {

        entity.setCrashType(CrashTypeEnum.JAVA_CRASH.value);

        // If there is no stack trace, only the crash type is set.
        String javaStackTrace = javaCrashMap.get("java stacktrace");
        if (TextUtils.isEmpty(javaStackTrace)) {
            WLLog.e(TAG, "javaStackTrace is empty!!!!");
            return;
        }

        entity.setCrashStack(javaStackTrace);
        Matcher bracketsMatcher = CrashUtils.Patterns.patBrackets.matcher(javaStackTrace);
        // The MD5 is set before the first line is matched, so the stack hash exists even when name
        // extraction fails later.
        entity.setCrashStackMd5(WLCGSignUtils.md5FromContent(bracketsMatcher.replaceAll("")));

        //换行
        Matcher matcher = CrashUtils.Patterns.patWrap.matcher(javaStackTrace);
        String crashExceptionName;
        if (matcher.find()) {
            // If patWrap has no capture group, the method returns with the stack and MD5 set but
            // the exception info and name unset.
            if (matcher.groupCount() < 1) {
                WLLog.w(TAG, "parse: not match[xxx\\n\\txxx]:" + matcher.find() + " " + matcher.groupCount() + "\n" + javaStackTrace);
                return;
            }

            //匹配到崩溃日志的第一行
            String crashInfo = matcher.group(1);
            entity.setCrashExceptionInfo(crashInfo);

            //第一行匹配该正则，例如：
            //java.lang.IllegalArgumentException: Service not registered: com.android.internal.telephony.ITelephonyRegistry$Stub$Proxy@6d6b4e2
            Matcher matcherException = patJavaException.matcher(crashInfo);
            if (matcherException.find() && matcherException.groupCount() >= 1) {
                crashExceptionName = matcherException.group(1);
            } else {
                WLLog.w(TAG, "parse: not match[xxx: xxxx]:" + matcherException.find() + " " + matcherException.groupCount() + "\n" + crashInfo);
                // A line without ": " is used whole as the exception name.
                crashExceptionName = crashInfo;
            }
            entity.setCrashExceptionName(crashExceptionName);

        } else {
            // When patWrap finds no first line, the exception info and name stay unset.
            WLLog.w(TAG, "parse: not match[xxx\\n\\txxx]:" + matcher.find() + " " + matcher.groupCount() + "\n" + javaStackTrace);
        }
    }

    @Override
    public String getDefaultCrashName() {
        return "默认的java崩溃";
    }

}
