/*
 * Adds ImmerseDelegate handling to LinearLayout. The delegate is created from the constructor's
 * attributes and then receives every public setPadding call. applyPadding is its way to write the
 * padding through LinearLayout's own setPadding. Before LinearLayout measures, the delegate can
 * turn the height into an exact value taken from its measurement.
 */
package com.welbenia.common.widget.immerselayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseLinearLayout 沉浸式基本帮助布局。
 */
public class ImmerseLinearLayout extends LinearLayout implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseLinearLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public ImmerseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    /**
     * The four-argument super constructor is API 21 and later, hence the suppressed NewApi lint
     * warning.
     */
    @SuppressLint("NewApi")
    public ImmerseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Only the height spec is affected. It is overridden when the delegate is enabled, layout
        // params are present and the height is not FILL_PARENT; a delegate height of 120 yields
        // EXACTLY 120.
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
