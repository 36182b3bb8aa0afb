package unnamed;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The crash library's file writer (stand-in): appends text to a crash log file, creating it if
 * needed. Answers whether the text was written.
 */
public final class CrashReportManager {
    public static boolean writeToFile(String path, String text) {
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            android.util.Log.e("evdato", "writeToFile failed: " + path, e);
            return false;
        }
    }
}
