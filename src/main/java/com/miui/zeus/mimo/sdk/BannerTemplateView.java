/*
 * Re-lays out a banner ad template when the screen orientation changes, after the base class has
 * handled the change. In portrait the bottom content area stretches to the screen width minus a
 * side inset and the six-elements row is left-aligned; in landscape the content area gets a fixed
 * width and the row is centred with wider margins. It also moves the volume and skip-countdown
 * views vertically. Each view comes from a getter, and any getter returning null just skips that
 * step. No hand guide view is supplied.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;

import java.util.Arrays;
import java.util.List;

public abstract class BannerTemplateView extends TemplateView {

    public BannerTemplateView(Context context) {
        super(context);
    }

    public BannerTemplateView(Context context, AttributeSet set) {
        super(context, set);
    }

    public BannerTemplateView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void setScreenOrientation(int orientation) {
        super.setScreenOrientation(orientation);

        View bottomContentView = getBottomContentView();
        if (bottomContentView != null) {
            // The cast requires the view to sit in a RelativeLayout; any other layout params type
            // throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomContentView.getLayoutParams();
            if (layoutParams == null) {
                // A view with no params yet gets fresh ones; only their width is replaced below.
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Drawable drawable;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The width is the screen width minus 14.5dp on each side. For example, a 1080px
                // screen where 14.5dp converts to 44px gives 1080 - 88 = 992px.
                layoutParams.width = AndroidUtils.getScreenWidth(getContext()) - AndroidUtils.dp2px(getContext(), 14.5f) * 2;
                drawable = getResources().getDrawable(ResourceIds.d("mimo_template_bottom_bannner_bg_v3"));
            } else {
                // Landscape uses a fixed width that does not depend on the screen size.
                layoutParams.width = AndroidUtils.dp2px(getContext(), 436.4f);
                drawable = getResources().getDrawable(ResourceIds.d("mimo_template_bottom_bannner_bg_v1"));
            }
            bottomContentView.setLayoutParams(layoutParams);
            bottomContentView.setBackground(drawable);
        }

        View sixElementsView = getSixElementsView();
        if (sixElementsView != null) {
            // Gravity and margins go on the six-elements view's parent, which must be a
            // LinearLayout held in a RelativeLayout; a detached view has a null parent here.
            LinearLayout parent = (LinearLayout) sixElementsView.getParent();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                parent.setGravity(Gravity.LEFT);
                // The 14.5dp portrait margins match the inset used for the bottom content width
                // above.
                layoutParams.leftMargin = AndroidUtils.dp2px(getContext(), 14.5f);
                layoutParams.rightMargin = AndroidUtils.dp2px(getContext(), 14.5f);
            } else {
                parent.setGravity(Gravity.CENTER_HORIZONTAL);
                layoutParams.leftMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                layoutParams.rightMargin = AndroidUtils.dp2px(getContext(), 21.8f);
            }
            parent.setLayoutParams(layoutParams);
        }

        // top margin of the volume and skip buttons depends on orientation
        List<View> list = Arrays.asList(getVolumeBtnView(), getSkipCountDownView());
        // Arrays.asList accepts null elements, so each entry is null-checked before use.
        for (int i = 0; i < list.size(); i++) {
            View view = list.get(i);
            if (view != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    // Only topMargin is set on these params afterwards, so a newly created one
                    // keeps its full-width, wrap-height size.
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = AndroidUtils.dp2px(getContext(), 29.8f);
                } else {
                    layoutParams.topMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                }
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public HandGuideBtn getHandGuideView() {
        // The banner template shows no hand guide button.
        return null;
    }
}
