/*
 * Callback that resolves a name string using a supplied Context.
 */
package unnamed;

import android.content.Context;

public interface ContextStringProvider {
   String getName(Context context);
}
