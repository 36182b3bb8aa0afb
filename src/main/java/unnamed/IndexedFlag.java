/*
 * Immutable pair of an index and an enabled flag. Only the index has a getter.
 */
package unnamed;

public final class IndexedFlag {
    public final int index;
    public final boolean enabled;

    public IndexedFlag(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    public final int getIndex() {
        return index;
    }
}
