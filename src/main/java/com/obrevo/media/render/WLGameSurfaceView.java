/*
 * A GLSurfaceView that builds one OpenGL ES 2 renderer at construction, chosen by a render-type
 * code: YUV, SRS, or a MediaCodec surface renderer as the fallback. Drawing is on demand. The view
 * registers itself as the renderer's RenderListener, so each onRender becomes a requestRender. The
 * other public methods act only when the chosen renderer is of the matching class, and otherwise
 * do nothing or log.
 */
package com.obrevo.media.render;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLSurfaceView;

import androidx.lifecycle.MutableLiveData;

import com.obrevo.media.entity.ColorEnhance;
import com.obrevo.media.entity.SrsRenderParams;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;

import unnamed.GlRendererBase;
import unnamed.MediaCodecSurfaceRenderer;
import unnamed.MessageCallback;
import unnamed.FrameListener;
import unnamed.RenderListener;
import unnamed.SrsRenderer;
import unnamed.YuvGLRenderer;

public class WLGameSurfaceView extends GLSurfaceView implements RenderListener {
    /**
     * Three distinct codes for the constructor. Any value other than the YUV or SRS code selects
     * the MediaCodec renderer.
     */
    public static final int RENDER_TYPE_YUV = 0x3001;
    public static final int RENDER_TYPE_SRS = 0x3003;
    public static final int RENDER_TYPE_MEDIACODEC = 0x3002;
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLGameSurfaceView");
    private GlRendererBase wlRender;
    private Context mPluginOrAppContext;
    private int renderType = RENDER_TYPE_SRS;
    private String gameId;
    private MessageCallback mWLMediaCallback;

    /**
     * Order matters here. GLSurfaceView rejects setEGLContextClientVersion once a renderer is set,
     * and renderType and the callback must be assigned before initRender reads them.
     */
    public WLGameSurfaceView(Context releaseContext, Context context, int renderType, String gameId, MessageCallback wlMediaCallback) {
        super(releaseContext);
        mPluginOrAppContext = context;
        mWLMediaCallback = wlMediaCallback;
        this.gameId = gameId;
        setEGLContextClientVersion(2);
        this.renderType = renderType;
        initRender();
    }

    private void initRender() {
        // For example, 0x3001 gives YuvGLRenderer, 0x3003 gives SrsRenderer, and 0x3002 or any
        // unknown code such as 0 gives MediaCodecSurfaceRenderer.
        switch (renderType) {
            case RENDER_TYPE_YUV:
                wlRender = new YuvGLRenderer(mWLMediaCallback);
                break;
            case RENDER_TYPE_SRS:
                wlRender = new SrsRenderer(mWLMediaCallback, gameId, this);
                break;
            case RENDER_TYPE_MEDIACODEC:
            default:
                wlRender = new MediaCodecSurfaceRenderer(mWLMediaCallback);
                break;
        }
        // GLSurfaceView accepts setRenderer only once and starts its GL thread here, so initRender
        // must not run twice on the same view.
        setRenderer(wlRender);
        // Frames are drawn only after requestRender, which is why onRender and setYUVData call it.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        wlRender.renderListener = this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onRender() {
        requestRender();
    }

    public int getRenderType() {
        return renderType;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        //窗口发送变化的后续处理
        MutableLiveData<Boolean> mouseShowLiveData = WellLinkMouseLiveData.sMouseShowLiveData;
        mouseShowLiveData.setValue(mouseShowLiveData.getValue());
    }

    /**
     * Expects "WIDTHxHEIGHT", for example "1280x720", which splits into 1280 and 720. A missing
     * "x", a non-numeric part or null input throws, and the exception is caught and logged under
     * the renderer's tag.
     */
    public void setDecodeResolution(String decodeResolution) {
        if (wlRender != null) {
            try {
                String[] resolution = decodeResolution.split("x");
                Point point = new Point(Integer.parseInt(resolution[0]), Integer.parseInt(resolution[1]));
            } catch (Exception e) {
                WLLog.e(wlRender.tag, "setDecodeResolution happen fail ", e);
            }
        } else {
            WLLog.e(TAG, "setDecodeResolution wlRender [" + wlRender + "] is not srsRender ");
        }
    }

