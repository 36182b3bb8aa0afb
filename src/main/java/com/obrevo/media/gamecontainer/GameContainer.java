/*
 * Base for the objects that supply a rendering Surface for streamed video and translate screen
 * touches into coordinates on the video frame. Subclasses wrap a GL view, a SurfaceView, a bare
 * Surface or a SurfaceTexture and report the surface lifecycle through Callback. The touch scale
 * is the view size divided by a base size, taken from the server video size, else the stream size,
 * else 1280 by 720. getTouchPoint divides touch offsets by that scale, and setVideoScreenMode
 * resizes and centres the view to a fixed aspect ratio before recomputing the scale.
 */
package com.obrevo.media.gamecontainer;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrevo.media.entity.GetTouchLocationEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public abstract class GameContainer {

    public String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(getClass().getSimpleName());
    public Callback mCallback;
    /**
     * Stream size from setCloudVideoStreamSize; used as the scale base only when the server size
     * is not set.
     */
    public int streamVideoWidth;
    public int streamVideoHeight;
    /**
     * Set through updateServerVideoSize and preferred over the stream size as the touch scale
     * base.
     */
    public int serverVideoWidth;
    public int serverVideoHeight;
    /**
     * Filled by the subclasses' layout listeners and used when the server size changes;
     * getTouchPoint reads the live view size instead.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * View pixels per video pixel on each axis; a zero or negative value makes getTouchPoint
     * reject the touch.
     */
    private PointF touchScalePointF = new PointF(0, 0);
    /**
     * One instance is reused and returned by every getTouchPoint call, so callers must read or
     * copy it before the next call.
     */
    private PointF touchPointF = new PointF(-1, -1);

    /**
     * <p>
     * 得到点击位置在原始视频帧分辨率上的坐标, 如果点击位置超出了显示的范围, 返回(-1, -1)
     *
     * @param getTouchLocationEnum 点击点在渲染View中对应范围计算选项，一般情况请使用{@link GetTouchLocationEnum#default_get}
     * @param touchX x坐标
     * @param touchY y坐标
     * @return 点击的坐标，如果返回值小于0，表示无效
     * </p>
     */
    public PointF getTouchPoint(GetTouchLocationEnum getTouchLocationEnum, float touchX, float touchY) {
        touchPointF.set(-1.0f, -1.0f);
        View view = getView();
        if(view == null) {
            return touchPointF;
        }
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if(viewHeight <= 0 || viewWidth <= 0) {
            return touchPointF;
        }
        // Recomputed on each touch from the live view size, so a resize or a changed base size
        // takes effect at once.
        initTouchScale(viewWidth, viewHeight);

        if(touchScalePointF.x <= 0.0f || touchScalePointF.y <= 0.0f) {
            return touchPointF;
        }

        // These modes skip the bounds check and do not subtract the view's screen position, so
        // touchX and touchY are divided as given.
        if(getTouchLocationEnum == GetTouchLocationEnum.inMultiWindowMod || getTouchLocationEnum == GetTouchLocationEnum.noOptimization) {
            touchPointF.set((touchX) / touchScalePointF.x, (touchY ) / touchScalePointF.y);
            return touchPointF;
        }

        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // Despite the names, these hold the left and top of the visible part in view coordinates,
        // which serve as lower bounds below.
        int maxX = rect.left;
        int maxY = rect.top;

        //得到view所在屏幕坐标
        int locations[] = new int[2];
        view.getLocationOnScreen(locations);
        int locationX = locations[0];
        int locationY = locations[1];

        if (touchX < maxX + locationX || touchY < maxY + locationY) {
            return touchPointF;
        }

        // The upper bound uses the full view size, so a touch over a clipped right or bottom part
        // still passes.
        if (touchX > viewWidth + locationX || touchY > viewHeight + locationY) {
            return touchPointF;
        }

        // Example: a 1920x1080 view at screen (0,0) over a 1280x720 server video gives a scale of
        // 1.5 on both axes, so a touch at (960,540) maps to (640,360).
        touchPointF.set((touchX - locationX) / touchScalePointF.x, (touchY - locationY) / touchScalePointF.y);

        return touchPointF;
    }

    /**
     * Falls back from the server size to the stream size to 720; a pair is used only when both its
     * sides are positive, so width and height always come from the same source.
     */
    public int getTouchScaleBaseHeight() {
        if(serverVideoWidth > 0 && serverVideoHeight > 0) {
            return serverVideoHeight;
        }
        if(streamVideoWidth > 0 && streamVideoHeight > 0) {
            return streamVideoHeight;
        }
        WLLog.w(TAG, "serverVideo widthheight android codecVideo widthheight is all zero!! will use 720");
        return 720;
    }

    /**
     * Same fallback order as the height, ending at 1280.
     */
    public int getTouchScaleBaseWidth() {
        if(serverVideoWidth > 0 && serverVideoHeight > 0) {
            return serverVideoWidth;
        }
        if(streamVideoWidth > 0 && streamVideoHeight > 0) {
            return streamVideoWidth;
        }
        WLLog.w(TAG, "serverVideo widthheight android codecVideo widthheight is all zero!! will use 1280");
        return 1280;
    }

    /**
     * Returns the live object, which changes whenever initTouchScale runs again.
     */
    public PointF getTouchScalePoint() {
        return touchScalePointF;
    }

    public void initTouchScale(int viewWidth, int viewHeight) {
        // Both base getters return a positive value, so these divisions never divide by zero.
        touchScalePointF.x = viewWidth * 1.0f / getTouchScaleBaseWidth();
        touchScalePointF.y = viewHeight * 1.0f / getTouchScaleBaseHeight();
    }

    public void removeCallback() {
        mCallback = null;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setCloudVideoStreamSize(int streamVideoWidth, int streamVideoHeight) {
        this.streamVideoWidth = streamVideoWidth;
        this.streamVideoHeight = streamVideoHeight;
    }

    /**
     * 设置视频模式
     */
    public void setVideoScreenMode(int videoScreenMode) {
        // Without a view, as in the bare Surface and SurfaceTexture containers, nothing is
        // resized.
        View view = getView();
        if (view == null) {
            return;
        }
        //根据videoModePix调整view
        int vWidth = view.getWidth();
        int vHeight = view.getHeight();
        int width = 0;
        int height = 0;
        switch (videoScreenMode) {
            // Mode 0 fills the view, mode 1 fits 16:9 and mode 2 fits 4:3 inside it; any other
            // value leaves width and height at 0.
            case 0:
                //全屏
                width = vWidth;
                height = vHeight;
                break;
            case 1:
                if (vWidth > vHeight) {
                    //横屏
                    int fittedWidth = vHeight / 9 * 16;
                    if (fittedWidth > vWidth) {
                        width = vWidth;
                        height = vWidth / 16 * 9;
                    } else {
                        width = fittedWidth;
                        height = vHeight;
                    }
                } else {
                    //竖屏
                    int fittedHeight = vWidth / 9 * 16;
                    // In portrait the 16 side runs vertically; if 16/9 of the width does not fit,
                    // the height is kept and the width shrinks instead.
                    if (fittedHeight > vHeight) {
                        width = vHeight / 16 * 9;
                        height = vHeight;
                    } else {
                        width = vWidth;
                        height = fittedHeight;
                    }
                }
                break;
            case 2:
                if (vWidth > vHeight) {
                    //横屏
                    int fittedWidth = vHeight / 3 * 4;
                    if (fittedWidth > vWidth) {
                        width = vWidth;
                        height = vWidth / 4 * 3;
                    } else {
                        width = fittedWidth;
                        height = vHeight;
                    }
                } else {
                    //竖屏
                    int fittedHeight = vWidth / 3 * 4;
                    if (fittedHeight > vHeight) {
                        width = vHeight / 4 * 3;
                        height = vHeight;
                    } else {
                        width = vWidth;
                        height = fittedHeight;
                    }
                }
                break;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        // Centring is applied for these three parent types; any other LayoutParams keeps only the
        // new size.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)layoutParams).gravity = Gravity.CENTER;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)layoutParams).gravity = Gravity.CENTER;
        }
        view.setLayoutParams(layoutParams);

        // The scale is taken from the requested size at once rather than after layout applies it.
        initTouchScale(width, height);
    }

    /**
     * 直接设置服务端视频宽高，更新本地处理和渲染
     * @param serverVideoWidth 宽
     * @param serverVideoHeight 高
     */
    public boolean updateServerVideoSize(int serverVideoWidth, int serverVideoHeight) {
        // Reports whether either side changed; the new values are stored either way, so subclasses
        // can recompute the scale only on a real change.
        boolean update = this.serverVideoWidth != serverVideoWidth || this.serverVideoHeight != serverVideoHeight;
        this.serverVideoWidth = serverVideoWidth;
        this.serverVideoHeight = serverVideoHeight;
        return update;
    }


    /**
     * Surface lifecycle events a container reports: created, changed with the surface to render
     * into, and destroyed.
     */
    public interface Callback {
        void onZennoRioContainerCreated();

        void onZennoRioContainerChanged(Surface surface);

        void onZennoRioContainerDestroyed();
    }

    /**
     * May return null, in which case touch mapping yields (-1,-1) and screen modes are ignored.
     */
    public abstract View getView();
    public abstract Surface getSurface();
    public abstract void onPause();
    public abstract void onResume();
    public abstract void release();
}
