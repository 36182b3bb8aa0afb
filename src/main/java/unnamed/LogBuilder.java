package unnamed;

/**
 * Builds a log line from alternating texts and numbers; callers may append more before toString.
 */
public abstract class LogBuilder {

    public static StringBuilder build(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third);
    }
}
