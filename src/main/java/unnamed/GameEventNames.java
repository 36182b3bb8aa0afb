/*
 * Maps event codes 1 to 4 to their names. Any other code throws a NullPointerException because of
 * the throw null.
 */
package unnamed;

public abstract class GameEventNames {

    public static String nameOf(int code) {
        if (code == 1) {
            return "GAME_EXIT";
        }
        if (code == 2) {
            return "GAME_ONPAUSE";
        }
        if (code == 3) {
            return "KEYBOARD_HEIGHT";
        }
        if (code == 4) {
            return "INSETS_CALLBACK_FOR_IME";
        }
        throw null;
    }
}
