/*
 * Formats an int in the default locale's digits, optionally left-padded with zeros. padNumber
 * first builds the ASCII form with a pooled StringBuilder. replaceDigits then shifts each ASCII
 * digit by the distance between the locale's zero digit and '0', which works because each Unicode
 * decimal digit set runs contiguously from its zero. The locale and its zero digit are cached in
 * static fields and recomputed only when the default locale changes.
 */
package unnamed;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LocalizedNumberFormat {
    public static String formatNumber(int num) {
        // A pad length of -1 never exceeds the digit count, so no zeros are added and 42 becomes
        // "42".
        return formatLocalizedNumber(-1, num);
    }

    public static String formatLocalizedNumber(int padToLength, int num) {
        char zeroDigit = getZeroDigit2(Locale.getDefault());

        String paddedNum = padNumber(padToLength, num);

        if (zeroDigit == '0') {
            return paddedNum;
        }
        return replaceDigits(zeroDigit, paddedNum);
    }

    public static Locale sLocale = Locale.getDefault();
    public static char sZeroDigit = new DecimalFormatSymbols(sLocale).getZeroDigit();

    public static String padNumber(int padWithZeroes, int num) {
        StringBuilder stringBuilder = (StringBuilder) ObjectPools.getStringBuilderPool().acquire();

        // The minus sign counts toward the pad width: padNumber(4, -7) reduces the width to 3 for
        // the digit 7 and gives "-007".
        if (num < 0) {
            num = -num;
            padWithZeroes -= 1;
            stringBuilder.append('-');
        }

        // Numbers with five or more digits get their length from Integer.toString; smaller ones
        // get it from comparisons. Example: 345 has 3 digits, so padNumber(5, 345) adds two zeros
        // and gives "00345".
        if (num >= 10000) {
            String digits = Integer.toString(num);
            for (int i = digits.length(); i < padWithZeroes; i++) {
                stringBuilder.append('0');
            }
            stringBuilder.append(digits);
        } else {
            int digits = (num >= 1000) ? 4 : (num >= 100) ? 3 : (num >= 10) ? 2 : 1;
            for (int i = digits; i < padWithZeroes; i++) {
                stringBuilder.append('0');
            }
            stringBuilder.append(num);
        }

        // The string is taken before the builder goes back to the pool, where it may be handed out
        // again.
        String result = stringBuilder.toString();
        ObjectPools.getStringBuilderPool().release(stringBuilder);

        return result;
    }


    public static char getZeroDigit2(Locale locale) {
        if (locale == null) {
            throw new NullPointerException("locale == null");
        }
        // DecimalFormatSymbols is built only when the requested locale differs from the cached
        // one.
        if (!locale.equals(sLocale)) {
            sZeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
            sLocale = locale;
        }
        return sZeroDigit;
    }

    public static String replaceDigits(char zeroChar, String digitsStr) {
        int digitsLength = digitsStr.length();
        // Example: for the zero digit U+0660 the offset is 0x0660 minus 0x30, so '5' becomes
        // U+0665. Characters that are not digits, such as '-', are copied unchanged.
        int diffBetweenZeroChars = zeroChar - '0';

        StringBuilder stringBuilder = (StringBuilder) ObjectPools.getStringBuilderPool().acquire();
        for (int i = 0; i < digitsLength; i++) {
            char curCh = digitsStr.charAt(i);
            if (curCh >= '0' && curCh <= '9') {
                curCh += diffBetweenZeroChars;
            }
            stringBuilder.append(curCh);
        }

        String result = stringBuilder.toString();
        ObjectPools.getStringBuilderPool().release(stringBuilder);

        return result;
    }
}
