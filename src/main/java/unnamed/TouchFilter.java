/*
 * Implementations decide for each pointer ID whether its touch is accepted.
 */
package unnamed;

public interface TouchFilter {

    /**
     * 是否接受
     */
    boolean accept(int pointerId);

}
