/*
 * Listener that reports a count and is told of a changed range given by from and to.
 */
package unnamed;

public interface ValueRangeListener {
    int getCount();

    void onRangeChanged(int from, int to);
}
