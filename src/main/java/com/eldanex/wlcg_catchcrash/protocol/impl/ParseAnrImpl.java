/*
 * Pulls main-thread details out of a parsed ANR record. parse marks the entity as ANR and reads
 * the "other threads" text. A regex finds the main-thread block, which is stored as the stack and
 * hashed with patBrackets matches removed. The first "  at " line becomes the exception info, and
 * that line without its prefix and bracket matches becomes the exception name. getDefaultMd5
 * hashes the fixed default name.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashTypeEnum;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.protocol.ParseCrashAbstract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description anr的解析实现
 */

public class ParseAnrImpl extends ParseCrashAbstract {

    /**
     * anr信息中，每行调用信息的行首
     */
    public static final String anr_line_first_char = "  at ";

    /**
     * This matches the main-thread header line followed by lines ending in a blank line. The
     * repeated group is greedy and can pass over blank lines, so one match may span several thread
     * blocks up to the last blank line. parse therefore splits the match and keeps only the first
     * block.
     */
    public Pattern patMainThreadAnr = Pattern.compile("\"main\" prio=5 tid=1\\s.*(\\n.*){1,}\\n\\n");

    @Override
    public String getDefaultMd5() {
        // Every ANR that falls back to the default MD5 gets the same hash, because the input is a
        // constant.
        return WLCGSignUtils.md5FromContent(getDefaultCrashName());
    }

    /**
     * other threads栈中，根据[\n\n]拆分得到main thread，在main栈里找到第一行以[anr_line_first_char]开头的调用信息
     */
    @Override
    public void parse(Context context, Map<String, String> anrMap, CrashUploadEntity entity) {

        entity.setCrashType(CrashTypeEnum.ANR.value);

        // If there is no "other threads" text, only the crash type is set and every other field is
        // left untouched.
        String otherThreads = anrMap.get("other threads");
        if (TextUtils.isEmpty(otherThreads)) {
            WLLog.e(TAG, "otherThreads is empty!!!!");
            return;
        }

        Matcher matcher = patMainThreadAnr.matcher(otherThreads);
        BufferedReader bufferedReader = null;
        String mainThreadAnr;
        while (matcher.find()) {
            String[] threads = matcher.group().split("\\n\\n");
            if (threads == null || threads.length < 1) {
                WLLog.e(TAG, "parse failed:[\"main\" prio=5 tid=1] can not split by [\\n\\n]!!!");
                continue;
            }

            // The text before the first blank line in the match is the main thread's block.
            mainThreadAnr = threads[0];

            entity.setCrashStack(mainThreadAnr);
            Matcher bracketsMatcher = CrashUtils.Patterns.patBrackets.matcher(mainThreadAnr);
            // The patBrackets matches are removed before hashing, so two stacks that differ only
            // in those parts share one MD5.
            entity.setCrashStackMd5(WLCGSignUtils.md5FromContent(bracketsMatcher.replaceAll("")));

            try {
                bufferedReader = new BufferedReader(new StringReader(mainThreadAnr));
                String lineStr;
                String exceptionName = "";
                while (true) {
                    lineStr = bufferedReader.readLine();

                    // Lines are skipped until the first one that starts with "  at ". The loop
                    // then ends after a single pass, whether that line was found or the text ran
                    // out.
                    if (lineStr != null && !lineStr.startsWith(anr_line_first_char)) {
                        continue;
                    }

                    //异常日志名:   开头是：  at
                    // anr中crashExceptionName匹配
                    if (lineStr != null) {
                        entity.setCrashExceptionInfo(lineStr);
                        // For a line such as "  at com.foo.Bar.run(Bar.java:10)", the info keeps
                        // the full line. The name starts from "com.foo.Bar.run(Bar.java:10)" and
                        // then has its patBrackets matches removed.
                        lineStr = lineStr.replace(anr_line_first_char, "");
                        bracketsMatcher = CrashUtils.Patterns.patBrackets.matcher(lineStr);
                        exceptionName = bracketsMatcher.replaceAll("");
                    }else{
                        WLLog.e(TAG, "main线程anr未获取到[" + anr_line_first_char + "] !!!!");
                    }
                    // When no "  at " line exists, the name is set to the empty string.
                    entity.setCrashExceptionName(exceptionName);

                    break;

                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed after each block is processed, even when reading fails.
                FileUtils.closeIo(bufferedReader);
            }
        }

    }

    @Override
    public String getDefaultCrashName() {
        return "默认Android anr";
    }

}
