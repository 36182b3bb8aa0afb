/*
 * Tests a ComponentName against one stored class name by passing both to
 * IntentSanitizer.Builder.c; and, or and negate build composite predicates through PredicateUtils
 * with this instance as an operand.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public final String allowedClassName;

    public ComponentNamePredicate(String str) {
        this.allowedClassName = str;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        // Arguments that are not a ComponentName fail the cast with ClassCastException.
        return IntentSanitizer.Builder.c(this.allowedClassName, (ComponentName) o);
    }
}
