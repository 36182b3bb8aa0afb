/*
 * Holds a named, optionally hidden list of child shape factories and builds a ContentGroup
 * renderer from itself for a given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements LayerRendererFactory {
    public final List<LayerRendererFactory> items;
    public final String name;
    public final boolean hidden;

    public ShapeGroup(String name, List<LayerRendererFactory> shapes, boolean hidden) {
        this.name = name;
        // The list is stored as passed, so later changes made by the caller show through items.
        this.items = shapes;
        this.hidden = hidden;
    }

    @Override
    public Content createRenderer(LottieDrawable drawable, BaseLayer layer) {
        return new ContentGroup(drawable, layer, this);
    }

    public List<LayerRendererFactory> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // Children appear in list order, each printed by its own toString.
        return "ShapeGroup{"
                + "name='"
                + name
                + "' Shapes: "
                + Arrays.toString(items.toArray())
                + '}';
    }
}
