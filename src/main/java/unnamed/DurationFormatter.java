/*
 * Static helpers that turn minute or second counts and timestamps into display strings, mostly
 * with Chinese unit text. Durations under an hour stay in minutes; longer ones become hours
 * rounded half-up to one decimal, with stripDecimalZero dropping a trailing ".0".
 * splitDurationParts joins value and unit with "#" and splits them back into a two-element array.
 * formatDate wraps SimpleDateFormat in the default locale, and isSameDay compares two timestamps
 * by their formatted yyyy-MM-dd text.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DurationFormatter {

    public static String formatDurationWithUnit(int minutes, boolean addSpace, String shortUnit, String longUnit) {
        StringBuilder sb = new StringBuilder();
        if (minutes < 60) {
            sb.append(minutes);
            if (addSpace) sb.append("&");
            sb.append(shortUnit);
        } else {
            // Example: 90 minutes gives 1.5. 61 minutes gives 1.0166, which rounds to 1.0 and is
            // printed as "1". The result is then capped at 99999.9.
            double hours = BigDecimal.valueOf(minutes * 1.0 / 60).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (hours > 99999.9) hours = 99999.9;
            sb.append(stripDecimalZero(String.valueOf(hours)));
            if (addSpace) sb.append("&");
            sb.append(longUnit);
        }
        return sb.toString();
    }

    public static String stripDecimalZero(String s) {
        // Cuts at the dot only when the text ends in '0', so "1.0" becomes "1" while "1.5" is kept
        // whole.
        if (s.contains(".") && s.endsWith("0")) return s.substring(0, s.indexOf("."));
        return s;
    }

    public static String formatDate(long milliseconds, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(new Date(milliseconds));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Format duration in English
     *
     * @param minutes  duration in minutes
     * @param addSpace whether to put "&" between number and unit
     */
    public static String formatDurationEn(int minutes, boolean addSpace) {
        return formatDurationWithUnit(minutes, addSpace, "min", "h");
    }

    /**
     * Format duration in Chinese
     *
     * @param minutes  duration in minutes
     * @param addSpace whether to put "&" between number and unit
     */
    public static String formatDurationZh(int minutes, boolean addSpace) {
        return formatDurationWithUnit(minutes, addSpace, "分钟", "小时");
    }

    /**
     * Convert minutes to days, hours and minutes
     */
    public static String formatDaysHoursMinutes(Long minutes) {
        // Example: 1565 gives 1 day (1440), then 125 / 60 = 2 hours, then 1565 % 60 = 5, producing
        // "1天2小时5分". Zero parts are omitted, so 0 yields "". A null argument throws on unboxing.
        long days = minutes / (24 * 60);
        long hours = (minutes - days * 24 * 60) / 60;
        Long remainingMinutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days);
            sb.append("天");
        }
        if (hours > 0) {
            sb.append(hours);
            sb.append("小时");
        }
        if (remainingMinutes > 0) {
            sb.append(remainingMinutes);
            sb.append("分");
        }
        return sb.toString();
    }

    /**
     * Convert minutes to hours and minutes
     */
    public static String formatHoursMinutes(Long minutes) {
        // Zero is shown as one minute, so the result is never empty for 0. Example: 125 gives
        // "2小时5分钟".
        if (minutes == 0) {
            return "1分钟";
        }
        long hours = minutes / 60;
        Long remainingMinutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append("小时");
        }
        if (remainingMinutes > 0) {
            sb.append(remainingMinutes);
            sb.append("分钟");
        }
        return sb.toString();
    }

    /**
     * Convert a duration in seconds to a value and its unit
     */
    public static String[] splitDurationParts(Long seconds, boolean detailed) {
        StringBuilder sb = new StringBuilder();
        // Seconds are shown only when detailed is set. Otherwise, under an hour, minutes round up:
        // 61s gives 2 and 45s gives 1, while 0s gives 0. Under ten hours, 5400s gives "1.5" and
        // 3600s gives "1". From 36000s on, the value is "10+".
        if (seconds < 60 && detailed) {
            sb.append(seconds);
            sb.append("#");
            sb.append("秒");
        } else if (seconds < 60 * 60) {
            sb.append(seconds / 60 + (seconds % 60 == 0 ? 0 : 1));
            sb.append("#");
            sb.append("分钟");
        } else if (seconds < 60 * 60 * 10) {
            double hours = seconds * 1.0 / 3600;
            BigDecimal b = BigDecimal.valueOf(hours).setScale(1, BigDecimal.ROUND_HALF_UP);
            sb.append(stripDecimalZero(String.valueOf(b.doubleValue())));
            sb.append("#");
            sb.append("小时");
        } else {
            sb.append("10+");
            sb.append("#");
            sb.append("小时");
        }
        return sb.toString().split("#");
    }

    /**
     * Check if same day
     */
    public static Boolean isSameDay(long time1, long time2) {
        try {
            // Both dates are formatted in the default time zone, so the result depends on the
            // device's zone setting.
            String date1 = formatDate(time1, "yyyy-MM-dd");
            String date2 = formatDate(time2, "yyyy-MM-dd");
            return date1.equals(date2);
        } catch (Exception ignore) {
            return false;
        }
    }
}
