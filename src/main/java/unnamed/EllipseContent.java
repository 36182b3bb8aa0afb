/*
 * Builds and caches the outline path of an animated ellipse for a Lottie layer. The size and
 * position animations are added to the layer and report changes back here, which clears the cached
 * path and asks the drawable to redraw. getPath then rebuilds the ellipse from four cubic curves
 * around the origin, moves it to the current position, and applies the simultaneous trim paths
 * collected by setContents. Value callbacks can replace the size and position animations' values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements HasPath, Animation2.AnimationListener, KeyPathTarget {
    public final String name;
    public final LottieDrawable drawable;
    public final Animation2<?, PointF> sizeAnimation;
    public final Animation2<?, PointF> positionAnimation;
    public final RectangleShape ellipseData;

    /**
     * True while path still matches the current animation values; invalidatePath clears it.
     */
    public boolean cached;
    public final Path path = new Path();
    /**
     * Holds only SIMULTANEOUSLY trim paths taken from earlier contents, applied at the end of
     * getPath.
     */
    public final PathCommandList trimPaths = new PathCommandList();

    public EllipseContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, RectangleShape ellipseData) {
        this.name = ellipseData.getName();
        this.drawable = drawable;
        sizeAnimation = ellipseData.getSize().createAnimation();
        positionAnimation = ellipseData.getPosition().createAnimation();
        this.ellipseData = ellipseData;

        layer.i(sizeAnimation);
        layer.i(positionAnimation);

        // A change in either animation calls onValueChanged and so drops the cached path.
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this one are examined. This object also listens to each trim path
        // it collects, so a trim change drops the cache too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof PathElement) {
                PathElement trimPath = (PathElement) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addCommand((PathElement) content);
                    trimPath.addListener(this);
                }
            }
        }
    }

    public final void invalidatePath() {
        cached = false;
        drawable.invalidateSelf();
    }


    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Properties other than ellipse size and position are ignored; the callback is cast to the
        // PointF type of the matching animation.
        if (property == LottieProperty.ELLIPSE_SIZE) {
            sizeAnimation.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((ValueCallback2<PointF>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPathSegment keyPath, int depth, List<KeyPathSegment> accumulator, KeyPathSegment currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (cached) {
            return path;
        }
        path.reset();
        // A hidden ellipse is cached as an empty path, so later calls skip the rebuild until a
        // value changes.
        if (ellipseData.isHidden()) {
            cached = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();
        // A 100 x 60 size gives half sizes 50 and 30, and so control offsets of about 27.61 and
        // 16.57.
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // Control point offset that approximates a quarter circle with a cubic Bezier curve
        float controlPointOffsetX = halfWidth * 0.55228F;
        float controlPointOffsetY = 0.55228F * halfHeight;
        path.reset();
        // Both branches start at the top point. The reversed one passes the left side first, and
        // the other passes the right side first.
        if (ellipseData.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - controlPointOffsetX, -halfHeight, -halfWidth, 0 - controlPointOffsetY,
                    -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + controlPointOffsetY, 0 - controlPointOffsetX, halfHeight,
                    0, halfHeight);
            path.cubicTo(0 + controlPointOffsetX, halfHeight, halfWidth, 0 + controlPointOffsetY,
                    halfWidth, 0);
            path.cubicTo(halfWidth, 0 - controlPointOffsetY, 0 + controlPointOffsetX, -halfHeight,
                    0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + controlPointOffsetX, -halfHeight, halfWidth, 0 - controlPointOffsetY,
                    halfWidth, 0);
            path.cubicTo(halfWidth, 0 + controlPointOffsetY, 0 + controlPointOffsetX, halfHeight, 0,
                    halfHeight);
            path.cubicTo(0 - controlPointOffsetX, halfHeight, -halfWidth, 0 + controlPointOffsetY,
                    -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - controlPointOffsetY, 0 - controlPointOffsetX, -halfHeight,
                    0, -halfHeight);
        }
        PointF position = positionAnimation.getValue();
        // The shape is built around (0, 0) and then shifted as a whole to the animated position.
        path.offset(position.x, position.y);
        path.close();
        // Trimming runs on the closed, positioned outline, and only then is the result marked as
        // cached.
        trimPaths.applyTo(path);
        cached = true;
        return path;
    }
}
