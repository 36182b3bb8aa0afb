/*
 * Turns characters into values from 0 to 39 and writes them in groups of three. After each group
 * it asks selectEncodingMode whether a mode other than 3 now applies, and if so it signals a
 * change and stops. finishEncoding then settles the leftover values against the symbol's remaining
 * capacity.
 */
package unnamed;

/**
 * Encodes text in ANSI X12 mode.
 */
public final class X12ModeEncoder extends TripletEncoderBase {

    @Override
    public void onResult(EncodingContext context) {

        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.currentChar();
            context.pos++;

            encodeChar(c, buffer);

            // Example: after C, A and T the group is complete and gets written, and
            // selectEncodingMode is asked about the text from the new position.
            if (buffer.length() % 3 == 0) {
                writeTriplet(context, buffer);

                int newMode = HighLevelEncodeUtil.selectEncodingMode(context.getMessage(), context.pos, getFlagValue());
                if (newMode != getFlagValue()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }

        finishEncoding(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case '\r':
                sb.append((char) 0);
                break;
            case '*':
                sb.append((char) 1);
                break;
            case '>':
                sb.append((char) 2);
                break;
            case ' ':
                sb.append((char) 3);
                break;
            // Digits map to 4 to 13 and capital letters to 14 to 39: '7' gives 11 and 'C' gives
            // 16. Any other character goes to throwIllegalChar.
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    HighLevelEncodeUtil.throwIllegalChar(c);
                }
        }
        return 1;
    }

    @Override
    public int getFlagValue() {
        return 3;
    }

    @Override
    public void finishEncoding(EncodingContext context, StringBuilder buffer) {
        context.updateSymbolInfo();

        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        // pos moves back by one for each value left in the buffer, since encodeChar adds exactly
        // one value per character.
        context.pos -= buffer.length();

        // The 0xFE codeword is skipped only when the remaining characters and the free codewords
        // are both 0 or both 1; 0 remaining characters with 1 free codeword still writes it.
        if (context.getRemainingChars() > 1 || available > 1 || context.getRemainingChars() != available) {
            context.writeCodeword('\u00fe');
        }

        // If no later encoding has been chosen yet, 0 is signalled.
        if (context.getNewEncoding() < 0) {
            context.signalEncoderChange(0);
        }
    }
}
