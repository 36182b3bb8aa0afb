/*
 * A GLES 2.0 surface view that draws through a YUV or an RGB renderer chosen by renderType, and
 * redraws only on request. Frames enter through setYUVData, the renderer can ask for a redraw
 * through its listener, and the renderer is released when the view leaves the window.
 */
package com.obrevo.mobile.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;

import unnamed.BaseRenderer;
import unnamed.RgbRenderer;
import unnamed.YuvRenderer;

public class WLGameSurfaceView extends GLSurfaceView {

    public int renderType;
    public BaseRenderer renderer;

    public WLGameSurfaceView(Context context) {
        this(context, null);
    }

    public WLGameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置RGB 模式渲染
        setEGLContextClientVersion(2);
        // 12290 is not 12289, so setupRenderer picks the RGB renderer by default.
        renderType = 12290;
        setupRenderer();

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            renderer.release();
        }
    }

    /**
     * Ignored unless the current renderer is an RgbRenderer. setRenderType builds a new renderer,
     * so a listener set earlier stays with the old one.
     */
    public void setOnGLSurfaceCreateListener(RgbRenderer.OnGLSurfaceCreateListener listener) {
        if (renderer != null) {
            if (renderer instanceof RgbRenderer) {
                ((RgbRenderer)renderer).setListener(listener);
            }
        }
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        setupRenderer();
    }

    /**
     * Frames are dropped unless the current renderer is a YuvRenderer. requestRender is needed
     * because setupRenderer puts the view in RENDERMODE_WHEN_DIRTY.
     */
    public void setYUVData(int width, int height, byte[] y, byte[] u, byte[] v) {
        if (renderer != null) {
            if (renderer instanceof YuvRenderer) {
                ((YuvRenderer) renderer).setData(width, height, y, u, v);
                requestRender();
            }
        }
    }

    public final void setupRenderer() {
        // 12289 selects the YUV renderer, any other type the RGB renderer
        if (renderType == 12289) {
            renderer = new YuvRenderer();
        } else {
            renderer = new RgbRenderer();
        }
        setRenderer(renderer);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This call exists from API 11 on; it asks to keep the GL context across onPause.
            setPreserveEGLContextOnPause(true);
        }
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        // Lets the renderer trigger a redraw itself, which in dirty-only mode is the other way,
        // besides setYUVData, for a frame to appear.
        renderer.setOnRequestRenderListener(new BaseRenderer.OnRequestRenderListener() {
            @Override
            public void onRequestRender() {
                requestRender();
            }
        });
    }
}
