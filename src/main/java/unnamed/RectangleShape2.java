/*
 * Immutable description of an animated rectangle: its position, size and corner radius animatables
 * plus a hidden flag. For Lottie rendering, createRenderer wraps it in a RectangleContent bound to
 * the given drawable and layer, passing itself as the shape. The getters expose the constructor
 * arguments unchanged.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

/**
 * Data class for rectangle geometry animation.
 */
public class RectangleShape2 implements LayerRendererFactory {

  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableValue<PointF, PointF> size;
  public final AnimatableFloat cornerRadius;

  public final boolean hidden;

  public RectangleShape2(
      String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
      AnimatableFloat cornerRadius,
      boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  public AnimatableFloat getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatableValue<PointF, PointF> getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public Content createRenderer(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer) {
    // A new content object is created on every call; nothing is cached here.
    return new RectangleContent(lottieDrawable, layer, this);
  }

  @Override
  public String toString() {
    // Only position and size appear in the text. Name, corner radius and hidden are left out.
    return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
  }
}
