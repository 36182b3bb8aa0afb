package com.xiaomi.gamecenter.channel.st;

import java.nio.ByteBuffer;

/**
 * A ZIP file's end-of-central-directory record: the record's bytes (little endian, from its
 * signature on) and where it starts in the file.
 */
public class EndOfCentralDirectory {
    public final ByteBuffer record;
    public final long offset;

    public EndOfCentralDirectory(ByteBuffer record, long offset) {
        this.record = record;
        this.offset = offset;
    }

    public static EndOfCentralDirectory parse(ByteBuffer record, Long offset) {
        return new EndOfCentralDirectory(record, offset == null ? -1L : offset);
    }
}
