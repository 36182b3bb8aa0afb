package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners that the application's configuration changed.
 */
public class ConfigChangeDispatcher {

    public interface Listener {
        void onConfigurationChanged();
    }

    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void dispatch() {
        for (Listener listener : listeners) {
            listener.onConfigurationChanged();
        }
    }
}
