/*
 * Model with final fields holding a name, two AnimatableFloat values, an AnimatableTransform and a
 * hidden flag, each exposed through a getter. createRenderer turns it into a RepeatContent built
 * from the drawable, the layer and this model.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeModel implements LayerRendererFactory {
  public final String name;
  public final AnimatableFloat firstValue;
  public final AnimatableFloat secondValue;
  public final AnimatableTransform thirdValue;

  public final boolean hidden;

  public ShapeModel(String name, AnimatableFloat firstValue, AnimatableFloat secondValue,
             AnimatableTransform thirdValue, boolean hidden) {
    this.name = name;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.hidden = hidden;
  }

  @Override @Nullable
  public Content createRenderer(LottieDrawable drawable,
                                com.airbnb.lottie.model.layer.a layer) {
    // Returns a new RepeatContent on every call; although the method is marked @Nullable, this
    // implementation never returns null.
    return new RepeatContent(drawable, layer, this);
  }

  public AnimatableFloat getFirstValue() {
    return firstValue;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloat getSecondValue() {
    return secondValue;
  }

  public AnimatableTransform getThirdValue() {
    return thirdValue;
  }

  public boolean isHidden() {
    return hidden;
  }
}
