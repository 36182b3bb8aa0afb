/*
 * Runnable that shows the popup over its parent view: it logs the parent's window token, sets a
 * transparent background, then shows at x 0, y 0 with gravity 0.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import com.obrevo.utils.WLCGKeyboardHeightUtils;
import com.obrevo.utils.log.WLLog;

public final class ShowPopupRunnable implements Runnable {
    public final WLCGKeyboardHeightUtils dialog;

    public ShowPopupRunnable(final WLCGKeyboardHeightUtils imeDialog) {
        super();
        this.dialog = imeDialog;
    }

    @Override
    public final void run() {
        WLLog.d("UltraImeImpl", "showAtLocation----" + this.dialog.parentView.getWindowToken());
        // Color 0 is fully transparent, so the popup draws no background of its own.
        this.dialog.setBackgroundDrawable(new ColorDrawable(0));
        WLCGKeyboardHeightUtils imeDialog = this.dialog;
        imeDialog.showAtLocation(imeDialog.parentView, 0, 0, 0);
    }
}
