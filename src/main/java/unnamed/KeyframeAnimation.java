/*
 * Keyframe animation over GradientColors whose value callback is a ShapeDataAnimation built over
 * the same keyframe list given to the base constructor.
 */
package unnamed;

import java.util.List;

public class KeyframeAnimation extends BaseKeyframeAnimation<GradientColors, GradientColors> {
    public KeyframeAnimation(List<Keyframe<GradientColors>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimation<GradientColors, GradientColors> createValueCallback() {
        return new ShapeDataAnimation(keyframes);
    }
}
