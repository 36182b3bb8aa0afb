package com.cloud.mobilecloud.widget.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the skeleton-loading shimmer container the app carries under this package (the shimmer
 * library of its skeleton screens, not in the tree): layout_shimmer inflates it as its root. A plain
 * container for the placeholder views it holds; it draws no shimmer.
 */
public class ShimmerLayout extends FrameLayout {

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
