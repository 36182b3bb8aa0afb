package unnamed;

/**
 * Counters of one encoder run: frames, times in milliseconds.
 */
public final class EncodeStats {
    public long startTime;
    public long frameCount;
    public long costTime;
    public long totalCost;
    public long averageCost;
    public long inputFrameCount;
    public long outputFrameCount;
    public long inputByteCount;
    public long outputByteCount;
    public long encodeTimeUs;
}
