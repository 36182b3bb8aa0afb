/*
 * Holds a start time, an end time, a count and an error count on top of the base stats.
 */
package unnamed;

public final class SessionStats extends BaseStats {
    public long startTime;
    public long endTime;
    public int count;
    public int errorCount;
}
