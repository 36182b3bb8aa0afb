/*
 * Builds an upload entry for an Android ANR from a parsed crash map. fillUploadParams takes the
 * "other threads" text, finds the main thread's dump with mainThreadPattern, and keeps only its
 * first blank-line-separated block. That block becomes the crash stack, and its MD5 is taken after
 * parenthesesPattern matches are removed. The first "  at " frame becomes the exception info and
 * name.
 */
package unnamed;

import android.text.TextUtils;

import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AnrCrashParser extends CrashReportTask {

    /**
     * Matches the main thread header line and the lines after it up to a blank line. The repeated
     * group is greedy, so the match runs to the last blank line it can reach, which may include
     * later threads.
     */
    public final Pattern mainThreadPattern = Pattern.compile("\"main\" prio=5 tid=1\\s.*(\\n.*){1,}\\n\\n");
    @Override
    public final String getCrashType() {
        //默认Android anr
        return WLCGSignUtils.md5FromContent("默认Android anr");
    }

    @Override
    public final String getCrashDescription() {
        return "默认Android anr";
    }

    @Override
    public final void fillUploadParams(HashMap result, CrashUploadEntity uploadEntity) {
        uploadEntity.setCrashType(6);
        // When this entry is missing or empty, only an error is logged and the entity keeps just
        // crash type 6.
        final String otherThreads = (String) result.get("other threads");
        if (!TextUtils.isEmpty(otherThreads)){
            // Each further match sets the same entity fields again, so the last match wins.
            Matcher otherThreadMatcher = mainThreadPattern.matcher(otherThreads);
            //找到了anr中的main线程
            while (otherThreadMatcher.find()){
                //按照每两个\n进行分隔,每段内可能存在一个 anr trace
                String mainThreadTrace = otherThreadMatcher.group();

                // This trims the greedy match back to the main thread block. parts[0] is the text
                // before the first blank line.
                String[] parts = mainThreadTrace.split("\\n\\n");
                if (parts != null && parts.length >=1){
                    //这部分内容包含所有anr堆栈信息
                    String anrTrace = parts[0];
                    uploadEntity.setCrashStack(anrTrace);
                    //去除匹配内容之后获取md5
                    String traceReplacBracket = RegexPatterns.parenthesesPattern.matcher(anrTrace).replaceAll("");
                    String crashHashKey = WLCGSignUtils.md5FromContent(traceReplacBracket);
                    uploadEntity.setCrashStackMd5(crashHashKey);

                    //获取异常信息
                    BufferedReader reader = null;
                    String exceptionInfo = "";
                    try {
                        reader = new BufferedReader(new StringReader(anrTrace));
                        String sigss;
                        // The loop stops at the first line that starts with "  at ", which is the
                        // top frame. If no line matches, sigss ends as null.
                        while ((sigss=reader.readLine())!=null){
                            if (sigss.startsWith("  at ")){
                                //匹配到了 at xxxx 信息
                                break;
                            }
                        }
                        if (sigss != null) {
                            exceptionInfo = sigss;
                            uploadEntity.setCrashExceptionInfo(exceptionInfo);
                            String replace = exceptionInfo.replace("  at ", "");
                            Matcher matcher = RegexPatterns.parenthesesPattern.matcher(replace);
                            exceptionInfo = matcher.replaceAll("");
                        } else {
                            WLLog.e(logTag,"main线程anr未获取到[  at ] !!!!");
                        }
                        uploadEntity.setCrashExceptionName(exceptionInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        FileUtils.closeIo(reader);
                    }
                }
                else {
                    WLLog.e(logTag,"parse failed:[\"main\" prio=5 tid=1] can not split by [\\n\\n]!!!");
                }
            }

        }else {
            WLLog.e(logTag,"otherThreads is empty!!!!");
        }
    }
}
