/*
 * Callback pair for checking whether a level is supported and setting it.
 */
package unnamed;

public interface IntCallback {
    boolean isLevelSupported(int level);

    void setLevel(int level);
}
