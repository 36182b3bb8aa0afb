/*
 * Holds three timing values and a flags value, each starting at -1.
 */
package unnamed;

public final class PlayStats extends BaseStats {

    public long presentationTimeUs = -1;
    public long decodeTimeUs = -1;
    public long durationUs = -1;
    public int flags = -1;

}
