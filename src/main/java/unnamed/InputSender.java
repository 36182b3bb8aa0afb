package unnamed;

import com.obrevo.mobile.GameActivity;

/**
 * Sends input that has no view of its own (sensor readings) to the engine of the running game
 * session.
 */
public final class InputSender {

    private InputSender() {
    }

    /**
     * Sends one sensor reading; the values are fixed point (value * 100000).
     */
    public static void sendSensorData(int type, int x, int y, int z) {
        GameActivity game = GameConfigManager2.getInstance().gameActivity;
        if (game != null) {
            game.sendSensorEvent(type, 0, x, y, z);
        }
    }
}
