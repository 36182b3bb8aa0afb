/*
 * Search action mode that passes its custom view, animated-view listener and content rect changes
 * to the SearchActionModeView held in actionModeViewRef.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.View;

import java.lang.ref.Reference;

import miuix.appcompat.internal.app.widget.SearchActionModeView;

public class
       SearchActionModeWrapper
extends BaseActionMode
 implements SearchActionMode {
    public SearchActionModeWrapper(Context context, ActionMode.Callback callback) {
        super(context, callback);
    }

    @Override
    public void setAnimatedViewListener(SearchActionMode.AnimatedViewListener listener) {
        ((SearchActionModeView) this.actionModeViewRef.get()).setAnimatedViewListener(listener);
    }

    @Override
    public View getCustomView() {
        return ((SearchActionModeView) this.actionModeViewRef.get()).getCustomView();
    }

    /**
     * Only this method checks for a missing reference or a cleared view, and then does nothing;
     * the other methods dereference the view directly, so they need it to still be alive.
     */
    public void onContentRectChanged(Rect rect) {
        Reference reference = this.actionModeViewRef;
        SearchActionModeView searchActionModeView = reference != null
                ? (SearchActionModeView) reference.get() : null;
        if(searchActionModeView != null) {
            searchActionModeView.K(rect);
        }
    }

    @Override
    public void setCustomView(View view) {
        ((SearchActionModeView) this.actionModeViewRef.get()).setCustomView(view);
    }
}
