/*
 * Moves a point along each keyframe's path: progress within the keyframe becomes a distance along
 * the path, and a PathMeasure returns the position there. A value callback that returns non-null
 * overrides this, and a keyframe with no path yields its start value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation2<PointF> {
    /**
     * One PointF is reused, so every returned point is the same object and is overwritten by the
     * next call.
     */
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe pathMeasureKeyframe;

    public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();
        if (path == null) {
            return keyframe.startValue;
        }

        if (this.valueCallback != null) {
            //noinspection ConstantConditions
            PointF value = this.valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }

        // The path is measured again only when the keyframe changes.
        if (pathMeasureKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            pathMeasureKeyframe = pathKeyframe;
        }

        float pathLength = pathMeasure.getLength();

        // With a path length of 200 and progress 0.25, the point lies 50 units along the path; the
        // tangent is not requested.
        pathMeasure.getPosTan(keyframeProgress * pathLength, position, null);
        point.set(position[0], position[1]);
        return this.point;
    }
}
