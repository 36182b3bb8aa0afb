/*
 * Wraps a Surface supplied by the caller, with no view, so touch mapping returns (-1,-1) and
 * screen modes are ignored. Because the surface already exists, setting a callback reports created
 * and changed at once, and release frees the caller's surface.
 */
package com.obrevo.media.gamecontainer;

import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.obrevo.utils.log.WLLog;

public class SurfaceGameContainer extends GameContainer {

    private Surface mSurface;

    public SurfaceGameContainer(Surface surface) {
        mSurface = surface;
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
            if (mSurface != null) {
                mSurface.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "release has error:" + e.getLocalizedMessage());
        }
        // Cleared even when release throws, so a second release does nothing.
        mSurface = null;
    }

    @Override
    public void setCallback(Callback callback) {
        // Events fire synchronously on the caller's thread, before setCallback returns.
        super.setCallback(callback);
        if (mCallback != null) {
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
