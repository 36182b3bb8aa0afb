/*
 * Maps keys to lists in a ConcurrentHashMap and checks membership, boxing both int arguments to
 * Integer for lookup.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyIntListMap {
    public final ConcurrentHashMap itemsByKey;

    public KeyIntListMap() {
        this.itemsByKey = new ConcurrentHashMap();
    }

    /**
     * Returns false when the key is absent, and also when the lookup or cast throws, since the
     * exception is printed and swallowed.
     */
    public final boolean containsItem(int key, int value) {
        boolean isContains = false;
        try {
            List list = (List)this.itemsByKey.get(key);
            if (list != null && list.contains(value)) {
                isContains = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isContains;
    }
}
