/*
 * Mutable holder for two ints; both fields are public and can be changed after construction.
 */
package unnamed;

public final class IntPair {
    public int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
