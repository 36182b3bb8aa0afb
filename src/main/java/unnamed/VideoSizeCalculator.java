package unnamed;

import android.graphics.Point;
import android.media.MediaFormat;

/**
 * Works out the visible video size of a decoder output format: the crop rectangle when the format
 * has one, else its width and height.
 */
public final class VideoSizeCalculator {

    public final Point resolve(MediaFormat format) {
        return getVideoSize(format);
    }

    public final Point getVideoSize(MediaFormat format) {
        if (format == null) {
            return new Point(0, 0);
        }
        int width = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
        int height = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
        if (format.containsKey("crop-left") && format.containsKey("crop-right")
                && format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
            width = format.getInteger("crop-right") - format.getInteger("crop-left") + 1;
            height = format.getInteger("crop-bottom") - format.getInteger("crop-top") + 1;
        }
        return new Point(width, height);
    }
}
