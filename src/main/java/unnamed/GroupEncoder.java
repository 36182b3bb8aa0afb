package unnamed;

/**
 * Encoder state that packs characters in the range 32..94 four at a time into three bytes.
 * 分组编码：每 4 个字符编码为 3 个字节。
 */
public final class GroupEncoder implements ResultListener {

    // 每组包含 4 个字符
    // Each group contains 4 characters
    public int getGroupSize() {
        return 4;
    }

    // 追加编码后的字符到 StringBuilder
    // Append encoded character to StringBuilder
    public static void appendEncodedChar(char codeValue, StringBuilder builder) {

        // Valid input is 32..94; both accepted ranges map into six bits: 32..63 keep their value
        // (binary 100000..111111) and 64..94 become 0..30.
        if (codeValue >= 32 && codeValue <= 63) {
            // 字符范围 [32-63] 直接追加
            // Direct append chars [32-63]
            builder.append(codeValue);
        } else if (codeValue >= 64 && codeValue <= 94) {
            // 字符范围 [64-94] 映射为 [0-30]
            // Chars [64-94] map to [0-30]
            builder.append((char) (codeValue - 64));
        } else {
            // 非法字符
            // Invalid char
            DataMatrixEncoder.throwIllegalChar(codeValue);
        }
    }

    // 编码一组字符，生成最多 3 个编码字符
    // Encode a group of up to 4 chars into at most 3 chars
    private static String encodeGroup(CharSequence buffer, int startIndex) {
        // Four six-bit values fill 24 bits, and missing trailing values count as 0. Example:
        // 1,2,3,4 pack to 270532, which splits into bytes 4, 32, 196.
        int remaining = buffer.length() - startIndex;
        if (remaining == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // 每组最多 4 个字符，编码为 3 个二进制字符
        int udata = (buffer.charAt(startIndex) << 18) +
                ((remaining >= 2 ? buffer.charAt(startIndex + 1) : 0) << 12) +
                ((remaining >= 3 ? buffer.charAt(startIndex + 2) : 0) << 6) +
                (remaining >= 4 ? buffer.charAt(startIndex + 3) : 0);

        // 通过位运算分解为 3 个字节
        // Split the concat data into three
        char chr0 = (char) ((udata >> 16) & 0xff);
        char chr1 = (char) ((udata >> 8) & 0xff);
        char chr2 = (char) (udata & 0xff);

        // 根据剩余字符数量构建输出字符串
        // concat string based on remaining length
        StringBuilder outBuilder = new StringBuilder(3);
        outBuilder.append(chr0);
        // Output length follows the input count: 1 char gives 1 byte, 2 give 2, and 3 or 4 give 3.
        if (remaining >= 2) {
            outBuilder.append(chr1);
        }
        if (remaining >= 3) {
            outBuilder.append(chr2);
        }

        return outBuilder.toString();
    }

    // 编码最后一组字符
    // Encode the last group of chars
    public static void writeGroup(EncoderContext context, CharSequence buffer) {
        // The finally block switches to mode 0 on every exit, including the early returns and the
        // thrown exceptions.
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            // A single buffered char is not written when the input is used up and at most two
            // codewords of capacity remain.
            if (count == 1) {
                context.updateSymbolInfo();
                int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                if (context.getRemainingCharacters() == 0 && available <= 2) {
                    return;
                }
            }

            // 组最多 4 个字符
            // A group holds at most 4 chars
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }

            // Characters after the first one; these are the ones handed back when the group is
            // rewound.
            int restChars = count - 1;
            // 编码当前组
            // Encode current group
            String encoded = encodeGroup(buffer, 0);
            boolean endOfSymbolReached = !context.hasMoreCharacters();
            boolean restInAscii = endOfSymbolReached && restChars <= 2;

            // With at most two extra chars, the group is still written if three codewords stay
            // free after reserving them.
            if (restChars <= 2) {
                context.updateSymbolInfoFor(context.getCodewordCount() + restChars);
                int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                if (available >= 3) {
                    context.updateSymbolInfoFor(context.getCodewordCount() + encoded.length());
                    restInAscii = false;
                }
            }

            if (restInAscii) {
                // 回退位置，不写入本组
                // Rewind the position instead of writing the group
                context.resetSymbolInfo();
                // Moving pos back gives those input characters to the next encoder, which reads
                // them again.
                context.pos -= restChars;
            } else {
                // 写入编码字符串
                // Write the encoded group
                context.writeCodewords(encoded);
            }
        } finally {
            // 重置上下文状态
            // Reset current context state.
            context.signalEncoderChange(0);
        }
    }

    @Override
    public void onResult(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        // Full groups of four are flushed as soon as they form, so the buffer never holds more
        // than three chars between groups.
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            appendEncodedChar(c, buffer);
            context.pos++;
            if (buffer.length() >= getGroupSize()) {
                context.writeCodewords(encodeGroup(buffer, 0));
                buffer.delete(0, getGroupSize());
                // Leave this encoding when the look-ahead picks another mode
                if (DataMatrixEncoder.selectEncodingMode(context.getMessage(), context.pos, getGroupSize()) != getGroupSize()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        // Append the unlatch character.
        buffer.append((char) 31);
        // After the appended 31 the buffer holds 1 to 4 chars, so writeGroup never gets an empty
        // buffer here and never exceeds its limit.
        writeGroup(context, buffer);
    }
}
