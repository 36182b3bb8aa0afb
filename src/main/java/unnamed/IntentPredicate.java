/*
 * Adapts IntentSanitizer.Builder.o to the androidx Predicate interface, and builds and, negate and
 * or through PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentPredicate implements Predicate {
    @Override public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The answer comes entirely from IntentSanitizer.Builder.o; this class holds no state.
        return IntentSanitizer.Builder.o(obj);
    }
}
