package unnamed;

import android.content.Context;

/**
 * Gives an int priority computed from the given context.
 */
public interface ContextValueProvider {
    int getPriority(Context context);
}
