/*
 * notifyListChanged has an empty body, so it does nothing with the callback or the list.
 */
package unnamed;

import java.util.ArrayList;

public final class ListUtils {

    public static void notifyListChanged(MessageCallback callback, ArrayList items) {
    }
}
