/*
 * Animatable point value backed by keyframes; it counts as static only when it holds exactly one
 * keyframe and that keyframe is static. createAnimation picks a point animation when the first
 * keyframe is static and a path animation otherwise. An empty list throws at get(0).
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PathKeyframeSet implements AnimatableValue<PointF, PointF> {

    public final List<Keyframe<PointF>> keyframes;

    public PathKeyframeSet(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseAnimation<PointF, PointF> createAnimation() {
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }
        return new PathKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }


}
