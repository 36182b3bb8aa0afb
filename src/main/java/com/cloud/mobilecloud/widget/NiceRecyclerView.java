/*
 * Makes a RecyclerView intercept a gesture only once movement passes the touch slop along an axis
 * the layout manager can scroll, and leaves other gestures to its child views. Down events store
 * the tracked pointer and its start point in shared fields, and move events compare against them
 * while no drag is active. setScrollingTouchSlop keeps the local threshold equal to the one set on
 * the parent class.
 */
package com.cloud.mobilecloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NiceRecyclerView extends RecyclerView {
    /**
     * Id of the pointer whose start point is held in downX and downY; every primary or secondary
     * down event replaces it.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int touchSlop;
    public int downX;
    public int downY;

    public NiceRecyclerView(Context context) {
        this(context, null);
    }

    public NiceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                // The tracked pointer is not part of this event, so there is nothing to measure
                // and the gesture is not intercepted.
                if (index < 0) {
                    return false;
                }

                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel (10.6 becomes 11), the same way the down position is stored.
                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - downX;
                    final int dy = y - downY;
                    boolean startScroll = false;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // Only intercept once the movement exceeds the touch slop along a scrollable direction
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    // Example: in a horizontal-only list with slop 8, dx 10 and dy 20 does not
                    // intercept, because |dx| is below |dy| and vertical scrolling is off; when
                    // both axes scroll, passing the slop on either axis is enough.
                    if (canScrollVertically && Math.abs(dy) > touchSlop && ((Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally))) {
                        startScroll = true;
                    }
                    // Short-circuiting means the parent class is only asked to intercept after the
                    // slop test has passed.
                    return startScroll && super.onInterceptTouchEvent(e);
                }

            }
            // A drag is already running, so the move goes to the parent class's handling at the
            // end.
            break;

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer, so later slop checks measure from
                // where that finger touched down.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                downX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                downY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEvent.ACTION_DOWN: {
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                downX = (int) (e.getX() + 0.5f);
                downY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                // Only the two known constants change touchSlop; any other value keeps the
                // previous threshold.
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

}
