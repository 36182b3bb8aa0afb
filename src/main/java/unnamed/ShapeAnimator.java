/*
 * Turns keyframed ShapeData into a Path for animation. A single ShapeData and a single Path are
 * reused for every call, so the returned Path is overwritten by the next interpolate. After
 * blending the start and end shapes by keyframe progress, the optional modifiers transform the
 * shape before it becomes a path.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeAnimator extends Animation2<ShapeData, Path> {

  public final ShapeData tempShape = new ShapeData();
  public final Path path = new Path();
  public List<Transformer> modifiers;

  public ShapeAnimator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  public void setModifiers(@Nullable List<Transformer> modifiers) {
    this.modifiers = modifiers;
  }

  @Override
  public Path interpolate(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    ShapeData shapeData = keyframe.startValue;
    ShapeData endShapeData = keyframe.endValue;

    tempShape.interpolateBetween(shapeData, endShapeData, keyframeProgress);
    ShapeData interpolatedShapeData = tempShape;
    if (modifiers != null) {
      // Modifiers run from last to first, each taking the previous output, so with modifiers [A,
      // B] the result is A(B(shape)).
      for (int i = modifiers.size() - 1; i >= 0; i--) {
        interpolatedShapeData = modifiers.get(i).transform(interpolatedShapeData);
      }
    }

    MathUtils.toPath(interpolatedShapeData, path);
    return path;
  }
}
