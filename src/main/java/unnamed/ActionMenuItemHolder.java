/*
 * Turns a bare LinearLayout into a vertical action menu item. It inflates an icon and a text child
 * into the layout and caches both views. After a post it attaches Folme touch feedback (alpha 0.6
 * on press, back to 1.0 on release, scale held at 1.0) and a floated hover effect. The expanded
 * flag picks the text size. A configuration change with a new density resizes the icon and
 * reapplies that text size.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;
import miuix.animation.ITouchStyle;
import miuix.appcompat.R;

public class ActionMenuItemHolder {

    /**
     * Density last applied; onConfigurationChanged compares against it so the icon is rebuilt only
     * when the density actually changes.
     */
    public int densityDpi;
    public boolean expanded;
    public ImageView iconView;
    public LinearLayout itemView;
    public TextView textView;

    public ActionMenuItemHolder(LinearLayout itemView) {
        this.expanded = false;
        this.itemView = itemView;
        Context context = itemView.getContext();
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER_HORIZONTAL);
        View.inflate(context, R.layout.miuix_appcompat_action_menu_item_child_layout, itemView);
        this.iconView = itemView.findViewById(R.id.action_menu_item_child_icon);
        this.textView = itemView.findViewById(R.id.action_menu_item_child_text);
        // setForceDarkAllowed exists from API 29, so older platforms skip the call; it stops the
        // system's automatic dark theme from recoloring the icon.
        if (Build.VERSION.SDK_INT >= 29) {
            this.iconView.setForceDarkAllowed(false);
        }
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // The Folme setup runs later from the view's message queue rather than inside the
        // constructor.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                Folme.useAt(itemView).touch().setScale(1.0f).setAlpha(0.6f, ITouchStyle.TouchType.DOWN).setAlpha(1.0f, ITouchStyle.TouchType.UP).handleTouchOf(itemView);
                Folme.useAt(itemView).hover().setAlpha(1.0f).setEffect(IHoverStyle.HoverEffect.FLOATED_WRAPPED).handleHoverOf(itemView);
            }
        });
    }

    public void onConfigurationChanged(Configuration configuration) {
        int i = configuration.densityDpi;
        if (i != this.densityDpi) {
            this.densityDpi = i;
            // The icon gets a square 28 dp size computed for the new density, replacing any
            // earlier layout params.
            int d = DensityUtils.dp2px(this.iconView.getContext(), 28.0f);
            this.iconView.setLayoutParams(new LinearLayout.LayoutParams(d, d));
            // Reapplying the current expanded state sets the text size again after the density
            // change.
            setExpanded(this.expanded);
        }
    }

    public void setContentDescriptionText(CharSequence charSequence) {
        // TextUtils.isEmpty is also true for null, so null or "" both fall back to the item's
        // visible text as its description.
        if (charSequence == null || TextUtils.isEmpty(charSequence)) {
            this.itemView.setContentDescription(this.textView.getText());
        } else {
            this.itemView.setContentDescription(charSequence);
        }
    }


    public void setEnabledState(boolean z) {
        this.iconView.setEnabled(z);
        this.textView.setEnabled(z);
    }

    public void setIcon(Drawable drawable) {
        // Compares by reference, so passing the same Drawable instance again does not call
        // setImageDrawable.
        if (this.iconView.getDrawable() != drawable) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    public void setExpanded(boolean z) {
        this.expanded = z;
        if (this.expanded) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these sizes are 16 dp and 11 dp, not sp,
            // and do not follow the user's font scale.
            this.textView.setTextSize(1, 16.0f);
        } else {
            this.textView.setTextSize(1, 11.0f);
        }
    }

    public void setText(CharSequence charSequence) {
        this.textView.setText(charSequence);
    }

}
