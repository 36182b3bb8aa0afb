/*
 * Interpolates a PointF between a keyframe's start and end points. When e is set and returns a
 * non-null result, that result is used instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation2<PointF> {
  public final PointF point = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    // Passing the same progress for the linear, x and y arguments moves both axes at one rate.
    return getValueInternal(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override public PointF getValueInternal(
      Keyframe<PointF> keyframe, float linearKeyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    if (keyframe.b == null || keyframe.c == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startPoint = keyframe.b;
    PointF endPoint = keyframe.c;
    if (e != null) {
      PointF result = e.b(keyframe.g, keyframe.h, startPoint, endPoint,
          linearKeyframeProgress, e(), f());
      if (result != null) {
        return result;
      }
    }

    // Example: a start of (0,0), an end of (10,20), an x progress of 0.5 and a y progress of 0.25
    // give (5,5).
    point.set(
        startPoint.x + (xKeyframeProgress * (endPoint.x - startPoint.x)),
        startPoint.y + (yKeyframeProgress * (endPoint.y - startPoint.y)));
    // This branch always returns the shared point field, so a caller that keeps the result sees it
    // change at the next evaluation.
    return point;
  }
}
