/*
 * Contract for a view hosting an action mode: callback, collapse state, dismissal, height and
 * reset.
 */
package unnamed;

import android.view.ActionMode;

public interface ActionModeHost {

    void setCallback(ActionModeHost2.ActionCallback callback);

    void onActionModeStarted(ActionMode actionMode);

    void setCollapsed(boolean collapsed);

    void dismiss();

    int getViewHeight();

    void reset();

}
