/*
 * Adds a public mutable count on top of BaseStats; TaskState creates one as its byteCounter.
 */
package unnamed;

public final class ByteCounter extends BaseStats {
    public long count;
}
