/*
 * Connects a SurfaceView to a VideoGameController. bindSurface stores the controller and registers
 * for SurfaceHolder callbacks, which pass surface creation, change and destruction on to it. The
 * inherited renderer field is cast to VideoGameController on each use. release undoes the
 * registrations, releases the Surface, tells the controller the container is destroyed and drops
 * both references, so it has to come last.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.obrevo.media.entity.GameContainerDestroyHappenType;
import com.obrevo.utils.log.WLLog;

public final class GameSurfaceHolder extends VideoRenderer implements SurfaceHolder.Callback {
    public final LayoutChangeListener layoutListener;
    public SurfaceView surfaceView;

    public GameSurfaceHolder(SurfaceView sv) {
        layoutListener = new LayoutChangeListener(this);
        surfaceView = sv;
        // Registered for the holder's lifetime and removed in release.
        surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public final View getView() {
        return surfaceView;
    }

    @Override
    public final void attach() {
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void detach() {
    }

    @Override
    public final boolean updateServerSize(int width, int height) {
        boolean sizeChanged = super.updateServerSize(width, height);
        if (sizeChanged) {
            // Scale is recomputed only when the base class reports a change, using the inherited
            // displayWidth and displayHeight.
            computeScale(displayWidth, displayHeight);
        }

        return sizeChanged;
    }

    @Override
    public final void release() {
        WLLog.d(logTag, "destroy");
        // Failures in view cleanup are logged and swallowed, so the controller is still notified
        // below.
        try {
            if (surfaceView != null) {
                surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                SurfaceHolder holder = surfaceView.getHolder();
                Surface surface = holder.getSurface();
                surface.release();
                holder.removeCallback(GameSurfaceHolder.this);
                WLLog.d(logTag, "release success");
            }
        } catch (Exception e) {
            Log.e(logTag, "release has error:", e);
        }
        if (renderer != null) {
            GameContainerDestroyHappenType happenType = GameContainerDestroyHappenType.onDestroy;
            ((VideoGameController) renderer).onGameContainerDestroyed(happenType);
        }
        // With both references null, a second release and any late callback do nothing.
        renderer = null;
        surfaceView = null;
    }

    /**
     * SurfaceHolder设置变化监听回调
     */
    @Override
    public final void bindSurface(VideoGameController renderer) {
        this.renderer = renderer;
        if (surfaceView != null) {
            // Without a view, the controller is stored but no surface callbacks will arrive.
            surfaceView.getHolder().addCallback(this);
        } else {
            WLLog.d(logTag, "mSurfaceView is null");
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        WLLog.i(logTag, "surfaceChanged");
        if (renderer != null) {
            // The holder's current surface is passed on; format, width and height are not used.
            Surface surface = holder.getSurface();
            ((VideoGameController) renderer).onGameContainerChanged(surface);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        WLLog.i(logTag, "surfaceCreated");
        if (renderer != null) {
            VideoGameController controller = (VideoGameController) renderer;
            WLLog.w(controller.logTag, "ZennoRioContainer Created");
            // Sets gameContainerState to 1 and clears the destroyed flag before the event is
            // reported.
            controller.playStats.getDynamicParams().gameContainerState = 1;
            controller.containerDestroyed = false;
            controller.reportGameEvent("gameContainerStatus", "GameContainerCreated", null, null);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        WLLog.i(logTag, "surfaceDestroyed");
        if (renderer != null) {
            // Passes onSurfaceDestroyed, a different type from the onDestroy that release reports.
            GameContainerDestroyHappenType happenType = GameContainerDestroyHappenType.onSurfaceDestroyed;
            ((VideoGameController) renderer).onGameContainerDestroyed(happenType);
        }
    }
}
