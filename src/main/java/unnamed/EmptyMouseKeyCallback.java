/*
 * Declares no members, so it adds nothing to MouseKeyEventCallback.
 */
package unnamed;

import com.wl_times.virtual_control.utils.MouseKeyEventCallback;

public final class EmptyMouseKeyCallback implements MouseKeyEventCallback {
}
