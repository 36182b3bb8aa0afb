/*
 * Immutable description of a shape element: a name, an animatable position and size, and reversed
 * and hidden flags. As a LayerRendererFactory, it builds the renderer for a layer, here an
 * EllipseContent made from this description.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements LayerRendererFactory {

    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    /**
     * Size is a single animatable float rather than a point.
     */
    public final AnimatableFloatValue size;
    public final boolean reversed;
    public final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position,
                          AnimatableFloatValue size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public Content createRenderer(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer) {
        // Each call creates a new renderer, which receives this object to read the shape's values.
        return new EllipseContent(lottieDrawable, baseLayer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReversed() {
        return reversed;
    }
}
