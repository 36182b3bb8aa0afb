/*
 * Base for video render views that maps touch positions onto the remote video's pixel space.
 * Subclasses supply the view and handle attach, detach and release. Callers record the codec size
 * with setCodecSize and the server size with updateServerSize. mapTouchPoint calls computeScale to
 * get per-axis view-to-video ratios, then divides the touch position by them. Results go into one
 * reused PointF, where (-1, -1) means the point could not be mapped.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public abstract class VideoRenderer {

    /**
     * View pixels per video pixel on each axis, rewritten by every computeScale call.
     */
    public final PointF scaleFactor = new PointF(0.0f, 0.0f);
    /**
     * Shared result object: each mapTouchPoint call overwrites it, so callers must copy the values
     * before the next call.
     */
    public final PointF mappedPoint = new PointF(-1.0f, -1.0f);
    public ContainerEventListener renderer;
    public int codecWidth;
    public int codecHeight;
    public int displayWidth;
    public int displayHeight;
    public int serverWidth;
    public int serverHeight;
    public final String logTag =
            WLCGTAGUtils.INSTANCE.buildMediaLogTAG(this.getClass().getSimpleName());

    public abstract View getView();

    public abstract void bindSurface(VideoGameController videoGameController);

    public abstract void release();

    public final void setCodecSize(int codecWidth, int codecHeight) {
        this.codecWidth = codecWidth;
        this.codecHeight = codecHeight;
    }

    /**
     * Returns true when either dimension differs and stores the new size either way; reporting
     * 1920x1080 twice returns true, then false.
     */
    public boolean updateServerSize(int incomingWidth, int incomingHeight) {
        boolean changed = (serverWidth != incomingWidth || serverHeight != incomingHeight);
        serverWidth = incomingWidth;
        serverHeight = incomingHeight;
        return changed;
    }

    public abstract void attach();

    public abstract void detach();

    public final PointF mapTouchPoint(
            int inputDeviceSource, float rawTouchX, float rawTouchY) {
        // Reset first so every early return yields (-1, -1).
        mappedPoint.set(-1.0f, -1.0f);
        View container = getView();
        if (container == null) return mappedPoint;
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // A view with no size yet cannot be scaled against.
        if (containerHeight <= 0 || containerWidth <= 0) return mappedPoint;
        computeScale(containerWidth, containerHeight);
        if (scaleFactor.x <= 0.0f || scaleFactor.y <= 0.0f) return mappedPoint;

        // sources 2 and 3 are already relative to the view
        if (inputDeviceSource == 2 || inputDeviceSource == 3) {
            // Example: view 1920 wide over a 1280-wide video gives scale 1.5, so x 300 maps to
            // 200.
            mappedPoint.set(rawTouchX / scaleFactor.x, rawTouchY / scaleFactor.y);
            return mappedPoint;
        }

        // Other sources give screen coordinates, so the view's on-screen position is subtracted.
        Rect visible = new Rect();
        container.getLocalVisibleRect(visible);
        int visLeft = visible.left, visTop = visible.top;
        int[] loc = new int[2];
        container.getLocationOnScreen(loc);
        int offX = loc[0], offY = loc[1];

        // Points before the visible region's start (shifted by the screen position) or past the
        // view's full size are rejected.
        if (rawTouchX < visLeft + offX || rawTouchY < visTop + offY)
            return mappedPoint;
        if (rawTouchX > containerWidth + offX || rawTouchY > containerHeight + offY)
            return mappedPoint;

        // Example: view at screen (0, 100) with scale 1.5 on both axes maps a touch at (300, 250)
        // to (200, 100).
        mappedPoint.set(
                (rawTouchX - offX) / scaleFactor.x,
                (rawTouchY - offY) / scaleFactor.y
        );
        return mappedPoint;
    }

    // TV models scale against the server size, others against the codec size;
    // an unknown model tries the server size first, then the codec size.
    public final void computeScale(int width, int height) {

        // Example: a view 1920 wide with server size 1280x720 gives scaleFactor.x 1.5.
        float localWidth = width * 1.0f;
        Boolean modelIsTv = WLCGDeviceUtil.INSTANCE.getModelIsTv();
        int widthTmp;
        // A size counts as usable only when both its dimensions are positive, so a server size of
        // 1280x0 falls through to the codec size.
        if (modelIsTv == null) {
            int serverWidth = this.serverWidth;
            int serverHeight = this.serverHeight;
            if (serverWidth <= 0 || serverHeight <= 0) {
                int codecWidth = this.codecWidth;
                int codecHeight = this.codecHeight;
                if (codecWidth <= 0 || codecHeight <= 0) {
                    WLLog.w(this.logTag,
                            "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                    + "will use 1280");
                    // With no usable size, a view 1920 wide gets scaleFactor.x 1920 / 1280 = 1.5.
                    widthTmp = 1280;
                    this.scaleFactor.x = localWidth / (float) widthTmp;
                } else {
                    this.scaleFactor.x = localWidth / (float) codecWidth;
                }
            } else {
                this.scaleFactor.x = localWidth / (float) serverWidth;
            }
        } else if (modelIsTv) {
            int serverWidth = this.serverWidth;
            int serverHeight = this.serverHeight;
            if (serverWidth <= 0 || serverHeight <= 0) {
                widthTmp = 1280;
                WLLog.w(this.logTag,
                        "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                + "will use 1280");
                this.scaleFactor.x = localWidth / (float) widthTmp;
            } else {
                this.scaleFactor.x = localWidth / (float) serverWidth;
            }
        } else {
            // Non-TV models read only the codec size and ignore the server size.
            int codecWidth = this.codecWidth;
            int codecHeight = this.codecHeight;
            if (codecWidth <= 0 || codecHeight <= 0) {
                widthTmp = 1280;
                WLLog.w(this.logTag,
                        "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                + "will use 1280");
                this.scaleFactor.x = localWidth / (float) widthTmp;
            } else {
                this.scaleFactor.x = localWidth / (float) codecWidth;
            }
        }

        // Height follows the same source choice with a 720 fallback; the model flag is read again
        // here rather than reused from the width step.
        float localHeight = height * 1.0f;
        Boolean modelIsTv1 = WLCGDeviceUtil.INSTANCE.getModelIsTv();
        int heightTmp;
        if (modelIsTv1 == null) {
            int serverWidth1 = this.serverWidth;
            int serverHeight1 = this.serverHeight;
            if (serverWidth1 > 0 && serverHeight1 > 0) {
                heightTmp = this.serverHeight;
                this.scaleFactor.y = localHeight / (float) heightTmp;
            } else {
                int codecWidth1 = this.codecWidth;
                int codecHeight1 = this.codecHeight;
                if (codecWidth1 <= 0 || codecHeight1 <= 0) {
                    // Example: a view 1080 tall with the 720 fallback gives scaleFactor.y 1.5.
                    heightTmp = 720;
                    WLLog.w(this.logTag,
                            "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                    + "will use 720");
                    this.scaleFactor.y = localHeight / (float) heightTmp;
                } else {
                    this.scaleFactor.y = localHeight / (float) codecHeight1;
                }
            }
        } else if (modelIsTv1) {
            int serverWidth1 = this.serverWidth;
            int serverHeight1 = this.serverHeight;
            if (serverWidth1 > 0 && serverHeight1 > 0) {
                heightTmp = this.serverHeight;
                this.scaleFactor.y = localHeight / (float) heightTmp;
            } else {
                heightTmp = 720;
                WLLog.w(this.logTag,
                        "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                + "will use 720");
                this.scaleFactor.y = localHeight / (float) heightTmp;

            }
        } else {
            int codecWidth1 = this.codecWidth;
            int codecHeight1 = this.codecHeight;
            if (codecWidth1 <= 0 || codecHeight1 <= 0) {
                heightTmp = 720;
                WLLog.w(this.logTag,
                        "serverVideo widthheight android codecVideo widthheight is all zero!! "
                                + "will use 720");
                this.scaleFactor.y = localHeight / (float) heightTmp;
            } else {
                this.scaleFactor.y = localHeight / (float) codecHeight1;
            }
        }
    }
}
