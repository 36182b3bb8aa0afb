package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obrevo.utils.WLCGScreenUtils;

/**
 * The popup the ultra IME shows over its parent view: the edit content, the callback told of its
 * input, and its height. Cleared when the game exits or the screen is destroyed.
 * The popup is zero wide and full height with ADJUST_RESIZE, so the keyboard shrinks its visible
 * frame: the keyboard height is the screen height minus the bottom of that frame.
 */
public final class ImeDialog extends PopupWindow {
    public View parentView;
    public View content;
    public ImePopupListener callback;
    public int height;

    public ImeDialog(Context context, View parentView) {
        super(context);
        this.parentView = parentView;
        LinearLayout popupView = new LinearLayout(context);
        popupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        this.content = popupView;
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    /**
     * Reports the keyboard height to the callback when it differs from the last one. height starts
     * at 0, so a first 0 is not reported.
     */
    public static void onLayoutChanged(ImeDialog dialog) {
        View view = dialog.content;
        Point screen = WLCGScreenUtils.getScreenDefaultSize(view.getContext());
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = screen.y - visible.bottom;
        if (dialog.height != keyboardHeight && dialog.callback != null) {
            dialog.callback.onKeyboardHeightChanged(keyboardHeight);
        }
        dialog.height = keyboardHeight;
    }
}
