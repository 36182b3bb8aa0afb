/*
 * Turns a message into a Data Matrix codeword string. encodeHighLevel runs one shared
 * EncoderContext through six mode encoders, and each encoder can hand control to another by
 * setting a new-encoding index. It then closes the last mode and pads to the data capacity of the
 * chosen symbol. selectEncodingMode scores which mode is cheapest from a position using fractional
 * per-character codeword costs, with the character-class predicates feeding that cost model.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

/**
 * Data Matrix high-level encoding helpers.
 * Mode indices: 0 ASCII, 1 C40, 2 text, 3 X12, 4 EDIFACT, 5 base 256.
 */
public final class HighLevelEncodeUtil {

  /**
   * Counts consecutive ASCII digits from startPos, and returns 0 when startPos is at or past the
   * end or the first char is not a digit. For example, "12a" from 0 gives 2.
   */
  public static int countDigitsFrom(CharSequence msg, int startPos) {
    int n = msg.length();
    int i = startPos;
    if (i < n) {
      char c = msg.charAt(i);
      while (isDigit(c) && i < n) {
        ++i;
        if (i < n) {
          c = msg.charAt(i);
        }
      }
    }
    return i - startPos;
  }

  public static String encodeHighLevel(String msg, SymbolShapeHint shape, Dimensions minSize, Dimensions maxSize) {
    NumericEncoder numericEncoder = new NumericEncoder();
    C40Encoder c40Encoder = new C40Encoder();
    CharEncoder charformEncoder = new CharEncoder();
    X12Encoder x12Encoder = new X12Encoder();
    GroupEncoder groupEncoder = new GroupEncoder();
    Base256Encoder base256Encoder = new Base256Encoder();

    // The array order must match the mode indices, because a requested new encoding is used
    // directly as an index into this array.
    ResultListener[] encoders = new ResultListener[]{
        numericEncoder, c40Encoder, charformEncoder, x12Encoder, groupEncoder, base256Encoder
    };

    // k is the active mode and starts at index 0 (ASCII).
    int k = 0;

    EncoderContext encoderCtx = new EncoderContext(msg);
    encoderCtx.setShape(shape);
    encoderCtx.setDimensions(minSize, maxSize);

    if (msg.startsWith("") && msg.endsWith("")) {
      encoderCtx.writeChar((char) 236);
      encoderCtx.setMode(2);
      encoderCtx.offset += 2 + 5;
    } else if (msg.startsWith("") && msg.endsWith("")) {
      encoderCtx.writeChar((char) 237);
      encoderCtx.setMode(2);
      encoderCtx.offset += 2 + 5;
    }

    // Each pass lets the active encoder consume input. When it requests a switch, the index is
    // taken and the request is cleared so it is not applied twice.
    while (encoderCtx.hasMoreChars()) {
      encoders[k].onResult(encoderCtx);
      if (encoderCtx.getNewEncoding() >= 0) {
        k = encoderCtx.getNewEncoding();
        encoderCtx.clearNewEncoding();
      }
    }
    int len = encoderCtx.getCodewordCount();
    // The symbol size is chosen only after all input is consumed, so capacity reflects the final
    // codeword count.
    encoderCtx.updateSymbolInfo();
    int capacity = encoderCtx.getSymbolInfo().getDataCapacity();
    if (len < capacity) {
      // If room remains and encoding ended in a mode other than 0 or 5, the unlatch codeword 254
      // is written before padding.
      if (k != 0 && k != 5) {
        encoderCtx.writeChar((char) 254);
      }
    }
    StringBuilder codewords = encoderCtx.getCodewords();
    // The first pad is plain 129; each later pad is scrambled by getPadChar using its 1-based
    // position.
    if (codewords.length() < capacity) {
      codewords.append((char) 129);
    }
    while (codewords.length() < capacity) {
      codewords.append(getPadChar((char) 129, codewords.length() + 1));
    }
    return encoderCtx.getCodewords().toString();
  }

