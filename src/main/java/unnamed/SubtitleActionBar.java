package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * Abstract ActionBar with a clickable subtitle.
 */
public abstract class SubtitleActionBar extends ActionBar {

    /**
     * Declares no methods, so implementers take on no obligations from it, and it serves only as a
     * type.
     */
    public interface SubtitleCallback {
    }

    public abstract void onSubtitleLeftClick(View view);

    public abstract void setSubTitleClickListener(View.OnClickListener listener);

    public abstract void onSubtitleRightClick(View view);
}
