/*
 * Runs an edit action mode that makes accessibility announcements when it starts and finishes, and
 * keeps its title in the ActionBarContextView reached through hostRef. Custom views and subtitles
 * are ignored. The start and finish texts come from the public description fields, falling back to
 * library strings when those are empty, and autoAnnounce switches both announcements off.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;

import miuix.appcompat.R;
import miuix.appcompat.internal.app.widget.ActionBarContextView;

public class EditActionMode extends ActionModeBase {
    public String finishDescription;
    public String startDescription;
    public boolean autoAnnounce = true;

    public EditActionMode(Context context, ActionMode.Callback callback) {
        super(context, callback);
    }

    @Override
    public boolean dispatchOnCreate() {
        boolean startActionMode = super.dispatchOnCreate();
        // Only a successful creation is announced.
        if ((this.autoAnnounce) && (startActionMode)) {
            announce(getStartDescription());
        }
        return startActionMode;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and looks up the host at that moment; if the host is not an
        // ActionBarContextView, nothing is spoken.
        if (this.autoAnnounce) {
            announce(getFinishDescription());
        }
    }

    @Override
    public void setCustomView(View view) {
    }

    @Override
    public void setSubtitle(int resId) {
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.context.getResources().getString(resId));
    }

    /**
     * Requires hostRef to hold an ActionBarContextView; unlike announce, there is no type check
     * here or in getTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((ActionBarContextView) this.hostRef.get()).setTitle(title);
    }

    @Override
    public CharSequence getTitle() {
        return ((ActionBarContextView) this.hostRef.get()).getTitle();
    }

    public void announce(String text) {
        ActionModeHost currentActionModeHost = this.hostRef.get();
        if ((currentActionModeHost instanceof ActionBarContextView)) {
            ((ActionBarContextView) currentActionModeHost).announceForAccessibility(text);
        }
    }

    public final String getFinishDescription() {
        return TextUtils.isEmpty(this.finishDescription)
                ? this.context.getResources().getString(R.string.miuix_appcompat_accessibility_finish_edit_action_mode)
                : this.finishDescription;
    }

    public final String getStartDescription() {
        return TextUtils.isEmpty(this.startDescription)
                ? this.context.getResources().getString(R.string.miuix_appcompat_accessibility_start_edit_action_mode)
                : this.startDescription;
    }
}