  /**
   * Rounds each fractional count up into integerCounts and marks in bestMode every mode that ties
   * the running minimum; a smaller count clears the earlier marks. For example, with counts
   * starting 2.5, 2, 3 and the rest above 2, it returns 2 with only mode 1 marked. All three
   * arrays need at least six entries.
   */
  public static int pickMinimumCounts(float[] counts, int[] integerCounts, int minimum, byte[] bestMode) {
    Arrays.fill(bestMode, (byte) 0);
    for (int i = 0; i < 6; i++) {
      int count = (int) Math.ceil(counts[i]);
      integerCounts[i] = count;
      if (minimum > count) {
        Arrays.fill(bestMode, (byte) 0);
        minimum = count;
      }
      if (minimum == count) {
        bestMode[i]++;
      }
    }
    return minimum;
  }

  /**
   * Gives the number of modes tied for the minimum, as marked by pickMinimumCounts.
   */
  public static int sumCounts(byte[] bestMode) {
    int bestModeSum = 0;
    for (int i = 0; i < 6; i++) {
      bestModeSum += bestMode[i];
    }
    return bestModeSum;
  }

  public static void throwIllegalChar(char c) {
    // The hex code is zero-padded to four digits before throwing; for example, 0xe9 becomes 00e9.
    String hex = Integer.toHexString(c);
    hex = "0000".substring(0, 4 - hex.length()) + hex;
    throw new IllegalArgumentException("" + c + "" + hex + "");
  }

