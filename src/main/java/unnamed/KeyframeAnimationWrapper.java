/*
 * Keyframe animation over ScaleXY values; createAnimation builds a ShapeKeyframe from the stored
 * keyframes.
 */
package unnamed;

import java.util.List;

public class KeyframeAnimationWrapper extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {

    public KeyframeAnimationWrapper(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ShapeKeyframe(keyframes);
    }
}
