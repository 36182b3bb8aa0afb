/*
 * Uri predicate built on a fixed prefix string. test delegates to IntentSanitizer.Builder.h, and
 * the composition methods wrap this filter through PredicateUtils.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriFilter implements Predicate<Uri> {

    public final String prefix;

    public UriFilter(String str) {
        this.prefix = str;
    }

    /**
     * Composition passes this filter as the first operand.
     */
    @Override // androidx.core.util.Predicate
    public Predicate<Uri> and(Predicate<? super Uri> predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate<Uri> negate() {
        return PredicateUtils.not(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate<Uri> or(Predicate<? super Uri> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.h(this.prefix, uri);
    }
}
