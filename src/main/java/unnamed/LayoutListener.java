package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImeDialog dialog;

    public LayoutListener(ImeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        ImeDialog dialog = this.dialog;
        // Layout changes are dropped until the dialog has a content view.
        if (dialog.content != null) {
            ImeDialog.onLayoutChanged(dialog);
        }
    }
}
