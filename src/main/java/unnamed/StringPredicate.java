/*
 * Predicate that casts its argument to String and passes it to IntentSanitizer.Builder.p. The and,
 * or and negate methods delegate to PredicateDefaults. A non-String argument throws
 * ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicate implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object str) {
        return IntentSanitizer.Builder.p((String) str);
    }
}
