package unnamed;

public abstract class GameEventNames {

    /**
     * Maps codes 1 to 4 to event names; any other code throws NullPointerException.
     */
    public static String nameOf(int i) {
        if (i == 1) {
            return "GAME_EXIT";
        }
        if (i == 2) {
            return "GAME_ONPAUSE";
        }
        if (i == 3) {
            return "KEYBOARD_HEIGHT";
        }
        if (i == 4) {
            return "INSETS_CALLBACK_FOR_IME";
        }
        throw null;
    }
}
