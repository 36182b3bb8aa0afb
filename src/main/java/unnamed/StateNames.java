package unnamed;

/**
 * Log labels of OpenAudioSyncHandler's connect and pending states: 1 initial, 2 stopped, 3 back
 * from background, 4 reconnected, 5 first connect, 6 disconnected.
 */
public abstract class StateNames {

    public static String name(int state) {
        switch (state) {
            case 1:
                return "INIT";
            case 2:
                return "STOP";
            case 3:
                return "BACKGROUND_RESUME";
            case 4:
                return "RECONNECT";
            case 5:
                return "CONNECT";
            case 6:
                return "DISCONNECT";
            default:
                return String.valueOf(state);
        }
    }
}
