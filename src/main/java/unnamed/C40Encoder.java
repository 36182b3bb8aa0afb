/*
 * Encodes text in C40 mode: each character becomes one or more small values in a buffer, and every
 * three values are packed into two codewords written to the EncoderContext. onResult consumes
 * characters until input ends or another mode is chosen at a triplet boundary. At the end of input
 * it backtracks so the last triplet does not hold a lone value. finishEncoding then pads or
 * unlatches and hands the context back to mode 0.
 */
package unnamed;

/**
 * C40 encoding: packs three C40 values into two codewords.
 */
public class C40Encoder implements ResultListener {

    public static String packTriplet(final CharSequence plain, final int below) {
        final char first = plain.charAt(below);
        final char second = plain.charAt(below + 1);
        final char third = plain.charAt(below + 2);
        // This is a base-40 value plus one, split into a high and a low byte: for A, B and 1 the
        // values 14, 15 and 5 give 22400 + 600 + 5 + 1 = 23006, so the bytes are 89 and 222.
        final int unicodeValue = first * 1600 + second * 40 + third + 1;
        final char firstChar = (char) (unicodeValue / 256);
        final char last = (char) (unicodeValue % 256);
        return new String(new char[]{firstChar, last});
    }

    public static void writeTriplet(final EncoderContext context, final StringBuilder builder) {
        // Requires at least three values at the start of builder, and removes them after packing.
        context.writeCodeword(packTriplet(builder, 0));
        builder.delete(0, 3);
    }

    /**
     * Encodes the characters of the context in C40 mode.
     *
     * @param context the encoder context
     */
    @Override
    public void onResult(final EncoderContext context) {
        final StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            final char currentChar = context.readChar();
            context.pos++;

            final int count = encodeChar(currentChar, buffer);

            // Only full triplets count here, at two codewords each, so 7 buffered values give an
            // offset of 4 above the base.
            final int unwantedOffset = buffer.length() / 3 * 2;
            final int encodedDataOffset = context.getBaseOffset() + unwantedOffset;
            context.updateOffset(encodedDataOffset);

            final int fitFreeSpace = context.getSymbolInfo().getDataCapacity() - encodedDataOffset;
            if (!context.hasMore()) {
                //Avoid having a single C40 value in the last triplet
                final StringBuilder removed = new StringBuilder();
                var countAux = count;
                if (buffer.length() % 3 == 2) {
                    // Two leftover values are kept only when exactly two codewords remain;
                    // otherwise one character is undone.
                    if (fitFreeSpace < 2 || fitFreeSpace > 2) {
                        countAux = backtrackAndEncode(context, buffer, removed, countAux);
                    }
                }
                // A lone leftover value is undone repeatedly, except when that character took at
                // most three values and exactly one codeword is free, a case finishEncoding
                // handles.
                while (buffer.length() % 3 == 1 &&
                        (countAux <= 3 && fitFreeSpace != 1 || countAux > 3)) {
                    countAux = backtrackAndEncode(context, buffer, removed, countAux);
                }
                break;
            }

            // The mode switch is checked only on a triplet boundary, so no values are stranded in
            // the buffer.
            if (buffer.length() % 3 == 0) {
                final var available = HighLevelEncodeUtil.selectEncodingMode(context.getMessage(),
                        context.pos,
                        getFlagValue());
                if (available != getFlagValue()) {
                    context.signalEncodingChange(available);
                    break;
                }
            }
        }

        finishEncoding(context, buffer);
    }

    public final int backtrackAndEncode(final EncoderContext context,
                                        final StringBuilder buffer,
                                        final StringBuilder removed,
                                        final int lastCount) {
        final int length = buffer.length();
        // Removes the last character's values, and pos steps back so that character is left
        // unconsumed.
        buffer.delete(length - lastCount, length);
        context.pos--;
        final char c = context.readChar();
        // Re-encoding into removed only supplies the value count returned for the next removal;
        // removed is never written out.
        final int newLastCount = encodeChar(c, removed);
        context.resetSymbolInfo();
        return newLastCount;
    }


    /**
     * Returns how many values were appended: 1 for space, digits and capitals, and 2 for a shift
     * plus a value, so 'a' gives shift value 2 and then 1. Codes from 128 up return two more than
     * the count for the code minus 128.
     */
    public int encodeChar(final char c, final StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        var nc = '\0';
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c >= '\0' && c <= 31) {
            sb.append(nc); //Shift 1 Set
            sb.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 33));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 43));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 69));
            return 2;
        }
        if (c >= '`' && c <= '\177') {
            sb.append('\2'); //Shift 3 Set
            sb.append((char) (c - 96));
            return 2;
        }
        if (c < 128) {
            throw new IllegalArgumentException("Illegal character: " + c);
        }
        sb.append("\1\36"); //Shift 2, Upper Shift
        return 2 + encodeChar((char) (c - 128), sb);
    }

    public int getFlagValue() {
        return 1;
    }

    public void finishEncoding(final EncoderContext context, final StringBuilder buffer) {
        final int restChars = buffer.length() % 3;
        final int unwantedGap = buffer.length() / 3 * 2;
        final int encodedDataOffset = context.getBaseOffset() + unwantedGap;
        context.updateOffset(encodedDataOffset);
        final int windowSizeByte = context.getSymbolInfo().getDataCapacity() - encodedDataOffset;

        // Two leftover values are padded with a shift 1 value to fill the last triplet.
        if (restChars == 2) {
            buffer.append('\0'); //Shift 1
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMore()) {
                context.writeCharacter('\u00fe'); //Unlatch
            }

        } else if (windowSizeByte == 1 && restChars == 1) {
            // With one leftover value and one free codeword, that value is not written, and pos
            // steps back so the last character stays unconsumed.
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMore()) {
                context.writeCharacter('\u00fe');  //Unlatch
            }

            context.pos--;

        } else if (restChars == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            // With nothing left over, unlatch is written only if codewords remain free or input
            // continues.
            if (windowSizeByte > 0 || context.hasMore()) {
                context.writeCharacter('\u00fe');  //Unlatch
            }

        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }

        // Every path that does not throw hands control back to mode 0.
        context.signalEncodingChange(0);
    }
}
