/*
 * Decides whether a packet of OBU units starts a key frame. It walks the units in order, skipping
 * a four-byte marker wherever one appears. For each unit it reads the header byte and an optional
 * leb128 size, skipping units whose type is not 3 or 6 when their size is known. The first unit of
 * type 3 or 6 decides the answer from its leading bits. The leb128 result and the bit reader are
 * static and reused across calls and instances.
 */
package unnamed;

/**
 * 判定OBU包是否是关键帧
 */
public final class ObuPacketValidator implements KeyFrameDetector {

    /**
     * Static and rewritten on each check, so all instances and calls share one reader.
     */
    public static BitReader bitReader;
    public static IntPair leb128Result;

    @Override
    public final boolean isKeyFrame(byte[] obuPacket) {
        if (obuPacket == null || obuPacket.length == 0) return false;
        int pos = 0;
        while (pos < obuPacket.length) {
            // Skips the four bytes 'O', 'b', 'u', 1 wherever a unit would start.
            if (pos + 4 <= obuPacket.length && (obuPacket[pos] & 0xFF) == 'O' && (obuPacket[pos + 1] & 0xFF) == 'b' && (obuPacket[pos + 2] & 0xFF) == 'u' && (obuPacket[pos + 3] & 0xFF) == 1) {
                pos += 4;
                continue;
            }

            int header = obuPacket[pos++] & 0xFF;
            // The type is bits 3 to 6 of the header, bit 2 flags one extension byte, and bit 1
            // flags a size field. For example, header 0x32 gives type 6 with a size field and no
            // extension.
            int type = (header >> 3) & 0x0F;
            boolean hasExtension = (header & (1 << 2)) != 0;
            boolean hasSizeField = (header & (1 << 1)) != 0;

            if (hasExtension) {
                if (pos >= obuPacket.length) return false;
                pos++;
            }

            int obuSize;
            if (hasSizeField) {
                // 解析 leb128 编码的长度
                IntPair result = null;
                // leb128 adds seven bits per byte, low group first, and stops at the first byte
                // with its top bit clear, reading at most eight bytes. For example, 0x85 0x01
                // gives 5 + (1 << 7) = 133. A value above Integer.MAX_VALUE or an unterminated
                // length leaves result null.
                long value = 0;
                int i = 0;
                int cursor = pos;
                int shift = 0;
                while (i < 8 && cursor < obuPacket.length) {
                    int b = obuPacket[cursor++] & 0xFF;
                    value |= (long) (b & 0x7F) << shift;
                    if ((b & 0x80) == 0) {
                        if (value <= Integer.MAX_VALUE) {
                            // 复用同一个对象
                            if (leb128Result == null) {
                                leb128Result = new IntPair((int) value, cursor);
                            } else {
                                leb128Result.first = (int) value;
                                leb128Result.second = cursor;
                            }
                            result = leb128Result;
                        }
                        break;
                    }
                    shift += 7;
                    i++;
                }


                if (result == null) return false;
                obuSize = result.first;
                pos = result.second;
                // A size that runs past the packet end rejects the whole packet.
                if (obuSize < 0 || pos + obuSize > obuPacket.length) return false;
            } else {
                // Without a size field, the unit takes the rest of the packet.
                obuSize = obuPacket.length - pos;
            }


            if (obuSize <= 0) return false;

            if (type == 3 || type == 6) {
                // 复用同一个对象
                if (bitReader == null) {
                    bitReader = new BitReader(obuPacket, pos, obuSize);
                } else {
                    bitReader.data = obuPacket;
                    bitReader.start = pos;
                    bitReader.end = pos + obuSize;
                    bitReader.bitOffset = 0;
                }

                // At least eight bits must remain and the first bit must be 0; otherwise the
                // packet is not a key frame.
                if ((bitReader.end - bitReader.start) * 8 - bitReader.bitOffset < 8 || bitReader.readBit() != 0) return false;

                // 读取2位的帧类型，不足或读取失败时为-1
                int frameType = -1;
                if ((bitReader.end - bitReader.start) * 8 - bitReader.bitOffset >= 2) {
                    frameType = 0;
                    for (int n = 0; n < 2; n++) {
                        int bit = bitReader.readBit();
                        if (bit < 0) {
                            frameType = -1;
                            break;
                        }
                        frameType = frameType << 1 | bit;
                    }
                }
                // A key frame needs both frame-type bits to be 0 and five further bits to be
                // readable. The code treats a negative readBit result as running out of data.
                return frameType == 0 && bitReader.readBit() >= 0 && bitReader.readBit() >= 0 && bitReader.readBit() >= 0 && bitReader.readBit() >= 0 && bitReader.readBit() >= 0;
            } else if (hasSizeField) {
                // 非目标类型：跳过当前OBU，尝试下一个
                pos += obuSize;
            } else {
                // 非目标类型且无大小字段 → 无法解析后续数据
                return false;
            }
        }

        // Reached when every unit was skipped without meeting type 3 or 6.
        return false;
    }

}
