/*
 * Holds one shared static raw HashMap with untyped keys and values.
 */
package unnamed;

import java.util.HashMap;

public abstract class ErrorLogStore {

    public static final HashMap CACHE = new HashMap<>();
}
