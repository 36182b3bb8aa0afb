/*
 * A ModePresenter for a plain, non-floating mode: the child content view itself is used as the
 * container without wrapping, and the lifecycle, animation and multi-window hooks do nothing. Its
 * only real work is backgrounds. It captures the theme's windowBackground drawable when
 * constructed and later switches the host view between that drawable and solid black depending on
 * dark mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class WindowBackgroundAdapter extends ModePresenter {

    public Drawable defaultBackground;
    public View hostView;

    public WindowBackgroundAdapter(Context context) {
        defaultBackground = ThemeUtils.resolveDrawable(context, android.R.attr.windowBackground);
    }

    @Override
    public boolean isFloatingTheme() {
        return false;
    }

    @Override
    public boolean isFloatingWindow() {
        return false;
    }

    @Override
    public void onMultiWindowModeChanged(boolean inMultiMode) {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void executeCloseAnimation() {

    }

    @Override
    public void release() {

    }

    @Override
    public void updateMultiWindowMode(boolean inMultiMode) {

    }

    @Override
    public void init() {

    }

    @Override
    public ViewGroup wrapContentView(View childContentView, boolean inMultiWindowMode) {
        // Must run before getContentLayoutParams, which dereferences hostView; the cast also
        // requires the child to be a ViewGroup.
        hostView = childContentView;
        return (ViewGroup) childContentView;
    }

    @Override
    public View getContentView() {
        return hostView;
    }

    @Override
    public ViewGroup.LayoutParams getContentLayoutParams() {
        return hostView.getLayoutParams();
    }

    @Override
    public void executeOpenAnimation() {
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are never consumed, so the caller handles them.
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setActivityController(ActivityController activity) {
    }

    @Override
    public void updateBackground(View resizeView, boolean addPadding) {
        // Does nothing until wrapContentView has set hostView; resizeView and addPadding are not
        // used.
        if (hostView != null) {
            if (ViewUtils.isDarkMode(hostView.getContext())) {
                hostView.setBackground(new ColorDrawable(Color.BLACK));
            } else {
                hostView.setBackground(defaultBackground);
            }
        }
    }
}
