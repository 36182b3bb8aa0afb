/*
 * Predicate whose test casts its argument to String and returns IntentSanitizer.Builder.k on it;
 * and, or and negate compose through PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerActionPredicate implements Predicate {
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
  public final boolean test(Object obj) {
    // A non-String argument throws ClassCastException.
    return IntentSanitizer.Builder.k((String) obj);
  }
}
