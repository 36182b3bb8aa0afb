/*
 * A keyframe of points that also holds a curved path from its start point to its end point, built
 * in the constructor from the source keyframe's control points and returned by getPath.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe2<PointF> {
  public final Keyframe2<PointF> keyframe;

  @Nullable public Path path;

  public PathKeyframe(LottieComposition composition, Keyframe2<PointF> keyframe) {
    super(
        composition,
        keyframe.startValue,
        keyframe.endValue,
        keyframe.interpolator,
        keyframe.xInterpolator,
        keyframe.yInterpolator,
        keyframe.startFrame,
        keyframe.endFrame);
    this.keyframe = keyframe;
    buildPath();
  }

  /**
   * Builds the curve between the start and end points. Nothing is built when either point is
   * missing or both points are equal.
   */
  public void buildPath() {
    // PointF.equals(x, y) compares coordinates, so identical start and end points count as no
    // movement.
    boolean endValueEqualsStartValue = this.endValue != null && this.startValue != null
        && ((PointF) this.startValue).equals(((PointF) this.endValue).x, (((PointF) this.endValue).y));
    // On an early return path is left as it was, so after construction it stays null.
    if (this.startValue == null || this.endValue == null || endValueEqualsStartValue) {
      return;
    }
    PointF startPoint = (PointF) this.startValue;
    PointF endPoint = (PointF) this.endValue;
    path = PathUtils.createPath(
        startPoint, endPoint, keyframe.pathCp1, keyframe.pathCp2);
  }

  @Nullable
  public Path getPath() {
    return path;
  }
}
