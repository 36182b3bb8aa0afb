package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

public abstract class UpcEanChecksum extends OneDReader {

    /**
     * Start/end guard pattern.
     */
    public static final int[] START_GUARD = {1, 1, 1};

    /**
     * Pattern marking the middle of a UPC/EAN pattern, separating the two halves.
     */
    public static final int[] MIDDLE_GUARD = {1, 1, 1, 1, 1};

    /**
     * "Odd", or "L" patterns used to encode UPC/EAN digits.
     */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /**
     * {@link #L_PATTERNS} followed by the same patterns with their widths reversed.
     */
    public static final int[][] L_AND_G_PATTERNS;

    static {
        // Indices 0–9 hold the L patterns and 10–19 the same patterns reversed, so index % 10 is
        // the digit. Example: 0 is {3,2,1,1} at index 0 and {1,1,2,3} at index 10.
        L_AND_G_PATTERNS = new int[20][];
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversedWidths;
        }
    }

    /**
     * Checks the UPC/EAN checksum of a string of digits.
     *
     * @param s string of digits to check
     * @return true iff string of digits passes the UPC/EAN checksum algorithm
     * @throws FormatException if the string does not consist only of digits
     */
    public static boolean checkChecksum(CharSequence s) throws FormatException {
        // Digits are counted from the right. The last digit and every second digit before it weigh
        // 1; the digits between weigh 3. Example: for "17", 1×3 + 7 = 10, which passes.
        int length = s.length();
        // An empty string fails the check instead of throwing.
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            // Any character outside '0'–'9' throws FormatException before it can affect the sum.
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        // Only the digits summed in the first loop are tripled.
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

}
