/*
 * Wraps a static check on IntentSanitizer.Builder as an androidx Predicate. Its and, or and negate
 * combinators are handed to PredicateUtils, so composed predicates still reach this test.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentFilterPredicate implements Predicate {

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The decision is just the static call's boolean; this class keeps no state.
        return IntentSanitizer.Builder.i(obj);
    }
}
