/*
 * Wraps a static IntentSanitizer.Builder check on ComponentName as an androidx Predicate, with
 * and, or and negate built by PredicateUtils around this instance.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate3 implements Predicate {
    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object componentName) {
        // Input that is not a ComponentName fails the cast with ClassCastException.
        return IntentSanitizer.Builder.j((ComponentName) componentName);
    }
}
