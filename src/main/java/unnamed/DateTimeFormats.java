/*
 * Formats a timestamp as localized text controlled by a bit mask of flags. getFullFormatId picks
 * an outer pattern resource according to which weekday, date, time and timezone bits are set.
 * appendDateTime replaces each 'D', 'T' and 'W' in that pattern with the sub-pattern chosen by the
 * matching lookup method, then lets a pooled miuix Calendar format the combined pattern into the
 * caller's builder. StringBuilders and Calendars are borrowed from ObjectPools and released after
 * use.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.TimeZone;

import miuix.pickerwidget.R;
import miuix.pickerwidget.date.Calendar;

public class DateTimeFormats {
    /**
     * Calendar instances are borrowed for each appendDateTime call and released afterwards; each
     * use sets the time zone and time again before reading.
     */
    public static final ObjectPools.Pool<Calendar> calendarPool = ObjectPools.createPool(new ObjectPools.Factory<Calendar>() {
        @Override
        public Calendar create() {
            return new Calendar();
        }

    }, 1);

    /**
     * Borrows a pooled builder, formats with a null time zone passed through to the Calendar, and
     * returns a String.
     */
    public static String formatDateTime(Context context, long timeMillis, int flags) {
        StringBuilder sb = ObjectPools.getStringBuilderPool().acquire();
        String result = appendDateTime(context, sb, timeMillis, flags, (TimeZone) null).toString();
        // The String is copied out before release, because the pool can hand the same builder to
        // the next caller.
        ObjectPools.getStringBuilderPool().release(sb);
        return result;
    }

    public static StringBuilder appendDateTime(Context ctx, StringBuilder sb, long timeMillis, int flags, TimeZone tz) {
        // When neither 16 nor 32 is set, one is added from the device's 24-hour setting: 32 when
        // 24-hour, otherwise 16. In getTimeFormatId, bit 8 together with 16 selects the 12-hour
        // resources, and 8 without 16 selects the 24-hour ones.
        if ((flags & 48) == 0) {
            flags |= DateFormat.is24HourFormat(ctx) ? 32 : 16;
        }

        // The outer pattern depends on which groups of bits are present; for example, flags
        // 1024|128|8 give fmt_weekday_date_time.
        String dateTimePattern = ctx.getString(getFullFormatId(flags));
        StringBuilder tempBuilder = ObjectPools.getStringBuilderPool().acquire();
        Calendar calendar = calendarPool.acquire();
        calendar.setTimeZone(tz);
        // The Calendar must hold the target time before the loop, because getTimeFormatId reads
        // its field values to decide which zero-valued fields to drop.
        calendar.setTimeInMillis(timeMillis);
        int N = dateTimePattern.length();

        // Each placeholder character expands into a whole sub-pattern; every other character is
        // copied unchanged for Calendar.format to handle.
        for (int i = 0; i < N; ++i) {
            char c = dateTimePattern.charAt(i);
            switch(c) {
            case 'D':
                tempBuilder.append(ctx.getString(getDateFormatId(flags)));
                break;
            case 'T':
                tempBuilder.append(ctx.getString(getTimeFormatId(calendar, flags)));
                break;
            case 'W':
                tempBuilder.append(ctx.getString(getWeekdayFormatId(flags)));
                break;
            default:
                tempBuilder.append(c);
            }
        }

        // The expanded pattern is written into the caller's sb. tempBuilder and the Calendar go
        // back to their pools only after this call has used them.
        calendar.format(ctx, sb, tempBuilder);
        ObjectPools.getStringBuilderPool().release(tempBuilder);
        calendarPool.release(calendar);
        return sb;
    }

    public static int getWeekdayFormatId(int flags) {
        // Bit 8192 selects the short weekday name; otherwise the long one is used.
        if ((flags & 8192) == 8192) {
            return R.string.fmt_weekday_short;
        } else {

            return R.string.fmt_weekday_long;
        }

    }

    /**
     * Picks the time sub-pattern. By the resource names, bits 8, 4, 2 and 1 add hour, minute,
     * second and millis. Bit 16 with 8 chooses the 12-hour family, where 64 picks the variants
     * without the _pm suffix. For example, 8|16|4 without 64 gives fmt_time_12hour_minute_pm.
     */
    public static int getTimeFormatId(Calendar calendar, int flags) {
        // Drop trailing fields (millis, second, minute) whose value is zero
        if ((flags & 16384) == 16384 && ((flags & 1) != 1 || calendar.get(22) == 0) && (flags & 14) != 0) {
            // With 16384|8|4|2, bit 1 is cleared, bit 2 is cleared when calendar.get(21) is 0, and
            // then bit 4 when calendar.get(20) is also 0, leaving hour only. A bit is cleared only
            // while a larger time bit remains, so the last requested time bit is never removed.
            flags &= -2;
            if (((flags & 2) != 2 || calendar.get(21) == 0) && (flags & 12) != 0) {
                flags &= -3;
                if (calendar.get(20) == 0 && (flags & 8) != 0) {
                    flags &= -5;
                }
            }
        }

        if ((flags & 8) == 8) {
            if ((flags & 16) == 16) {
                if ((flags & 64) == 64) {
                    if ((flags & 4) == 4) {
                        if ((flags & 2) == 2) {
                            if ((flags & 1) == 1) {
                                return R.string.fmt_time_12hour_minute_second_millis;
                            } else {
                                return R.string.fmt_time_12hour_minute_second;
                            }
                        } else {
                            return R.string.fmt_time_12hour_minute;
                        }
                    } else {
                        return R.string.fmt_time_12hour;
                    }
                } else if ((flags & 4) == 4) {
                    if ((flags & 2) == 2) {
                        if ((flags & 1) == 1) {
                            return R.string.fmt_time_12hour_minute_second_millis_pm;
                        } else {
                            return R.string.fmt_time_12hour_minute_second_pm;
                        }
                    } else {
                        return R.string.fmt_time_12hour_minute_pm;
                    }
                } else {
                    return R.string.fmt_time_12hour_pm;
                }
            } else if ((flags & 4) == 4) {
                if ((flags & 2) == 2) {
                    if ((flags & 1) == 1) {
                        return R.string.fmt_time_24hour_minute_second_millis;
                    } else {
                        return R.string.fmt_time_24hour_minute_second;
                    }
                } else {
                    return R.string.fmt_time_24hour_minute;
                }
            } else {
                return R.string.fmt_time_24hour;
            }
        } else if ((flags & 4) == 4) {
            if ((flags & 2) == 2) {
                if ((flags & 1) == 1) {
                    return R.string.fmt_time_minute_second_millis;
                } else {
                    return R.string.fmt_time_minute_second;
                }
            } else {
                return R.string.fmt_time_minute;
            }
        } else if ((flags & 2) == 2) {
            if ((flags & 1) == 1) {
                return R.string.fmt_time_second_millis;
            } else {
                return R.string.fmt_time_second;
            }
        } else if ((flags & 1) == 1) {
            return R.string.fmt_time_millis;
        } else {
            // Reached only when the caller set none of bits 1, 2, 4 and 8.
            throw new IllegalArgumentException("no any time date");
        }
    }

    /**
     * Chooses the date sub-pattern. The bit tested with the char literal '耀' selects the numeric
     * resources, 4096 the short ones, and neither selects the long ones. Within each group, 512,
     * 256 and 128 add year, month and day by the resource names. Year without month falls back to
     * a year-only pattern, so 512|128 in the long style gives fmt_date_year.
     */
    public static int getDateFormatId(int flags) {
        if ((flags & '耀') == '耀') {
            if ((flags & 512) == 512) {
                if ((flags & 256) == 256) {
                    if ((flags & 128) == 128) {
                        return R.string.fmt_date_numeric_year_month_day;
                    } else {
                        return R.string.fmt_date_numeric_year_month;
                    }
                } else {
                    return R.string.fmt_date_numeric_year;
                }
            } else if ((flags & 256) == 256) {
                if ((flags & 128) == 128) {
                    return R.string.fmt_date_numeric_month_day;
                } else {
                    return R.string.fmt_date_numeric_month;
                }
            } else if ((flags & 128) == 128) {
                return R.string.fmt_date_numeric_day;
            } else {
                throw new IllegalArgumentException("no any time date");
            }
        } else if ((flags & 4096) == 4096) {
            if ((flags & 512) == 512) {
                if ((flags & 256) == 256) {
                    if ((flags & 128) == 128) {
                        return R.string.fmt_date_short_year_month_day;
                    } else {
                        return R.string.fmt_date_short_year_month;
                    }
                } else {
                    return R.string.fmt_date_year;
                }
            } else if ((flags & 256) == 256) {
                if ((flags & 128) == 128) {
                    return R.string.fmt_date_short_month_day;
                } else {
                    return R.string.fmt_date_short_month;
                }
            } else if ((flags & 128) == 128) {
                return R.string.fmt_date_day;
            } else {
                throw new IllegalArgumentException("no any time date");
            }
        } else if ((flags & 512) == 512) {
            if ((flags & 256) == 256) {
                if ((flags & 128) == 128) {
                    return R.string.fmt_date_long_year_month_day;
                } else {
                    return R.string.fmt_date_long_year_month;
                }
            } else {
                return R.string.fmt_date_year;
            }
        } else if ((flags & 256) == 256) {
            if ((flags & 128) == 128) {
                return R.string.fmt_date_long_month_day;
            } else {
                return R.string.fmt_date_long_month;
            }
        } else if ((flags & 128) == 128) {
            return R.string.fmt_date_day;
        } else {
            throw new IllegalArgumentException("no any time date");
        }
    }

    /**
     * Mask 896 is 512|256|128 (date bits) and 15 is 1|2|4|8 (time bits). Together with 1024
     * (weekday) and 2048 (timezone), each group present adds a segment to the outer resource; with
     * none set the result is R.string.empty.
     */
    public static int getFullFormatId(int flags) {
        if ((flags & 1024) == 1024) {
            if ((flags & 896) != 0) {
                if ((flags & 15) != 0) {
                    if ((flags & 2048) == 2048) {
                        return R.string.fmt_weekday_date_time_timezone;
                    } else {
                        return R.string.fmt_weekday_date_time;
                    }
                } else if ((flags & 2048) == 2048) {
                    return R.string.fmt_weekday_date_timezone;
                } else {
                    return R.string.fmt_weekday_date;
                }
            } else if ((flags & 15) != 0) {
                if ((flags & 2048) == 2048) {
                    return R.string.fmt_weekday_time_timezone;
                } else {
                    return R.string.fmt_weekday_time;
                }
            } else if ((flags & 2048) == 2048) {
                return R.string.fmt_weekday_timezone;
            } else {
                return R.string.fmt_weekday;
            }
        } else if ((flags & 896) != 0) {
            if ((flags & 15) != 0) {
                if ((flags & 2048) == 2048) {
                    return R.string.fmt_date_time_timezone;
                } else {
                    return R.string.fmt_date_time;
                }
            } else if ((flags & 2048) == 2048) {
                return R.string.fmt_date_timezone;
            } else {
                return R.string.fmt_date;
            }
        } else if ((flags & 15) != 0) {
            if ((flags & 2048) == 2048) {
                return R.string.fmt_time_timezone;
            } else {
                return R.string.fmt_time;
            }
        } else if ((flags & 2048) == 2048) {
            return R.string.fmt_timezone;
        } else {
            return R.string.empty;
        }
    }
}
