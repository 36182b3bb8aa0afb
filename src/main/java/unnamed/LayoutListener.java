/*
 * Global-layout callback that forwards each layout pass to the keyboard-height helper's
 * handleOnGlobalLayout, skipping passes while its popupView is null.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.obrevo.utils.WLCGKeyboardHeightUtils;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WLCGKeyboardHeightUtils dialog;

    public LayoutListener(WLCGKeyboardHeightUtils dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        WLCGKeyboardHeightUtils dialog = this.dialog;
        if (dialog.popupView != null) {
            dialog.handleOnGlobalLayout();
        }
    }
}
