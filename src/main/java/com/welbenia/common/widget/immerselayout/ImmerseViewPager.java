/*
 * Lets a ViewPager follow its ImmerseDelegate for padding and height. The delegate is created from
 * the view and its attributes, takes every setPadding call and writes the real padding back
 * through applyPadding. In onMeasure its result can fix the pager's height exactly.
 */
package com.welbenia.common.widget.immerselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseViewPager 沉浸式基本帮助布局。
 */
public class ImmerseViewPager extends ViewPager implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseViewPager(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // With the delegate enabled and a non-FILL_PARENT layout height, the pager is measured at
        // exactly the delegate's height, for example EXACTLY 180. Otherwise the original spec is
        // kept.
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
