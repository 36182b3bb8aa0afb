/*
 * Static helpers that give Views press, touch and hover feedback. applyPressEffect sets a
 * theme-resolved foreground and, for non-clickable views, installs onHoverEvent as the hover
 * listener; the other apply methods build Folme touch and hover styles and bind them to the same
 * view they style.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;
import miuix.animation.ITouchStyle;
import miuix.appcompat.R;

public class HoverEffectHelper {

    /**
     * Volatile so a write on one thread is visible to isEnabled on any other.
     */
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The annotation marks the API 23 requirement of View.setForeground; a null view returns early
     * with no change.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void applyPressEffect(View component) {
        if (component == null) {
            return;
        }
        component.setForeground(ThemeUtils.resolveDrawable(component.getContext(), R.attr.itemPressEffectForeground));
        if (!component.isClickable()) { // non-clickable views get their hovered state set by hand
            component.setOnHoverListener(HoverEffectHelper::onHoverEvent);
        }
    }

    @Deprecated
    public static void applyDefaultHover(View component) {
        applyHover(component, IHoverStyle.HoverEffect.NORMAL);
    }

    @Deprecated
    public static void applyHover(View component, IHoverStyle.HoverEffect hoverEffect) {
        // Touch scale is held at 1.0f, so only the hover effect varies with the argument.
        Folme.useAt(component)
                .touch()
                .setScale(1.0f)
                .handleTouchOf(component);
        Folme.useAt(component)
                .hover()
                .setEffect(hoverEffect)
                .handleHoverOf(component);
    }

    public static void applyTouchAndHover(View component) {
        ITouchStyle touchStyle = Folme.useAt(component)
                .touch()
                .setTint(0)
                .setScale(1.0f);
        IHoverStyle hoverStyle = Folme.useAt(component)
                .hover()
                .setTint(0)
                .setEffect(IHoverStyle.HoverEffect.NORMAL);
        // The light-theme attribute picks the background colour pair; touch and hover always get
        // the same colour.
        if (ThemeUtils.resolveBoolean(component.getContext(), R.attr.isLightTheme, true)) {
            touchStyle.setBackgroundColor(0x14000000);
            hoverStyle.setBackgroundColor(0x14000000);
        } else {
            touchStyle.setBackgroundColor(0x24FFFFFF);
            hoverStyle.setBackgroundColor(0x24FFFFFF);
        }
        touchStyle.handleTouchOf(component);
        hoverStyle.handleHoverOf(component);
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own hover handling still runs.
     */
    public static boolean onHoverEvent(View component, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            component.setHovered(true);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            component.setHovered(false);
        }
        return false;
    }
}
