/*
 * Builds a Surface over a caller-supplied SurfaceTexture and offers it as the render target, with
 * no view for touch mapping or screen modes. setCallback reports created and changed at once, or
 * only created when no texture was given. release frees both the texture and the surface built
 * from it.
 */
package com.obrevo.media.gamecontainer;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.obrevo.utils.log.WLLog;

public class SurfaceTextureGameContainer extends GameContainer {

    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    public SurfaceTextureGameContainer(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;

        if (mSurfaceTexture != null) {
            // Built once here; with a null texture the surface stays null and getSurface returns
            // null.
            mSurface = new Surface(mSurfaceTexture);
        } else {
            WLLog.d(TAG, "mSurfaceTexture is null");
        }
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void release() {
        try {
            // If releasing the texture throws, the surface release below is skipped, but both
            // references are still cleared afterwards.
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
            }
            if (mSurface != null) {
                mSurface.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "release has error:" + e.getLocalizedMessage());
        }
        mSurfaceTexture = null;
        mSurface = null;
    }

    @Override
    public void setCallback(Callback callback) {
        super.setCallback(callback);
        if (mCallback != null) {
            // Fired synchronously during setCallback, since the surface exists from construction
            // on.
            mCallback.onZennoRioContainerCreated();
            if (mSurface != null) {
                mCallback.onZennoRioContainerChanged(mSurface);
            } else {
                WLLog.d(TAG, "mSurface is null");
            }
        } else {
            WLLog.d(TAG, "callback is null");
        }
    }
}
