package unnamed;

/**
 * Stand-in for the vendor ROM's blur level of the device (read once by CachedInt). Stock Android
 * has no such level, so it reports -1 (none).
 */
public class RuntimeInfo {

    public static int readValue() {
        return -1;
    }
}
