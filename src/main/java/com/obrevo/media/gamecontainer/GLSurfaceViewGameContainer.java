/*
 * Adapts a WLGameSurfaceView to GameContainer, relaying the GL surface it creates to the container
 * callback. The view size is captured on the first global layout and later feeds the touch scale
 * whenever the server video size changes. Setting a callback is what registers this object for
 * surface creation, and release frees the surface and detaches from the view.
 */
package com.obrevo.media.gamecontainer;

import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obrevo.media.render.MediaCodecGLRender;
import com.obrevo.media.render.WLGameSurfaceView;
import com.obrevo.utils.log.WLLog;

public class GLSurfaceViewGameContainer extends GameContainer implements MediaCodecGLRender.OnGLSurfaceCreateListener {

    private WLGameSurfaceView mWLGameSurfaceView;
    private Surface mSurface;

    public GLSurfaceViewGameContainer(WLGameSurfaceView mWLGameSurfaceView) {
        super();
        this.mWLGameSurfaceView = mWLGameSurfaceView;
        mWLGameSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Records the laid-out size once and then unregisters itself, so later size changes of the
     * view are not picked up here.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            if(mWLGameSurfaceView == null) {
                return;
            }
            viewWidth = mWLGameSurfaceView.getWidth();
            viewHeight = mWLGameSurfaceView.getHeight();
            mWLGameSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };


    @Override
    public View getView() {
        return mWLGameSurfaceView;
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public void onPause() {
        mWLGameSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        mWLGameSurfaceView.onResume();
    }

    /**
     * 释放Surface并移除布局监听
     */
    @Override
    public void release() {
        WLLog.d(TAG, "release");
        try {
            if(mSurface != null) {
                mSurface.release();
                WLLog.d(TAG, "release success");
            }
        } catch (Exception e) {
            Log.e(TAG, "release has error:", e);
        }
        mSurface = null;
        // Unregistering matters when release happens before the first layout, since the listener
        // would otherwise still be attached.
        if(mWLGameSurfaceView != null) {
            mWLGameSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            mWLGameSurfaceView = null;
        }
    }

    @Override
    public void setCallback(Callback callback) {
        super.setCallback(callback);
        if (mWLGameSurfaceView != null) {
            // Registration happens here rather than in the constructor, so onGLSurfaceCreate only
            // fires after a callback has been set.
            mWLGameSurfaceView.setOnGLSurfaceCreateListener(this);
        }
    }

    @Override
    public void onGLSurfaceCreate(Surface surface) {
        mSurface = surface;
        if(mCallback != null) {
            // Created is reported before changed, the same order the SurfaceView container reports
            // them.
            mCallback.onZennoRioContainerCreated();
            mCallback.onZennoRioContainerChanged(surface);
        }
    }

    @Override
    public boolean updateServerVideoSize(int serverVideoWidth, int serverVideoHeight) {
        boolean updateServerVideoSize = super.updateServerVideoSize(serverVideoWidth, serverVideoHeight);
        if(updateServerVideoSize) {
            // Uses the size cached by the layout listener; before the first layout both are 0,
            // which makes the scale 0 until getTouchPoint recomputes it from the live view size.
            initTouchScale(viewWidth, viewHeight);
        }
        return updateServerVideoSize;
    }
}
