package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup the ultra IME shows over its parent view: the edit content, the callback told of its
 * input, and its height. Cleared when the game exits or the screen is destroyed.
 */
public final class ImeDialog extends PopupWindow {
    public View parentView;
    public View content;
    public Object callback;
    public int height;

    public ImeDialog(Context context, View parentView) {
        super(context);
        this.parentView = parentView;
    }
}