  public static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }

  /**
   * Covers only 128 to 255, so chars above 255 take the remaining cost branch in
   * selectEncodingMode.
   */
  public static boolean isExtendedAscii(char c) {
    return c >= 128 && c <= 255;
  }

  public static boolean isC40Char(char c) {
    return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
  }

  public static boolean isTextChar(char c) {
    return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
  }


  /**
   * Covers 32 to 94 inclusive, from space through '^'.
   */
  public static boolean isBasicChar(char c) {
    return c >= ' ' && c <= '^';
  }

  public static boolean isX12Char(char c) { 
    return isX12Separator(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
  }

  public static boolean isUnmapped(char c) {
    return false;
  }

  public static boolean isX12Separator(char c) {
    return c == '\r' || c == '*' || c == '>';
  }

  /**
   * Scores each mode's codeword cost over the rest of the message and returns the index of the
   * cheapest one. It returns currentMode unchanged when no input is left.
   */
  public static int selectEncodingMode(CharSequence msg, int startPos, int currentMode) {
    
    if (startPos >= msg.length()) {
      return currentMode;
    }    
    
    // keep largest count (worst case) in last field
    float charCounts[];
    // Starting costs charge one latch codeword to switch, while staying in the current mode costs
    // 0. For example, from mode 3 the start is {1, 2, 2, 0, 2, 2.25}.
    if (currentMode == 0) {
      charCounts = new float[] {0, 1, 1, 1, 1, 1.25f};
    } else {
      charCounts = new float[] {1, 2, 2, 2, 2, 2.25f};
      charCounts[currentMode] = 0;
    }

    int charsProcessed = 0;

    while (true) {

      // At end of input, ASCII wins any tie for the minimum. Otherwise a sole winner is picked in
      // the order 5, 4, 2, 3, and C40 is the default.
      if ((startPos + charsProcessed) == msg.length()) {
        byte[] bestMode = new byte[6];
        int[] integerCounts = new int[6];

        int min = pickMinimumCounts(charCounts, integerCounts, Integer.MAX_VALUE, bestMode);
        int sum = sumCounts(bestMode);

        if (integerCounts[0] == min) {
          return 0;
        }
        if (sum == 1 && bestMode[5] > 0) {
          return 5;
        }
        if (sum == 1 && bestMode[4] > 0) {
          return 4;
        }
        if (sum == 1 && bestMode[2] > 0) {
          return 2;
        }
        if (sum == 1 && bestMode[3] > 0) {
          return 3;
        }
        return 1;
      }

      char c = msg.charAt(startPos + charsProcessed);
      charsProcessed++;

      // update counts
      if (isDigit(c)) {
        // A digit costs half a codeword in ASCII, and a non-digit first rounds up any pending
        // half. For example, '1', '2', 'A' from 0 gives 0.5, then 1.0, then 2.0.
        charCounts[0] += 0.5;
      } else if (isExtendedAscii(c)) {
        charCounts[0] = (int) Math.ceil(charCounts[0]);
        charCounts[0] += 2.0f;
      } else {
        charCounts[0] = (int) Math.ceil(charCounts[0]);
        charCounts[0]++;
      }

      if (isC40Char(c)) {
        // C40, text and X12 cost 2/3 per native char, and more for shifted or extended chars.
        charCounts[1] += 2.0f / 3.0f;
      } else if (isExtendedAscii(c)) {
        charCounts[1] += 8.0f / 3.0f;
      } else {
        charCounts[1] += 4.0f / 3.0f;
      }

      if (isTextChar(c)) {
        charCounts[2] += 2.0f / 3.0f;
      } else if (isExtendedAscii(c)) {
        charCounts[2] += 8.0f / 3.0f;
      } else {
        charCounts[2] += 4.0f / 3.0f;
      }

      if (isX12Char(c)) {
        charCounts[3] += 2.0f / 3.0f;
      } else if (isExtendedAscii(c)) {
        charCounts[3] += 13.0f / 3.0f;
      } else {
        charCounts[3] += 10.0f / 3.0f;
      }

      // Each basic char costs 3/4 of a codeword in EDIFACT.
      if (isBasicChar(c)) {
        charCounts[4] += 3.0f / 4.0f;
      } else if (isExtendedAscii(c)) {
        charCounts[4] += 17.0f / 4.0f;
      } else {
        charCounts[4] += 13.0f / 4.0f;
      }

      if (isUnmapped(c)) {
        charCounts[5] += 4.0f;
      } else {
        charCounts[5] += 1;
      }

      // once at least 4 characters have been processed, try to select the optimal encoding
      if (charsProcessed >= 4) {
        int[] integerCounts = new int[6];
        byte[] bestMode = new byte[6];
        pickMinimumCounts(charCounts, integerCounts, Integer.MAX_VALUE, bestMode);
        int bestModeSum = sumCounts(bestMode);
        int asciiCount = integerCounts[0];
        int base256Count = integerCounts[5];

        if (asciiCount < base256Count &&
            asciiCount < integerCounts[1] &&
            asciiCount < integerCounts[2] &&
            asciiCount < integerCounts[3] &&
            asciiCount < integerCounts[4]) {
          return 0;
        }
        // Base 256 is returned when it is strictly cheaper than ASCII, or when none of modes 1 to
        // 4 ties for the minimum.
        if (base256Count >= asciiCount) {
          if (bestMode[1] + bestMode[2] + bestMode[3] + bestMode[4] != 0) {
            if (bestModeSum == 1 && bestMode[4] > 0) {
              return 4;
            }
            if (bestModeSum == 1 && bestMode[2] > 0) {
              return 2;
            }
            if (bestModeSum == 1 && bestMode[3] > 0) {
              return 3;
            }
            // C40 is chosen only when it beats ASCII, base 256, EDIFACT and text by at least two
            // codewords, and X12 by at least one.
            int c40Count = integerCounts[1];
            if (c40Count + 1 < asciiCount &&
                c40Count + 1 < base256Count &&
                c40Count + 1 < integerCounts[4] &&
                c40Count + 1 < integerCounts[2]) {
              int x12Count = integerCounts[3];
              if (c40Count < x12Count) {
                return 1;
              }
              // On a C40/X12 tie, the method scans ahead: an X12 separator found before any
              // non-X12 char selects X12, and anything else selects C40.
              if (c40Count == x12Count) {
                int p = startPos + charsProcessed + 1;
                while (p < msg.length()) {
                  char tc = msg.charAt(p);
                  if (isX12Separator(tc)) {
                    return 3;
                  }
                  if (!isX12Char(tc)) {
                    break;
                  }
                  p++;
                }
                return 1;
              }
            }
            // No mode is decisive yet, so the loop keeps consuming characters.
            continue;
          }
        }
        return 5;
      }
    }
  }

  /**
   * Adds (149 × position mod 253) + 1 to c and wraps any value above 254. For example, c = 129 at
   * position 3 gives 129 + 194 + 1 = 324, which wraps to 70.
   */
  public static char getPadChar(char c, int codewordPos) {
    int tmp = (int) c + (codewordPos * 149) % 253 + 1;
    if (tmp <= 254) {
      return (char) tmp;
    }
    return (char) (tmp - 254);
  }
}
