/*
 * Encodes text as a Code 128 barcode, returned as one boolean per module column, using only code
 * sets B and C. The string overload first checks the length and every character. It then walks the
 * input: at each step isDigitRun picks set C or set B. A step either emits a start or switch
 * symbol, or consumes one or two characters as a data symbol. Each symbol adds a weighted value to
 * the checksum. The checksum symbol and the stop symbol are appended last. Finally the run widths
 * are summed to size the array, and fillRuns lays the patterns end to end. The BarcodeFormat
 * overload only rejects formats other than CODE_128 and delegates to the base class.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class Code128Writer extends AbstractBarcodeWriter {

    // Checks for digitCount digits from start; FNC1 characters are skipped and do not count
    public static boolean isDigitRun(CharSequence value, int start, int digitCount) {
        // Example: value "12ñ34", start 0, digitCount 4. end starts at 4. The 'ñ' at index 2
        // pushes end to 5, so index 4 is also checked. All characters pass and 5 <= 5 returns
        // true. If the text ends before end, the loop stops early and the final test returns
        // false.
        int end = digitCount + start;
        int last = value.length();
        for (int i = start; i < end && i < last; i++) {
            char c = value.charAt(i);
            if (c < '0' || c > '9') {
                if (c != '\u00f1') {
                    return false;
                }
                end++;
            }
        }
        return end <= last;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.CODE_128) {
            throw new IllegalArgumentException("Can only encode CODE_128, but got " + format);
        } else {
            return super.encode(contents, format, width, height, hints);
        }
    }

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        // Inputs outside 1 to 80 characters, including the empty string, are rejected before any
        // symbol is built.
        if (length < 1 || length > 80) {
            throw new IllegalArgumentException("Contents length should be between 1 and 80 characters, but got " + length);
        }
        for (int i = 0; i < length; i++) {
            char c = contents.charAt(i);
            if (c < ' ' || c > '~') {
                switch (c) {
                    case '\u00f1':
                    case '\u00f2':
                    case '\u00f3':
                    case '\u00f4':
                        break;
                    default:
                        throw new IllegalArgumentException("Bad character in input: " + c);
                }
            }
        }

        Collection<int[]> patterns = new ArrayList<>();
        int position = 0;
        int checkSum = 0;
        // 0 = not started, 99 = code set C, 100 = code set B
        int codeSet = 0;
        int checkWeight = 1;
        while (position < length) {
            // Entering set C needs four digits ahead, but staying in C needs only two. For
            // example, "5A" while in C gives false and forces a switch to B.
            int requiredCodeSet = isDigitRun(contents, position, codeSet == 99 ? 2 : 4) ? 99 : 100;
            int patternIndex = 100;
            if (requiredCodeSet == codeSet) {
                switch (contents.charAt(position)) {
                    case '\u00f1':
                        patternIndex = 102;
                        break;
                    case '\u00f2':
                        patternIndex = 97;
                        break;
                    case '\u00f3':
                        patternIndex = 96;
                        break;
                    case '\u00f4':
                        break;
                    default:
                        if (codeSet == 100) {
                            patternIndex = contents.charAt(position) - 32;
                            break;
                        }
                        // In set C one symbol carries two digits, for example "47" gives value 47,
                        // and position advances by two in total.
                        patternIndex = Integer.parseInt(contents.substring(position, position + 2));
                        position++;
                        break;
                }
                position++;
            } else {
                if (codeSet == 0) {
                    // start code for set B or set C
                    if (requiredCodeSet == 100) {
                        // 104 is Start B and 105 is Start C. Start and switch symbols consume no
                        // input, so the next pass re-reads the same position in the new set.
                        patternIndex = 104;
                    } else {
                        patternIndex = 105;
                    }
                } else {
                    // After the start, a switch symbol's value equals the set number: 99 switches
                    // to C and 100 switches to B.
                    patternIndex = requiredCodeSet;
                }
                codeSet = requiredCodeSet;
            }

            patterns.add(Code128Patterns.patterns[patternIndex]);
            checkSum += patternIndex * checkWeight;
            // While position is still 0, the weight stays at 1, so the start symbol and the first
            // data symbol both weigh 1. Example "ABC": 104*1 + 33*1 + 34*2 + 35*3 = 310, and 310 %
            // 103 = 1.
            if (position != 0) {
                checkWeight++;
            }
        }

        patterns.add(Code128Patterns.patterns[checkSum % 103]);
        // 106 is the stop pattern.
        patterns.add(Code128Patterns.patterns[106]);

        int codeWidth = 0;
        for (int[] pattern : patterns) {
            for (int width : pattern) {
                codeWidth += width;
            }
        }

        boolean[] result = new boolean[codeWidth];
        int pos = 0;
        for (int[] pattern : patterns) {
            // Each pattern is written at the offset where the previous one ended, using the count
            // fillRuns returns.
            pos += fillRuns(result, pos, pattern, true);
        }

        return result;
    }
}
