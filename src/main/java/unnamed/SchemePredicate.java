/*
 * A Predicate that holds one scheme string. test casts its argument to Uri and returns
 * IntentSanitizer.Builder.g applied to the scheme and that Uri. and, or and negate build composed
 * predicates through PredicateUtils.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SchemePredicate implements Predicate {
    public final String scheme;

    public SchemePredicate(String scheme) {
        this.scheme = scheme;
    }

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
    public final boolean test(Object obj) {
        // A non-Uri argument throws ClassCastException here. A null argument passes the cast.
        return IntentSanitizer.Builder.g(this.scheme, (Uri) obj);
    }
}
