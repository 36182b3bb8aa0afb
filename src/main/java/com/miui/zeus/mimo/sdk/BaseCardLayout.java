/*
 * Abstract base for card template views carrying two card variants, one whose members are named
 * BRCard and one named TCard, each with its own app icon and card layout. Subclasses bind child
 * views in initViews; after inflation this class rounds the corners of both icons and both cards.
 * It lazily puts a MimoVideoView into the image/video container. In onMeasure it narrows the
 * BRCard brand label to its text, and setting the screen orientation repositions the video tips
 * panel.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public abstract class BaseCardLayout extends EventRecordRelativeLayout implements CardTemplateView {

    /**
     * Created on the first getVideoView call and reused afterwards.
     */
    private MimoVideoView videoView;

    // 当前屏幕方向
    public int screenOrientation;

    public BaseCardLayout(Context context) {
        super(context);
    }

    public BaseCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void initViews();

    private float measureTextWidth(TextView textView, String text) {
        if (textView == null) {
            return 0f;
        }
        Paint paint = textView.getPaint();
        if (paint == null) {
            return 0f;
        }
        return paint.measureText(text);
    }

    /**
     * Each clip method below does nothing when its view is absent, and takes its radius from the
     * matching overridable getter.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clipBRCardAppIcon() {
        View appIconView = getBRCardAppIconView();
        if (appIconView != null) {
            appIconView.setOutlineProvider(new RoundOutlineProvider(getBRCardAppIconRoundingRadius()));
            appIconView.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clipBRCardLayout() {
        View brCardLayout = getBRCardLayout();
        if (brCardLayout != null) {
            brCardLayout.setOutlineProvider(new RoundOutlineProvider(getBRCardLayoutRoundingRadius()));
            brCardLayout.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clipTCardAppIcon() {
        View appIconView = getTCardAppIconView();
        if (appIconView != null) {
            appIconView.setOutlineProvider(new RoundOutlineProvider(getTCardAppIconRoundingRadius()));
            appIconView.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clipTCardLayout() {
        View tCardLayout = getTCardLayout();
        if (tCardLayout != null) {
            tCardLayout.setOutlineProvider(new RoundOutlineProvider(getTCardLayoutRoundingRadius()));
            tCardLayout.setClipToOutline(true);
        }
    }

    /**
     * All four radii default to 13.1dp, about 39 px at density 3; a subclass may override each one
     * separately.
     */
    @Override
    public int getBRCardAppIconRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public int getBRCardLayoutRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public int getTCardAppIconRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    @Override
    public int getTCardLayoutRoundingRadius() {
        return AndroidUtils.dp2px(getContext(), 13.1f);
    }

    public int getOrientation() {
        // Returns the last value passed to setScreenOrientation, or 0 before any call.
        return screenOrientation;
    }

    @Override
    public EventRecordRelativeLayout getRootView() {
        return this;
    }

    @Override
    public MimoVideoView getVideoView() {
        // The first call creates the view, empties the container and adds the video filling it
        // centred; later calls return the same instance without touching the container. With no
        // container the view is still created but stays unattached.
        if (videoView == null) {
            videoView = new MimoVideoView(getContext());
            ViewGroup videoContainer = getImageVideoContainer();
            if (videoContainer != null) {
                videoContainer.removeAllViews();
                videoContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
        }
        return videoView;
    }

    @Override
    public void onFinishInflate() {
        // initViews runs first so the four getters can return inflated views for clipping.
        super.onFinishInflate();
        initViews();
        clipBRCardAppIcon();
        clipBRCardLayout();
        clipTCardAppIcon();
        clipTCardLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Sizes are read from the specs whatever their mode; if either is 0 the brand label is
        // left as it is for this pass.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        LinearLayout llBrandContainer = getBRCardBrandContainerView();
        if (llBrandContainer == null) {
            return;
        }
        TextView tvBrand = getBRCardBrandView();
        if (tvBrand == null) {
            return;
        }
        Object tag = tvBrand.getTag();
        if (!(tag instanceof String)) {
            return;
        }

        String brandText = (String) tag;
        float wantedWidth = measureTextWidth(tvBrand, brandText);
        // The cast requires the brand label to sit in a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvBrand.getLayoutParams();
        // Narrower text pins the label to its text width and drops its weight; e.g. 90 px of text
        // in a 200 px slot becomes 90 px wide.
        if (wantedWidth < tvBrand.getMeasuredWidth()) {
            lp.width = (int) wantedWidth;
            lp.weight = 0;
        }
        tvBrand.setLayoutParams(lp);
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        MimoTemplateVideoTipsView videoTipsView = getVideoTipsView();
        if (videoTipsView != null) {
            View videoTipsContainerView = videoTipsView.getContainerView();
            if (videoTipsContainerView != null) {
                // The cast requires the tips container to be a child of a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoTipsContainerView.getLayoutParams();
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Width scales the screen width by 960/2340, multiplying before dividing so
                    // integer math keeps precision; e.g. a 1080 px screen gives 1036800 / 2340 =
                    // 443 px.
                    lp.width = AndroidUtils.getScreenWidth(getContext()) * 960 / 2340;
                } else {
                    // Portrait moves the panel from the centre to bottom-centre, with 21.8dp side
                    // margins and a 60dp bottom margin.
                    lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.leftMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                    lp.rightMargin = AndroidUtils.dp2px(getContext(), 21.8f);
                    lp.bottomMargin = AndroidUtils.dp2px(getContext(), 60);
                }
                videoTipsContainerView.setLayoutParams(lp);
            }
        }
    }
}
