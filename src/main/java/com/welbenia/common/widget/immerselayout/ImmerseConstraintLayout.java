/*
 * Wraps ConstraintLayout so that an ImmerseDelegate, built from this view and its XML attributes,
 * controls padding and height. Public setPadding calls go to the delegate. applyPadding reaches
 * the real padding through super.setPadding and does not re-enter the override. In onMeasure the
 * delegate's result can replace the height spec with an exact height.
 */
package com.welbenia.common.widget.immerselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseConstraintLayout 沉浸式基本帮助布局。
 */
public class ImmerseConstraintLayout extends ConstraintLayout implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseConstraintLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public ImmerseConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // The spec is replaced only when the delegate is enabled and the view has layout params
        // whose height is not FILL_PARENT. For example, a delegate height of 300 becomes EXACTLY
        // 300, while a match-parent view keeps its parent's spec.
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
