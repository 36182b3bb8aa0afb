/*
 * Sorts a touch gesture on parentView into a horizontal or vertical drag once the pointer moves
 * past the system touch slop. ACTION_DOWN must come first: it records the pointer and the origin
 * that ACTION_MOVE measures against. ACTION_UP and ACTION_CANCEL clear dragState and let the
 * parent intercept touches again. isTouchInside checks the first pointer against the parent's
 * window rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class TouchSlopTracker {

    public int touchSlop;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public float downX;
    public float downY;
    public int dragState;

    public ViewGroup parentView;
    public int flags;

    public TouchSlopTracker(ViewGroup parentView, int flags) {
        this.parentView = parentView;
        this.flags = flags;
        touchSlop = ViewConfiguration.get(parentView.getContext()).getScaledTouchSlop();
    }

    public void onTouchEvent(MotionEvent event) {
        final int actionMasked = event.getActionMasked();

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                final int index = event.findPointerIndex(activePointerId);
                // If the pointer is not found, the origin and dragState keep their old values.
                if (index < 0) {
                    return;
                }
                downY = event.getY(index);
                downX = event.getX(index);
                dragState = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return;
                }
                final int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    return;
                }
                final float y = event.getY(index);
                final float x = event.getX(index);
                final float dx = x - downX;
                final float dy = y - downY;

                // 1: horizontal drag, 2: vertical drag
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragState = Math.abs(dx) > Math.abs(dy) ? 1 : 2;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragState = 0;
                parentView.requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }
    }

    public boolean isTouchInside(MotionEvent event) {
        final int index = event.findPointerIndex(event.getPointerId(0));
        if (index < 0) {
            return false;
        }
        final float y = event.getY(index);
        final float x = event.getX(index);

        final int[] l = new int[2];
        parentView.getLocationInWindow(l);
        int childLeft = l[0];
        int childTop = l[1];
        int childRight = childLeft + parentView.getWidth();
        int childBottom = childTop + parentView.getHeight();
        Rect rect = new Rect(childLeft, childTop, childRight, childBottom);
        // Coordinates are cut to int, and Rect.contains includes the left and top edges but not
        // the right and bottom: for a 50-wide view at x 100, x 149.9 is inside and x 150 is not.
        boolean isDrag = rect.contains((int) x, (int) y);
        return isDrag;
    }
}
