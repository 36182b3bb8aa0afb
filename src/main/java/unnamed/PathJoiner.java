package unnamed;

/**
 * Joins two parts of a path or pattern as they are: the second is appended to the first, a null
 * part reading "null".
 */
public abstract class PathJoiner {
    public static String join(String first, Object second) {
        return String.valueOf(first) + second;
    }
}
