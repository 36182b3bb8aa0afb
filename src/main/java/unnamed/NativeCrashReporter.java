/*
 * Fills an upload entity for a native crash from a map of parsed crash fields. It sets type 5 and
 * builds the exception name from the signal and code entries, then stores the backtrace as the
 * stack. The first match of RegexPatterns.parenthesesPattern becomes the exception info, and an
 * MD5 of a message becomes the stack hash.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.util.HashMap;
import java.util.regex.Matcher;

public final class NativeCrashReporter extends CrashReportTask {

    @Override
    public final String getCrashType() {
        // The crash type is the MD5 of the same text that getCrashDescription returns.
        return WLCGSignUtils.md5FromContent("默认的native崩溃");
    }

    @Override
    public final String getCrashDescription() {
        return "默认的native崩溃";
    }

    @Override
    public final void fillUploadParams(HashMap crashDetail, CrashUploadEntity uploadTask) {
        uploadTask.setCrashType(5);
        uploadTask.setCrashExceptionName("signal " + crashDetail.get("signal") + ", code " + crashDetail.get("code"));
        String crashExceptionMsg = (String) crashDetail.get("Abort message");
        String nativeStackTrace = (String) crashDetail.get("backtrace");
        if (!TextUtils.isEmpty(nativeStackTrace)) {
            uploadTask.setCrashStack(nativeStackTrace);
            Matcher matcher = RegexPatterns.parenthesesPattern.matcher(nativeStackTrace);
            if (matcher.find()) {
                uploadTask.setCrashExceptionInfo(matcher.group());
            }
            // With a backtrace present, the hashed message is the backtrace with every pattern
            // match removed, replacing the abort message. Without one, the "Abort message" entry
            // is hashed as is, and it may be null.
            crashExceptionMsg = matcher.replaceAll("");
        } else {
            WLLog.e(logTag, "nativeStackTrace is empty!!!!");
        }
        uploadTask.setCrashStackMd5(WLCGSignUtils.md5FromContent(crashExceptionMsg));
    }
}
