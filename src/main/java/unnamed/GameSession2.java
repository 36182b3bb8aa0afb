/*
 * Combines ViewHitRectHost and IntCallback and adds a query for whether a game is running.
 */
package unnamed;

public interface GameSession2 extends ViewHitRectHost, IntCallback {
    boolean isInGame();
}
