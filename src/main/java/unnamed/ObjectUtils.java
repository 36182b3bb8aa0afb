package unnamed;

import java.util.Objects;

/**
 * General utilities intended to augment {@link Object}.
 */
public final class ObjectUtils {
    /**
     * Shared null-safe equality test. Two nulls count as equal.
     */
    public static final ThrowingBiPredicate<Object, Object> EQUALITY = new EqualsEquivalence();
    /**
     * Checks that the {@code int} argument is greater than 0.  Otherwise throw an exception.
     */
    public static int checkPositive(int i, String name) {
        // Zero is rejected as well. The message names the argument and the value received.
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
        return i;
    }
    public static final class EqualsEquivalence implements ThrowingBiPredicate<Object, Object> {
        @Override
        public boolean test(Object unnamed, Object unnamed2) {
            return Objects.equals(unnamed, unnamed2);
        }
    }

}
