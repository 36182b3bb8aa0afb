/*
 * Fills a crash upload entity for Java crashes from the "java stacktrace" entry of the report
 * params. The stack is stored as is, and its MD5 is taken after removing
 * RegexPatterns.parenthesesPattern matches. The exception name is cut from the first line found by
 * RegexPatterns.linePattern. getCrashType hashes a fixed description, so every report from this
 * class shares one type key.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JavaCrashParser extends CrashReportTask {


    /**
     * Splits "Name: message" at the last colon followed by whitespace, because the first group is
     * greedy. Example: "java.lang.IllegalStateException: bad: state" gives
     * "java.lang.IllegalStateException: bad".
     */
    public final Pattern exceptionPattern =
            Pattern.compile("^(.*):\\s(.*?)$");


    @Override
    public final String getCrashType() {
        return WLCGSignUtils.md5FromContent(getCrashDescription());
    }

    @Override
    public final String getCrashDescription() {
        return  "默认的java崩溃";
    }

    @Override
    public final void fillUploadParams(HashMap params, CrashUploadEntity entity) {
        // The crash type code 4 is set before any parsing, so it is present even when the stack is
        // missing.
        entity.setCrashType(4);
        String javaStackTrace = (String) params.get("java stacktrace");
        if (!TextUtils.isEmpty(javaStackTrace)) {
            entity.setCrashStack(javaStackTrace);

            // 去掉匹配的内容后重新计算md5
            Matcher matcher = RegexPatterns.parenthesesPattern.matcher(javaStackTrace);
            String statckString = matcher.replaceAll("");
            entity.setCrashStackMd5(WLCGSignUtils.md5FromContent(statckString));

            //提取Exception信息
            Matcher firstLineMatcher = RegexPatterns.linePattern.matcher(javaStackTrace);
            boolean found = firstLineMatcher.find();

            // groupCount reports how many groups the pattern has, not whether it matched, so the
            // real test is whether find succeeded.
            if (found && firstLineMatcher.groupCount() >= 1) {
                String exceptionInfo = firstLineMatcher.group(1);
                entity.setCrashExceptionInfo(exceptionInfo);

                //提取exception
                Matcher singleLineMatcher = exceptionPattern.matcher(exceptionInfo);
                found = singleLineMatcher.find();
                if (found && singleLineMatcher.groupCount() >= 1)
                    exceptionInfo = singleLineMatcher.group(1);
                else
                    WLLog.w(logTag,
                            "parse: not match[xxx: xxxx]:" + singleLineMatcher.find() + " " + singleLineMatcher.groupCount() + "\n" + exceptionInfo);

                // When the line has no "Name: message" shape, exceptionInfo is still the whole
                // line and becomes the name.
                entity.setCrashExceptionName(exceptionInfo);
            } else {
                WLLog.w(logTag,
                        "parse: not match[xxx\\n\\txxx]:" + firstLineMatcher.find() + " " + firstLineMatcher.groupCount() + "\n" + javaStackTrace);
            }
        } else {
            WLLog.e(logTag, "javaStackTrace is empty!!!!");
        }
    }

}
