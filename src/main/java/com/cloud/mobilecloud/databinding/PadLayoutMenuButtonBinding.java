/*
 * View binding for the pad menu button layout: an icon, a more-menu container, a title and a dot
 * view. inflate inflates without attaching, optionally adds the root to parent, and passes it to
 * bind. bind resolves the four children in a fixed order and either returns the binding or throws
 * on the first missing one.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class PadLayoutMenuButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView idIcon;

    @NonNull
    public final LinearLayout llMoreMenu;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View vDot;

    private PadLayoutMenuButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView idIcon, @NonNull LinearLayout llMoreMenu, @NonNull TextView tvTitle,
            @NonNull View vDot) {
        this.rootView = rootView;
        this.idIcon = idIcon;
        this.llMoreMenu = llMoreMenu;
        this.tvTitle = tvTitle;
        this.vDot = vDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PadLayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PadLayoutMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root the parent's layout params while still
        // returning the root for bind. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.pad_layout_menu_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PadLayoutMenuButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first miss. If both ll_more_menu and v_dot are
        // absent, only ll_more_menu is reported, because v_dot is never searched.
        missingId: {
            id = R.id.id_icon;
            ImageView idIcon = ViewBindings.findChildViewById(rootView, id);
            if (idIcon == null) {
                break missingId;
            }

            id = R.id.ll_more_menu;
            LinearLayout llMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenu == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_dot;
            View vDot = ViewBindings.findChildViewById(rootView, id);
            if (vDot == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all lookups succeed.
            return new PadLayoutMenuButtonBinding((ConstraintLayout) rootView, idIcon, llMoreMenu,
                    tvTitle, vDot);
        }
        // id still names the lookup that failed, so the message carries that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
