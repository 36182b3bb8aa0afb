/*
 * Gives CoordinatorLayout the same behaviour through an ImmerseDelegate created in every
 * constructor. setPadding is routed to the delegate, and applyPadding is the route back to
 * CoordinatorLayout's own padding via super. During measurement the delegate may fix the height to
 * a value it computes from the incoming height spec.
 */
package com.welbenia.common.widget.immerselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.common.ui.immerse.helper.ImmerseDelegate;
import app.common.ui.immerse.helper.ImmerseHost;
import app.common.ui.immerse.helper.ImmerseMeasure;

/**
 * ImmerseCoordinatorLayout 沉浸式基本帮助布局。
 */
public class ImmerseCoordinatorLayout extends CoordinatorLayout implements ImmerseHost {

    private ImmerseDelegate delegate;

    public ImmerseCoordinatorLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public ImmerseCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public ImmerseCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    public void initDelegate(AttributeSet attrs) {
        delegate = new ImmerseDelegate(this, attrs);
    }

    @Override
    public void applyPadding(int left, int top, int right, int bottom) {
        // Calls super so the padding lands on the view directly instead of looping back through
        // the delegate.
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ImmerseMeasure measure = delegate.measure(heightMeasureSpec);
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A layout whose height is FILL_PARENT, or that has no layout params yet, keeps the spec
        // it was given. Otherwise, an enabled delegate height of, say, 240 becomes an EXACTLY 240
        // spec.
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
