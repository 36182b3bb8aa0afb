/*
 * Encoding step for mode 0. Each onResult call reads the context's message at pos and either
 * consumes one or two characters, writing their codewords, or latches to another mode. In the
 * latch case the step returns without advancing pos, so the new mode's listener encodes the same
 * character. A digit pair becomes one codeword. A character in the extended range takes two
 * codewords, and any other character takes one.
 */
package unnamed;

/**
 * Encodes pairs of digits as one codeword, other characters one codeword each,
 * latching to another mode when the lookahead selects one.
 */
public final class NumericEncoder implements ResultListener {

  public int getMode() {
    return 0;
  }

  public static char encodePair(char digit0, char digit1) {
    if (!HighLevelEncodeUtil.isDigit(digit0) || !HighLevelEncodeUtil.isDigit(digit1)) {
      throw new IllegalArgumentException("not digits: " + digit0 + digit1);
    }
    // Example: '4','2' gives (4*10 + 2) + 130 = 172; every pair maps into the range 130 to 229.
    return (char) ((digit0 - 48) * 10 + (digit1 - 48) + 130);
  }

  @Override
  public void onResult(EncoderContext context) {

    // Pairs digits only when at least two digits start at pos; a single digit falls through to the
    // per-character path.
    if (HighLevelEncodeUtil.countDigitsFrom(context.getMessage(), context.pos) >= 2) {
      char c1 = context.getMessage().charAt(context.pos);
      char c2 = context.getMessage().charAt(context.pos + 1);
      context.writeCodeword(encodePair(c1, c2));
      context.pos += 2;
    } else {
      int c = context.getCurrentChar();
      int newMode = HighLevelEncodeUtil.selectEncodingMode(context.getMessage(), context.pos, getMode());
      // A latch writes the mode's codeword and switches mode but leaves pos unchanged, so no input
      // is consumed here.
      if (newMode != getMode()) {
        //执行模式切换
        switch (newMode) {
          case 1:
            context.writeCodeword('\u00e6');
            context.switchMode(1);
            break;
          case 2:
            context.writeCodeword('\u00ef');
            context.switchMode(2);
            break;
          case 3:
            context.writeCodeword('\u00ee');
            context.switchMode(3);
            break;
          case 4:
            context.writeCodeword('\u00f0');
            context.switchMode(4);
            break;
          case 5:
            context.writeCodeword('\u00e7');
            context.switchMode(5);
            break;
          default:
            // Only modes 1 to 5 are accepted; any other result from selectEncodingMode throws.
            throw new IllegalStateException("Illegal mode: " + newMode);
        }
        return;
      }
      // Extended characters take two codewords: the prefix codeword, then the value minus 127; for
      // example 233 becomes the prefix followed by 106.
      if (HighLevelEncodeUtil.isExtendedAscii((char) c)) {
        context.writeCodeword('\u00eb');
        c -= 127;
        context.writeCodeword((char) c);
        context.pos++;
      } else {
        // Other characters are written as value plus one; for example 'A' (65) is written as 66.
        context.writeCodeword((char) (c + 1));
        context.pos++;
      }
    }
  }
}
