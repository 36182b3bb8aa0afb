/*
 * Collects float values by name into ValueStats, creating each entry on first use, but only while
 * enabled, which starts false. Values recorded under "__container" are also pushed to every
 * registered ContainerListener. valueComparator orders name-value pairs by value, largest first,
 * and nothing in this class uses it.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueTracker {
    public boolean enabled = false;

    public final Set<ContainerListener> listeners = new ArraySet<>();
    public final Map<String, ValueStats> values = new HashMap<>();

    /**
     * Returns 1 when b is larger, so larger values sort first: (x,2) comes after (y,5). A NaN
     * fails both tests, so it compares equal to everything.
     */
    public final Comparator<Pair<String, Float>> valueComparator = new Comparator<Pair<String, Float>>() {
        @Override
        public int compare(Pair<String,Float> a, Pair<String,Float> b) {
            float av = a.second;
            float bv = b.second;
            if (bv > av) {
                return 1;
            } else if (av > bv) {
                return -1;
            }
            return 0;
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordValue(String name, float value) {
        // Values recorded while disabled are dropped, not queued, so they never reach stats or
        // listeners.
        if (!enabled) {
            return;
        }
        ValueStats stats = values.get(name);

        if (stats == null) {
            stats = new ValueStats();
            values.put(name, stats);
        }

        stats.add(value);

        // Only this exact name notifies listeners, and only after its value has already been added
        // to the stats.
        if (name.equals("__container")) {
            for (ContainerListener callback : listeners) {
                callback.onValueChanged(value);
            }
        }
    }

    public interface ContainerListener {
        void onValueChanged(float value);
    }

}
