/*
 * Immutable description of a Lottie gradient fill: gradient type, path fill rule, animatable
 * colors, opacity, start and end points, optional highlight length and angle, and a hidden flag.
 * createRenderer turns it into a GradientFillDrawingContent and passes itself as the source of
 * these values.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFill implements LayerRendererFactory {

    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableGradientColor gradientColor;
    public final IntegerKeyframeAnimation2 opacity;
    public final AnimatablePoint startPoint;
    public final AnimatablePoint endPoint;
    public final String name;
    /**
     * Both highlight values may be null, so code reading them must handle their absence.
     */
    @Nullable
    public final AnimatableFloat highlightLength;
    @Nullable
    public final AnimatableFloat highlightAngle;
    public final boolean hidden;

    /**
     * Parameter order differs from field order, with name first; each argument is stored as given,
     * without null checks.
     */
    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, AnimatableGradientColor gradientColor, IntegerKeyframeAnimation2 opacity, AnimatablePoint startPoint, AnimatablePoint endPoint, AnimatableFloat highlightLength, AnimatableFloat highlightAngle, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }


    /**
     * Builds a new renderer on every call; drawable and layer are passed through unchanged.
     */
    @Override
    public DrawingContent createRenderer(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer) {
        return new GradientFillDrawingContent(drawable, layer, this);
    }

    public AnimatablePoint getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableGradientColor getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimation2 getOpacity() {
        return opacity;
    }

    public AnimatablePoint getStartPoint() {
        return startPoint;
    }

    public boolean isHidden() {
        return hidden;
    }
}
