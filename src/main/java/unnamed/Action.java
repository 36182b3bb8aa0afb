package unnamed;

/**
 * A teardown step run when the game is destroyed.
 */
public interface Action {
    void onDestroy();
}
