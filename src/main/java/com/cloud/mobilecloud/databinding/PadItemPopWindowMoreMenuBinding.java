/*
 * View binding for a more-menu popup item row with an icon, an unread marker and a title. inflate
 * inflates against the parent without attaching, adds the root itself when asked, and hands that
 * root to bind. bind looks up each required child in turn and either builds the binding or throws,
 * naming the first missing id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class PadItemPopWindowMoreMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final TextView tvTitle;

    private PadItemPopWindowMoreMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull ImageView ivUnread, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivUnread = ivUnread;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PadItemPopWindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PadItemPopWindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while the call still
        // returns the row's own root, which bind needs. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.pad_item_pop_window_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PadItemPopWindowMoreMenuBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so breaking out of this block leaves the missing
        // one in it.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_unread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when all three children exist.
            return new PadItemPopWindowMoreMenuBinding((ConstraintLayout) rootView, ivIcon,
                    ivUnread, tvTitle);
        }
        // If iv_unread is absent, id is still R.id.iv_unread, and getResourceName gives its
        // package:id/iv_unread name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
