/*
 * Abstract base for ad template views on EventRecordRelativeLayout: subclasses look up their child
 * views in initViews, and this class supplies shared AdTemplateView behaviour on top of them.
 * After inflation it rounds the app icon's corners. On every measure pass it narrows the brand
 * label to its text. When orientation is set it swaps the width and height modes of the video
 * background. The brand text is read from the label's tag rather than its displayed text.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

public abstract class BaseAdLayout extends EventRecordRelativeLayout implements AdTemplateView {
    // 当前屏幕方向
    public int screenOrientation;

    public BaseAdLayout(Context context) {
        super(context);
    }

    public BaseAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void initViews();

    /**
     * Pixel width the text would take when drawn with the view's own paint, or 0 when the view or
     * paint is missing.
     */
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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clipAppIcon() {
        View appIconView = getAppIconView();
        if (appIconView != null) {
            // Rounds the icon to an outline whose radius comes from getAppIconRoundingRadius, so a
            // subclass can change the radius by overriding that method.
            appIconView.setOutlineProvider(new RoundOutlineProvider(getAppIconRoundingRadius()));
            appIconView.setClipToOutline(true);
        }
    }

    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return this;
    }

    @Override
    public int getOrientation() {
        return this.screenOrientation;
    }

    @Override
    public int getAppIconRoundingRadius() {
        // 15.3dp converted to pixels; at density 3 that is about 46 px.
        return AndroidUtils.dp2px(getContext(), 15.3f);
    }

    @Override
    public View getRecyclerMatchView() {
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run first so getAppIconView can return the inflated icon for clipping.
        initViews();
        clipAppIcon();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LinearLayout llBrandContainer = getBrandContainerView();
        if (llBrandContainer == null) {
            return;
        }
        TextView tvBrand = getBrandView();
        if (tvBrand == null) {
            return;
        }
        // The full brand string is expected as a String tag; any other tag leaves the label's
        // params untouched.
        Object tag = tvBrand.getTag();
        if (!(tag instanceof String)) {
            return;
        }

        String brandText = (String) tag;
        float wantedWidth = measureTextWidth(tvBrand, brandText);
        // The cast requires the label to sit in a LinearLayout, matching the brand container.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvBrand.getLayoutParams();
        // If the text needs less than the width the label was given, the width is pinned to the
        // text width and the weight dropped so the label stops stretching; e.g. 120 px of text in
        // a 300 px slot becomes 120 px wide. Otherwise the params are reapplied unchanged.
        if (wantedWidth < tvBrand.getMeasuredWidth()) {
            lp.width = (int) wantedWidth;
            lp.weight = 0;
        }
        tvBrand.setLayoutParams(lp);
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        View videoBackgroundView = getVideoBackgroundView();
        if (videoBackgroundView != null) {
            ViewGroup.LayoutParams lp = videoBackgroundView.getLayoutParams();
            // Landscape fills the height and wraps the width; any other value fills the width and
            // wraps the height. The view must already have layout params.
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            videoBackgroundView.setLayoutParams(lp);
        }
    }
}
