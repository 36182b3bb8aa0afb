/*
 * Draws a stroke painted with a linear or radial gradient whose colors, start point and end point
 * come from three animations registered on the layer. Each draw picks a shader by gradientType,
 * looks it up in a per-type cache keyed by the rounded progress of all three animations, and
 * builds and stores a new one on a miss. A GRADIENT_COLOR value callback can replace the animated
 * colors through colorFilterAnimation, and every animation reports to this object as its update
 * listener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientFillContent extends BaseStrokeContent {
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  public final RectF boundsRect = new RectF();
  public final GradientType gradientType;
  /**
   * Quantizes animation progress for the cache key: the value from drawable.F().d() divided by 32
   * and truncated, so a value of 320 gives 10 steps.
   */
  public final int cacheSteps;
  public final String name;
  public final Animation2<GradientColors, GradientColors> gradientColorAnimation;
  public final Animation2<PointF, PointF> startPointAnimation;
  public final Animation2<PointF, PointF> endPointAnimation;
  public final boolean hidden;

  @Nullable public ValueCallbackAdapter colorFilterAnimation;

  public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientStroke fill) {
    super(drawable, layer, fill.b().toPaintCap(), fill.g().toPaintJoin(),
        fill.i(), fill.k(), fill.m(), fill.h(), fill.c());
    this.name = fill.j();
    this.gradientType = fill.f();
    this.hidden = fill.n();
    cacheSteps = (int) (drawable.F().d() / 32f);

    gradientColorAnimation = fill.e().createAnimation();
    gradientColorAnimation.addUpdateListener(this);
    layer.i(gradientColorAnimation);

    startPointAnimation = fill.l().createAnimation();
    startPointAnimation.addUpdateListener(this);
    layer.i(startPointAnimation);

    endPointAnimation = fill.d().createAnimation();
    endPointAnimation.addUpdateListener(this);
    layer.i(endPointAnimation);
  }

  /**
   * Only GRADIENT_COLOR is handled here. The previous adapter is removed from the layer first so a
   * replaced or cleared callback no longer drives updates, and a null callback leaves the animated
   * colors in use.
   */
  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.GRADIENT_COLOR) {
      if (colorFilterAnimation != null) {
        layer.G(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAdapter(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.i(colorFilterAnimation);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    drawBounds(boundsRect, parentMatrix, false);

    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      shader = getLinearGradient();
    } else {
      shader = getRadialGradient();
    }
    // The gradient coordinates are in content space, so the parent matrix becomes the shader's
    // local matrix before the base class draws with this paint.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);
    super.drawContent(canvas, parentMatrix, parentAlpha);
  }

  /**
   * When a color callback is set, its Integer array replaces the stop colors: they are copied in
   * place when the lengths match, otherwise into a new array of the callback's length.
   */
  public final int[] applyDynamicColors(int[] gradientColors) {
    if (colorFilterAnimation != null) {
      Integer[] dynamicColors = (Integer[]) colorFilterAnimation.getValue();
      if (gradientColors.length == dynamicColors.length) {
        for (int i = 0; i < gradientColors.length; i++) {
          gradientColors[i] = dynamicColors[i];
        }
      } else {
        gradientColors = new int[dynamicColors.length];
        for (int i = 0; i < dynamicColors.length; i++) {
          gradientColors[i] = dynamicColors[i];
        }
      }
    }
    return gradientColors;
  }

  /**
   * Each animation's progress in 0..1 is scaled by cacheSteps and rounded, and every nonzero part
   * multiplies the hash by 31 and by itself; with cacheSteps 10 and progresses 0.5, 0 and 0.2 the
   * key is 17*31*5*31*2 = 163370.
   */
  public final int getCacheKey() {
    int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
    int colorProgress = Math.round(gradientColorAnimation.getProgress() * cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }
  
  /**
   * Returns the cached shader for the current key; on a miss it builds one from the current start
   * and end points and color stops, clamped beyond the ends, and caches it under that key.
   */
  public final LinearGradient getLinearGradient() {
    int gradientHash = getCacheKey();
    LinearGradient gradient = linearGradientCache.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColors gradientColorStops = gradientColorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientColorStops.getColors());
    float[] positions = gradientColorStops.getPositions();
    gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
        positions, Shader.TileMode.CLAMP);
    linearGradientCache.put(gradientHash, gradient);
    return gradient;
  }

  public final RadialGradient getRadialGradient() {
    int gradientHash = getCacheKey();
    RadialGradient gradient = radialGradientCache.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColors gradientColorStops = gradientColorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientColorStops.getColors());
    float[] positions = gradientColorStops.getPositions();
    float x0 = startPoint.x;
    float y0 = startPoint.y;
    float x1 = endPoint.x;
    float y1 = endPoint.y;
    // The radius is the distance from the start point to the end point, so a start of (0,0) and an
    // end of (3,4) give a circle of radius 5 centered at the start.
    float r = (float) Math.hypot(x1 - x0, y1 - y0);
    gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
    radialGradientCache.put(gradientHash, gradient);
    return gradient;
  }
}
