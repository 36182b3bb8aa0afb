/*
 * Stand-in for the vendor UI library's (miuix) picker Calendar, outside code. Holds an instant in a
 * time zone (the default zone when none is set) and formats it with a pattern of
 * java.text.SimpleDateFormat letters, the form the fmt_* strings in res/values use once their
 * D/T/W placeholders are expanded. Field numbers are the library's: 20 minute, 21 second,
 * 22 millisecond.
 */
package miuix.pickerwidget.date;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Calendar {

    public static final int MINUTE = 20;
    public static final int SECOND = 21;
    public static final int MILLISECOND = 22;

    private final java.util.Calendar calendar = new GregorianCalendar();
    private TimeZone timeZone;

    public Calendar() {
        setTimeZone(null);
    }

    public Calendar setTimeZone(TimeZone zone) {
        timeZone = zone == null ? TimeZone.getDefault() : zone;
        long millis = calendar.getTimeInMillis();
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(millis);
        return this;
    }

    public Calendar setTimeInMillis(long millis) {
        calendar.setTimeInMillis(millis);
        return this;
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public int get(int field) {
        switch (field) {
            case MINUTE:
                return calendar.get(java.util.Calendar.MINUTE);
            case SECOND:
                return calendar.get(java.util.Calendar.SECOND);
            case MILLISECOND:
                return calendar.get(java.util.Calendar.MILLISECOND);
            default:
                throw new IllegalArgumentException("unknown field " + field);
        }
    }

    /** Appends this instant written with {@code pattern} to {@code out} and returns {@code out}. */
    public StringBuilder format(Context context, StringBuilder out, CharSequence pattern) {
        Locale locale = context != null
                ? context.getResources().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString(), locale);
        format.setTimeZone(timeZone);
        out.append(format.format(calendar.getTime()));
        return out;
    }
}
