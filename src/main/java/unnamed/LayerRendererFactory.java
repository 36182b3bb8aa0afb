package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Implementations map one layer of the given drawable to renderer content.
 */
public interface LayerRendererFactory {
  /**
   * Creates the content for the given layer, or null if there is none.
   */
  @Nullable Content createRenderer(LottieDrawable lottieDrawable, BaseLayer layer);
}
