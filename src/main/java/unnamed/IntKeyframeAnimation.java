/*
 * Produces integer values for a keyframe animation. interpolate throws if either end value is
 * missing, lets a non-null result from the value callback win, and otherwise blends the start and
 * end values with GammaEvaluator. interpolateCurrent applies this to the current keyframe, and
 * getValue boxes the same result for the generic base class.
 */
package unnamed;

import java.util.List;

public class IntKeyframeAnimation extends KeyframeAnimation<Integer> {
    public IntKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int interpolateCurrent() {
        return interpolate(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public int interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (this.valueCallback != null) {
            Integer val = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (val != null) {
                return val.intValue();
            }
        }
        // Progress is clamped first, so 1.3 becomes 1.0 and -0.2 becomes 0.0 before GammaEvaluator
        // sees it.
        return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return Integer.valueOf(interpolate(keyframe, keyframeProgress));
    }
}
