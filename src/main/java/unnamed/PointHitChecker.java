/*
 * Asks the owning decoder's codec wrapper whether the current frame size is supported, returning a
 * three-state Boolean where null means no answer could be given.
 */
package unnamed;

import android.graphics.Point;

public final class PointHitChecker {
    public final BaseVideoDecoder owner;

    public PointHitChecker(BaseVideoDecoder baseVideoDecoder) {
        this.owner = baseVideoDecoder;
    }


    public final Boolean hitTest() {
        if (this.owner.codecWrapper == null) {
            return null;
        }
        // Prefers the video size from TouchPointProvider and falls back to its source point only
        // when that value is unset.
        Point point = (Point) TouchPointProvider.videoSizeLiveData.getValue();
        if (point == null) {
            point = (Point) TouchPointProvider.srcPoint.getValue();
        }
        if (point == null) {
            return null;
        }
        try {
            return this.owner.codecWrapper.isFrameSizeSupported(point);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
            return null;
        }
    }
}
