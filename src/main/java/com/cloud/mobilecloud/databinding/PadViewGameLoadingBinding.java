/*
 * View binding for the pad game-loading view: a root container, background, icon and loading
 * images, a Lottie animation, a position row and several text views. inflate inflates without
 * attaching, optionally adds the root to parent, then bind resolves the twelve child ids one by
 * one in a fixed order. A successful bind returns a binding holding every view. The first absent
 * id ends the lookups and is reported in a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.mobilecloud.R;

public final class PadViewGameLoadingBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself rather than a child, since bind casts the root instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivBgLoading;

    @NonNull
    public final ImageView ivBgLoadingInner;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout llCurPosition;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView tvCurPosition;

    @NonNull
    public final TextView tvCurPositionEnd;

    @NonNull
    public final TextView tvCurPositionFirst;

    @NonNull
    public final TextView tvLoadingTip;

    @NonNull
    public final TextView tvLoadingTitle;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * Arguments arrive in the order bind resolves them, with the root passed twice, as rootView
     * and as clRoot.
     */
    private PadViewGameLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBgLoading,
            @NonNull ImageView ivBgLoadingInner, @NonNull ImageView ivGameIcon,
            @NonNull ImageView ivLoading, @NonNull LinearLayout llCurPosition,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvCurPosition,
            @NonNull TextView tvCurPositionEnd, @NonNull TextView tvCurPositionFirst,
            @NonNull TextView tvLoadingTip, @NonNull TextView tvLoadingTitle,
            @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBgLoading = ivBgLoading;
        this.ivBgLoadingInner = ivBgLoadingInner;
        this.ivGameIcon = ivGameIcon;
        this.ivLoading = ivLoading;
        this.llCurPosition = llCurPosition;
        this.lottieAnimationView = lottieAnimationView;
        this.tvCurPosition = tvCurPosition;
        this.tvCurPositionEnd = tvCurPositionEnd;
        this.tvCurPositionFirst = tvCurPositionFirst;
        this.tvLoadingTip = tvLoadingTip;
        this.tvLoadingTitle = tvLoadingTitle;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PadViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PadViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets the parent supply layout params while returning
        // this layout's root for bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pad_view_game_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PadViewGameLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches below the root, so the root container is taken by
            // casting. A root that is not a ConstraintLayout throws ClassCastException here,
            // before any lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_bg_loading;
            // The found view is cast to the declared type, so a view with this id but an unrelated
            // class fails with ClassCastException instead of breaking out.
            ImageView ivBgLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivBgLoading == null) {
                break missingId;
            }

            id = R.id.iv_bg_loading_inner;
            ImageView ivBgLoadingInner = ViewBindings.findChildViewById(rootView, id);
            if (ivBgLoadingInner == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ll_cur_position;
            LinearLayout llCurPosition = ViewBindings.findChildViewById(rootView, id);
            if (llCurPosition == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            // The layout must declare a LottieAnimationView, from the Lottie library, or a
            // subclass of it under this id.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.tv_cur_position;
            // All three tv_cur_position views and ll_cur_position are required. A view set to gone
            // still exists and is found; only one absent from the layout ends the lookups.
            TextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPosition == null) {
                break missingId;
            }

            id = R.id.tv_cur_position_end;
            TextView tvCurPositionEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPositionEnd == null) {
                break missingId;
            }

            id = R.id.tv_cur_position_first;
            TextView tvCurPositionFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPositionFirst == null) {
                break missingId;
            }

            id = R.id.tv_loading_tip;
            TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingTip == null) {
                break missingId;
            }

            id = R.id.tv_loading_title;
            TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so clRoot and getRoot() return the
            // same instance.
            return new PadViewGameLoadingBinding((ConstraintLayout) rootView, clRoot, ivBgLoading,
                    ivBgLoadingInner, ivGameIcon, ivLoading, llCurPosition, lottieAnimationView,
                    tvCurPosition, tvCurPositionEnd, tvCurPositionFirst, tvLoadingTip,
                    tvLoadingTitle, tvTotalCount);
        }
        // For example, if tv_loading_tip is missing, lookups stop there and id holds
        // R.id.tv_loading_tip. The message then ends with its package:id/tv_loading_tip name, and
        // tv_loading_title and tv_total_count are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
