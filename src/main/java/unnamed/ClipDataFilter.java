/*
 * Casts each tested object to ClipData and returns what a static IntentSanitizer.Builder helper
 * answers for it.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataFilter implements Predicate {
    @Override public final boolean test(Object it) {
        return IntentSanitizer.Builder.q((ClipData) it);
    }
}
