/*
 * Implements SurfaceHolder.Callback with all three surface lifecycle methods doing nothing, for
 * places where a callback is required but no reaction is needed.
 */
package unnamed;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

public class EmptySurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
