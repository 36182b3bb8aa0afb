/*
 * Binds a WLGameSurfaceView to the VideoRenderer base and keeps the current Surface. It tells the
 * attached VideoGameController when the game container goes away on pause, on destroy, or when a
 * new surface replaces a held one. bindSurface stores the controller and registers this presenter
 * as the view's surface-creation listener. onSurfaceAvailable then swaps in each new Surface and
 * posts a SurfaceCreatedTask. attach and detach forward resume and pause to the view, and release
 * frees the surface, notifies the controller and drops the view and its layout listener.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.obrevo.media.entity.GameContainerDestroyHappenType;
import com.obrevo.media.render.WLGameSurfaceView;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.log.WLLog;

public final class GameSurfacePresenter extends VideoRenderer implements FrameListener {
   /**
    * The constructor registers this same instance on the view tree, and release removes it by
    * reference, so it must not be replaced.
    */
   public final LayoutChangeListener layoutListener;
   /**
    * Set by attach and cleared by detach; in this class it is only read for logging in
    * onSurfaceAvailable.
    */
   public boolean resumed = false;
   /**
    * The Surface last passed to onSurfaceAvailable; a non-null value there means the new one is a
    * replacement.
    */
   public Surface surface;
   public WLGameSurfaceView surfaceView;

   public GameSurfacePresenter(WLGameSurfaceView view) {
      this.layoutListener = new LayoutChangeListener(this);
      this.surfaceView = view;
      // This listener is removed in release; that is the only place it is detached from the view
      // tree.
      view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
   }

   @Override
   public final void attach() {
      WLLog.d(this.logTag, "onResume");
      this.resumed = true;
      this.surfaceView.onResume();
   }

   @Override
   public final View getView() {
      return this.surfaceView;
   }

   @Override
   public final void detach() {
      WLLog.d(logTag, "onPause");
      this.resumed = false;
      this.surfaceView.onPause();
      if (this.renderer != null) {
         ((VideoGameController)(this.renderer)).onGameContainerDestroyed(GameContainerDestroyHappenType.onPause);
      }

      // Only the reference is dropped here, so the next onSurfaceAvailable takes the zero-delay
      // path and sends no releaseLastSurface notice.
      this.surface = null;
   }

   @Override
   public final boolean updateServerSize(int width, int height) {
      // The base class decides whether the size changed; the scale is recomputed from the current
      // display size only then.
      boolean changed = super.updateServerSize(width, height);
      if (changed) {
         this.computeScale(this.displayWidth, this.displayHeight);
      }

      return changed;
   }

   @Override
   public final void release() {
      WLLog.d(this.logTag, "destroy");
      if (this.surface != null) {
         try {
            this.surface.release();
            WLLog.d(this.logTag, "release success");
         } catch (Exception e) {
            Log.e(this.logTag, "release has error:", e);
         }
      }

      if (this.renderer != null) {
         ((VideoGameController)(this.renderer)).onGameContainerDestroyed(GameContainerDestroyHappenType.onDestroy);
      }

      // Cleared after the notice so a later detach or surface callback cannot report to the old
      // controller.
      this.renderer = null;
      this.surface = null;
      // With the view and other fields nulled, a second release call passes every null check and
      // does nothing more.
      if (this.surfaceView != null) {
         this.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
         this.surfaceView = null;
      }

   }

   @Override
   public final void bindSurface(VideoGameController controller) {
      this.renderer = controller;
      if (this.surfaceView != null) {
         // If release already dropped the view, only the controller is stored and no surface
         // callbacks will arrive.
         this.surfaceView.setOnGLSurfaceCreateListener(this);
      }

   }

   public final void onSurfaceAvailable(Surface newSurface) {
      WLLog.d(this.logTag, "onGLSurfaceCreate " + this.resumed);
      boolean hadSurface;
      if (this.surface != null) {
         hadSurface = true;
      } else {
         hadSurface = false;
      }

      // Give the previous surface time to be released before using the new one.
      long delay = 0L;
      if (hadSurface) {
         delay = 100L;
      }

      this.surface = newSurface;
      if (hadSurface) {
         WLLog.d(this.logTag, "when onGLSurfaceCreate found mSurface is not null !!!!!!");
         if (this.renderer != null) {
            ((VideoGameController)(this.renderer)).onGameContainerDestroyed(GameContainerDestroyHappenType.releaseLastSurface);
         }
      }

      // Example: the first surface is posted with 0 ms delay, while a second one arriving while
      // the first is still held waits 100 ms.
      WLCGConfigUtils.postDelay(new SurfaceCreatedTask(this, newSurface), delay);
   }
}
