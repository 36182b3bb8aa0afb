/*
 * A RecyclerView that tracks the active pointer's position on down and pointer-down. On move,
 * before a drag has begun, it intercepts only when the gesture passes touchSlop along an axis the
 * layout manager can scroll; with only one scrollable axis, that axis must also dominate. Once
 * dragging, and for all other actions, it defers to RecyclerView. touchSlop follows
 * setScrollingTouchSlop so both use the same threshold.
 */
package com.zennorio.xianjian.mi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NiceRecyclerView extends RecyclerView {
    public static final int INVALID_POINTER = -1;
    public int lastX;
    public int lastY;
    public int activePointerId = INVALID_POINTER;
    public int touchSlop;

    public NiceRecyclerView(Context context) {
        this(context, null);
    }

    public NiceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        int actionIndex = MotionEventCompat.getActionIndex(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 and truncating rounds non-negative coordinates to the nearest pixel.
                lastX = (int) (event.getX() + 0.5F);
                lastY = (int) (event.getY() + 0.5F);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // The newest finger becomes the active pointer, and its position becomes the
                // reference point.
                activePointerId = MotionEventCompat.getPointerId(event, actionIndex);
                lastX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5F);
                lastY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                // If the active pointer is missing from this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                int x = (int) (MotionEventCompat.getX(event, index) + 0.5F);
                int y = (int) (MotionEventCompat.getY(event, index) + 0.5F);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    // lastX and lastY are not updated on moves, so dx and dy measure the distance
                    // from the down point.
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // A layout manager must be set before touches arrive.
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // With only horizontal scrolling, slop 8, dx 10 and dy 15 fails here, so a
                    // mostly vertical gesture stays with the children. When both axes scroll,
                    // dominance is not required.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Short-circuit means RecyclerView sees the move only once the slop test
                    // passes.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
                return super.onInterceptTouchEvent(event);
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Calling super first keeps RecyclerView's own slop in line with this one. Other constants
        // leave touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch(slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }
}
