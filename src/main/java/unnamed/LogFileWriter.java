/*
 * Writes a block of two newlines, the heading, a colon and newline, the content and two more
 * newlines to logPath through CrashReportManager; an empty path or heading, or a null content,
 * writes nothing and returns false.
 */
package unnamed;

import android.text.TextUtils;

public abstract class LogFileWriter {
    public static boolean writeLogEntry(String logPath, String heading, String content) {
        if (!TextUtils.isEmpty(logPath) && !TextUtils.isEmpty(heading) && content != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n\n");
            sb.append(heading);
            sb.append(":\n");
            sb.append(content);
            sb.append("\n\n");
            return CrashReportManager.writeToFile(logPath, sb.toString());
        }
        return false;
    }
}