    /**
     * Each renderer class keeps the callback in its own field: frameCallback for MediaCodec and
     * renderCallback for SRS. A YUV renderer ignores it.
     */
    public void setOnGLSurfaceCreateListener(FrameListener frameCallback) {
        if (wlRender != null) {
            if (wlRender instanceof MediaCodecSurfaceRenderer) {
                ((MediaCodecSurfaceRenderer) wlRender).frameCallback = frameCallback;
            }
            if (wlRender instanceof SrsRenderer) {
                ((SrsRenderer) wlRender).renderCallback = frameCallback;
            }
        }
    }

    /**
     * ByteBuffer.wrap shares the caller's arrays, so they must not be refilled before the frame is
     * drawn. Renderers that are not YUV ignore the call.
     */
    public void setYUVData(int width, int height, byte[] yBuffer, byte[] uBuffer, byte[] vBuffer) {
        if (wlRender != null) {
            if (wlRender instanceof YuvGLRenderer) {
                YuvGLRenderer renderer = (YuvGLRenderer) wlRender;
                renderer.width = width;
                renderer.height = height;
                renderer.yData = ByteBuffer.wrap(yBuffer);
                renderer.uData = ByteBuffer.wrap(uBuffer);
                renderer.vData = ByteBuffer.wrap(vBuffer);
                requestRender();
            }
        }
    }

    /**
     * 修改视频流渲染的配置参数
     */
    public void updateParams(SrsRenderParams renderParams) {
        // A null renderParams keeps the previous params. Otherwise the blur kernel is recomputed
        // from the new params at once.
        if (wlRender != null && wlRender instanceof SrsRenderer) {
            SrsRenderer renderer = (SrsRenderer) wlRender;
            if (renderParams != null) {
                renderer.renderParams = renderParams;
                WLLog.d(renderer.tag, "updateParams:" + GsonUtils.toJSONString(renderer.renderParams));
                renderer.computeBlurKernel();
            }
        } else {
            WLLog.e(TAG, "updateParams wlRender [" + wlRender + "] is not srsRender ");
        }
    }

    /**
     * 可在运行时启动/关闭 模糊算法
     */
    public void updateSRSRenderEnhance(int enhanceMode, int enhanceLevel) {
        // The level is matched against colorEnhances first. If no entry has that level, the
        // previously selected colorEnhance stays.
        if (wlRender != null && wlRender instanceof SrsRenderer) {
            SrsRenderer renderer = (SrsRenderer) wlRender;
            renderer.enhanceMode = enhanceMode;
            if (renderer.colorEnhances != null) {
                for (ColorEnhance colorEnhance : renderer.colorEnhances) {
                    if (colorEnhance.level == enhanceLevel) {
                        renderer.colorEnhance = colorEnhance;
                        break;
                    }
                }
            }
            // Mode 1 recomputes the blur kernel, and mode 2 is reset to 0. Mode 3 recomputes the
            // kernel and falls back to 1 without a color enhance, mode 4 falls back to 0 without
            // one, and other modes are stored unchanged.
            switch (enhanceMode) {
                case 1:
                    renderer.computeBlurKernel();
                    break;
                case 2:
                    WLLog.w(renderer.tag, "not support enhance 2!!!");
                    renderer.enhanceMode = 0;
                    break;
                case 3:
                    renderer.computeBlurKernel();
                    //不支持锐化 使用模糊代替
                    if (renderer.colorEnhances == null || renderer.colorEnhance == null) {
                        renderer.enhanceMode = 1;
                    }
                    break;
                case 4:
                    if (renderer.colorEnhances == null || renderer.colorEnhance == null) {
                        renderer.enhanceMode = 0;
                    }
                    break;
            }
            WLLog.d(renderer.tag, "setDoEnhance doEnhance:" + enhanceMode + "--colorEnhanceLevel:" + enhanceLevel + "--" + GsonUtils.toJSONString(renderer.colorEnhance) + "--" + GsonUtils.toJSONString(renderer.renderParams));
        } else {
            WLLog.e(TAG, "updateSRSRenderEnhance wlRender [" + wlRender + "] is not srsRender ");
        }
    }
}
