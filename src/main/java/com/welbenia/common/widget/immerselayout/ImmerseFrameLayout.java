/*
 * Extends FrameLayout with an ImmerseDelegate that owns padding changes and may override the
 * measured height. Each constructor, including the four-argument one, passes its attributes to the
 * delegate. External setPadding calls are handed to the delegate, which applies padding through
 * applyPadding and super.setPadding. onMeasure asks the delegate for a measurement before
 * FrameLayout measures its children.
 */
package com.welbenia.common.widget.immerselayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseFrameLayout 沉浸式基本帮助布局。
 */
public class ImmerseFrameLayout extends FrameLayout implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseFrameLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    /**
     * The NewApi lint check is suppressed for this one constructor because the four-argument super
     * constructor exists only from API 21.
     */
    @SuppressLint("NewApi")
    public ImmerseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // The height becomes exact only if the delegate is enabled and the layout height is not
        // FILL_PARENT. A null LayoutParams also skips the override, and the width spec is never
        // changed.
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
