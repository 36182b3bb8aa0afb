/*
 * Implements the callback interface while adding no behaviour of its own.
 */
package unnamed;

import com.wl_times.virtual_control.utils.MouseKeyEventCallback;

public final class MouseKeyEventListener implements MouseKeyEventCallback {
    // Intentionally left blank
}
