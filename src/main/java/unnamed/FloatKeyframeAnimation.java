/*
 * Float keyframe animation. The value at a given progress comes from the value callback e if it
 * returns non-null; otherwise it comes from ae0.i applied to the keyframe's f(), c() and the
 * progress.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends h40<Float> {
    public FloatKeyframeAnimation(List<g40<Float>> list) {
        super(list);
    }

    /**
     * Evaluates using the keyframe from b() and the progress from d().
     */
    public float p() {
        return q(b(), d());
    }

    public float q(g40<Float> keyframe, float progress) {
        float result;
        // The keyframe's b and c must both be non-null, even when the value callback would supply
        // the result.
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        f80<Float> valueCallback = this.e;
        if (valueCallback != null) {
            Float value = valueCallback.b(keyframe.g, keyframe.h, keyframe.b, keyframe.c, progress, e(), f());
            if (value != null) {
                return value.floatValue();
            }
        }
        result = ae0.i(keyframe.f(), keyframe.c(), progress);
        return result;
    }

    @Override
    public Float i(g40<Float> keyframe, float progress) {
        return q(keyframe, progress);
    }
}
