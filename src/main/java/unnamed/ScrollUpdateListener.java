/*
 * Single-method callback that receives scroll update values.
 */
package unnamed;

public interface ScrollUpdateListener {
    void onScrollUpdate(int n, float y, int x1, int y1);
}
