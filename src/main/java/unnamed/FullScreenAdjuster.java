/*
 * Adjusts an activity's layout for full screen or for a notch, and reports whether the screen
 * counts as large. updateLayout first checks shouldSkipAdjust. In immersive mode it applies full
 * screen. Otherwise it adapts to a notch when getNotchHeight returns zero or more.
 */
package unnamed;

import android.graphics.Point;

import miuix.appcompat.app.AppCompatActivity;

public class FullScreenAdjuster extends ImmersiveBase {


    public FullScreenAdjuster(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void updateLayout() {
        if (NotchUtils.shouldSkipAdjust()){
            return;
        }
        if (isImmersiveMode()){
            NotchUtils.applyFullScreen(activity);
            return;
        }
        //判断是否是缺口屏
        int notchHeight = NotchUtils.getNotchHeight(activity);
        if (notchHeight >= 0){
            //缺口屏  进行判断
            NotchUtils.adaptNotch(activity);
        }
    }

    @Override
    public boolean isLargeScreen() {
        DragState state = ScreenUtils.getDragState(activity);
        switch (state.pivotY) {
            case 0:
            case 8195:
            case 4099:
                return true;
        }
        Point endPoint = state.endPoint;
        // The three pivotY cases return true before this point. Any other state is large only when
        // y is at least 747 and x is above 670.
        if (endPoint.y < 747 || endPoint.x <= 670) {
            return false;
        }
        return true;
    }
}
