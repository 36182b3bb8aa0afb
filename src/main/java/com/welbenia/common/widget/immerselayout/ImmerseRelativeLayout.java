/*
 * Makes RelativeLayout an ImmerseHost: an ImmerseDelegate built in each constructor decides
 * padding and can dictate height. setPadding forwards to the delegate, and applyPadding lets the
 * delegate set the real padding through super.setPadding without recursion. onMeasure consults the
 * delegate first and passes a possibly exact height spec on to RelativeLayout.
 */
package com.welbenia.common.widget.immerselayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseRelativeLayout 沉浸式基本帮助布局。
 */
public class ImmerseRelativeLayout extends RelativeLayout implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseRelativeLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public ImmerseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    /**
     * Suppresses the NewApi lint check for the API 21 four-argument super constructor.
     */
    @SuppressLint("NewApi")
    public ImmerseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDelegate(attrs);
    }

    public void initDelegate(AttributeSet attrs) {
        delegate = new ImmerseDelegate(this, attrs);
    }

    @Override
    public void applyPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ImmerseMeasure measure = delegate.measure(heightMeasureSpec);
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The override is skipped for FILL_PARENT heights and for a view without layout params.
        // Otherwise an enabled delegate sets an exact height, for example 200 becomes EXACTLY 200,
        // and the width spec is kept.
        if (measure.isEnabled() && layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.FILL_PARENT) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measure.getHeight(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        delegate.setPadding(left, top, right, bottom);
    }
}
