/*
 * Adapts a SurfaceView to GameContainer by forwarding SurfaceHolder lifecycle events to the
 * container callback. The view size is captured on its first global layout and reused to recompute
 * the touch scale when the server video size changes. The holder callback is attached only by
 * setCallback, so surface events before that are not reported. release detaches the layout
 * listener and holder callback and frees the holder's surface.
 */
package com.obrevo.media.gamecontainer;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obrevo.utils.log.WLLog;

public class SurfaceViewGameContainer extends GameContainer implements SurfaceHolder.Callback {

    private SurfaceView mSurfaceView;

    public SurfaceViewGameContainer(SurfaceView surfaceView) {
        super();
        mSurfaceView = surfaceView;
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
    /**
     * Reads the size once, then removes itself so later layouts do not overwrite it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            if(mSurfaceView == null) {
                return;
            }
            viewWidth = mSurfaceView.getWidth();
            viewHeight = mSurfaceView.getHeight();
            mSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    @Override
    public View getView() {
        return mSurfaceView;
    }

    @Override
    public Surface getSurface() {
        if(mSurfaceView != null) {
            // Fetched from the holder on each call, so the result follows surface recreation.
            return mSurfaceView.getHolder().getSurface();
        }
        return null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Only visibility is restored on resume; pausing does nothing, and surface loss arrives
        // through surfaceDestroyed.
        if(mSurfaceView != null) {
            mSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 释放Surface，移除布局监听和SurfaceHolder回调
     */
    @Override
    public void release() {
        WLLog.d(TAG, "release");
        try {
            if(mSurfaceView != null) {
                mSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
                // The surface is released before the holder callback is removed; afterwards the
                // view reference is cleared, so later calls see a null view.
                surfaceHolder.getSurface().release();
                surfaceHolder.removeCallback(this);
                WLLog.d(TAG, "release success");
            }
        } catch (Exception e) {
            Log.e(TAG, "release has error:", e);
        }
        mSurfaceView = null;
    }

    @Override
    public void setCallback(Callback callback) {
        super.setCallback(callback);
        if (mSurfaceView != null) {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            // Registration happens here, so holder events are delivered only once a callback is
            // set.
            surfaceHolder.addCallback(this);
        } else {
            WLLog.d(TAG, "mSurfaceView is null");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated");
        if(mCallback != null) {
            mCallback.onZennoRioContainerCreated();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged");
        if(mCallback != null) {
            // Passes the holder's current surface, which can differ from the first one after the
            // surface is recreated.
            mCallback.onZennoRioContainerChanged(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed");
        if(mCallback != null) {
            // Fired when the holder destroys its surface; a new surfaceCreated and surfaceChanged
            // follow if it is recreated.
            mCallback.onZennoRioContainerDestroyed();
        }
    }

    @Override
    public boolean updateServerVideoSize(int serverVideoWidth, int serverVideoHeight) {
        boolean updateServerVideoSize = super.updateServerVideoSize(serverVideoWidth, serverVideoHeight);
        if(updateServerVideoSize) {
            // Uses the cached layout size; before the first layout it is 0, and the scale stays 0
            // until getTouchPoint recomputes it.
            initTouchScale(viewWidth, viewHeight);
        }
        return updateServerVideoSize;
    }
}
