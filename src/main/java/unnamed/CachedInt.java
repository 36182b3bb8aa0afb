/*
 * Reads an int from RuntimeInfo.readValue on the first call and returns the stored value on later
 * calls.
 */
package unnamed;

public final class CachedInt {
    public static volatile int value = -1;
    public static volatile boolean resolved = false;
    
    public static int getValue() {
        if (value == -1 && !resolved) {
            value = RuntimeInfo.readValue();
            resolved = true;
        }
        return value;
    }
}
