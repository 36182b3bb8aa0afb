/*
 * Lottie content element that maps one ShapeData to another.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;

public interface Transformer extends Content {
    ShapeData transform(ShapeData input);
}
