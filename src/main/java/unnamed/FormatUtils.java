/*
 * String helpers: formatting with java.util.Formatter, loading app string resources, and turning
 * byte counts into short size labels with 1024-based units.
 */
package unnamed;

import java.util.Formatter;

public class FormatUtils {
    public static String getResourceFormatted(int resId, Object... args) {
        return format(getResourceString(resId), args);
    }
    /**
     * A new Formatter is created on each call, so no state is shared between calls.
     */
    public static String format(String pattern, Object... args) {
        return new Formatter().format(pattern, args).toString();
    }

    /**
     * Thresholds are checked from the largest down, and counts below 1024 print as whole bytes. K
     * and M drop the decimal above 100 units, while G always keeps one. For example, 1,572,864
     * bytes is 1.5M and 157,286,400 bytes is 150M. String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    public static String formatFileSize(long bytes) {
        String pattern;
        if (bytes >= 1073741824) {
            // 1.07374182E9f is 2^30 stored as a float.
            return String.format("%.1fG", Float.valueOf(((float) bytes) / 1.07374182E9f));
        }
        if (bytes >= 1048576) {
            float megabytes = ((float) bytes) / 1048576.0f;
            Object[] formatArgs = new Object[1];
            if (megabytes > 100.0f) {
                pattern = "%.0fM";
            } else {
                pattern = "%.1fM";
            }
            formatArgs[0] = Float.valueOf(megabytes);
            return String.format(pattern, formatArgs);
        } else if (bytes < 1024) {
            return String.format("%dB", Long.valueOf(bytes));
        } else {
            float kilobytes = ((float) bytes) / 1024.0f;
            Object[] kiloArgs = new Object[1];
            String kiloPattern = kilobytes > 100.0f ? "%.0fK" : "%.1fK";
            kiloArgs[0] = Float.valueOf(kilobytes);
            return String.format(kiloPattern, kiloArgs);
        }
    }

    public static String getResourceString(int resId) {
        return com.blankj.utilcode.util.Utils.getApp().getString(resId);
    }
}
