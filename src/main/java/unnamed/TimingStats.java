/*
 * Mutable timing counters on top of BaseStats; minValue starts at -1 and the rest start at zero.
 */
package unnamed;

public final class TimingStats extends BaseStats {
    public long minValue = -1;
    public long elapsedMs;
    public int count;
    public long lastTime;
}
