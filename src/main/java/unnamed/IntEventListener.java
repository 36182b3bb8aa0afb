/*
 * Callback pair for the start and end of a scroll, each given an int event value.
 */
package unnamed;

public interface IntEventListener {
    void onScrollStart(int event);
    void onScrollEnd(int event);
}
