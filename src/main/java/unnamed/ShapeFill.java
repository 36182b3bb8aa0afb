/*
 * Immutable description of a shape fill: a name, an enabled flag, the path fill type, an optional
 * animated color and opacity, and a hidden flag. createRenderer builds a FillContent for the given
 * drawable and layer and passes this object in, so the renderer reads its fill settings from here.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements LayerRendererFactory {
  public final Path.FillType fillType;
  public final String name;
  /**
   * color and opacity may be null, so readers must check them before use.
   */
  @Nullable public final IntegerKeyframeAnimation color;
  @Nullable public final AnimatableOpacity opacity;
  public final boolean hidden;
  public final boolean fillEnabled;

  public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable IntegerKeyframeAnimation color,
      @Nullable AnimatableOpacity opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  @Override public Content createRenderer(LottieDrawable drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    return "ShapeFill{color=" + ", fillEnabled=" + fillEnabled + '}';
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable public IntegerKeyframeAnimation getColor() {
    return color;
  }

  @Nullable public AnimatableOpacity getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }
}
