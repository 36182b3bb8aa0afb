/*
 * A Lottie layer that routes key path resolution, bounds and drawing to a ContentGroup built over
 * an empty "__container" shape group. For text and shadow properties it asks fallbackLayer when
 * its own are null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class PrecompLayer extends com.airbnb.lottie.model.layer.a {
  public final ContentGroup containerLayer;

  public final com.airbnb.lottie.model.layer.b fallbackLayer;

  public PrecompLayer(LottieDrawable lottieDrawable, Layer layerModel,
      com.airbnb.lottie.model.layer.b fallbackLayer) {
    super(lottieDrawable, layerModel);
    this.fallbackLayer = fallbackLayer;

    ShapeGroup containerGroup = new ShapeGroup("__container", layerModel.n(), false);
    containerLayer = new ContentGroup(lottieDrawable, this, containerGroup);
    // The container starts with no child contents.
    containerLayer.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public void H(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    containerLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }

  @Override
  public void d(RectF outBounds, Matrix boundsTransform, boolean drawBg) {
    super.d(outBounds, boundsTransform, drawBg);
    // The container's bounds are added after the base bounds, passing inherited o in place of
    // boundsTransform.
    containerLayer.drawBounds(outBounds, o, drawBg);
  }

  @Override
  public void t(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Only the container draws; the base class draw is not called here.
    containerLayer.drawContent(canvas, parentMatrix, parentAlpha);
  }

  @Override
  @Nullable
  public TextProperties v() {
    TextProperties properties = super.v();
    if (properties != null) {
      return properties;
    }
    // The layer's own properties win, and the fallback may itself return null.
    return fallbackLayer.v();
  }

  @Override
  @Nullable
  public ShadowProperties x() {
    ShadowProperties properties = super.x();
    if (properties != null) {
      return properties;
    }
    // Same precedence as for text properties.
    return fallbackLayer.x();
  }
}
