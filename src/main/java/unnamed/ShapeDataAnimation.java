/*
 * Interpolates gradient colors between keyframes into one GradientColors object, sized by the
 * color count of the first keyframe's b value, or 0 if that is null. Every getValue call returns
 * this same instance with updated contents.
 */
package unnamed;

import java.util.List;

public class ShapeDataAnimation extends BaseKeyframeAnimation2<GradientColors> {
    public final GradientColors reusableShape;

    public ShapeDataAnimation(List<g40<GradientColors>> keyframes) {
        super(keyframes);
        GradientColors shapeData = keyframes.get(0).b;
        int numPoints = shapeData != null ? shapeData.getColorCount() : 0;
        reusableShape = new GradientColors(new float[numPoints], new int[numPoints]);
    }

    @Override
    public GradientColors getValue(g40<GradientColors> keyframe, float keyframeProgress) {
        // Blends the keyframe's b and c values at the given progress into the shared object.
        reusableShape.lerp(keyframe.b, keyframe.c, keyframeProgress);
        return reusableShape;
    }
}
