package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * The type Animatable transform.
 */
public class AnimatableTransform implements LayerRendererFactory {
    /**
     * Every part may be null; the no-arg constructor leaves all nine null.
     */
    @Nullable
    public final PathKeyframeSet anchorPoint;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    @Nullable
    public final KeyframeAnimationWrapper scale;
    @Nullable
    public final AnimatableFloat rotation;
    @Nullable
    public final IntegerKeyframeAnimation2 opacity;
    @Nullable
    public final AnimatableFloat startOpacity;
    @Nullable
    public final AnimatableFloat endOpacity;
    @Nullable
    public final AnimatableFloat skew;
    @Nullable
    public final AnimatableFloat skewAxis;

    /**
     * Animatable transform by default
     */
    public AnimatableTransform() {
        // All nine parts are null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * The parameter order differs from the field order. skew and skewAngle come before endOpacity,
     * which is last, so check positions when adding arguments.
     */
    public AnimatableTransform(
            @Nullable PathKeyframeSet anchorPoint,
            @Nullable AnimatableValue<PointF, PointF> position,
            @Nullable KeyframeAnimationWrapper scale,
            @Nullable AnimatableFloat rotation,
            @Nullable IntegerKeyframeAnimation2 opacity,
            @Nullable AnimatableFloat startOpacity,
            @Nullable AnimatableFloat skew,
            @Nullable AnimatableFloat skewAngle,
            @Nullable AnimatableFloat endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skew = skew;
        // skewAngle is stored as skewAxis and read back through getSkewAngle.
        this.skewAxis = skewAngle;
        this.endOpacity = endOpacity;
    }

    @Override
    @Nullable
    public Content createRenderer(LottieDrawable drawable, BaseLayer layer) {
        // Always returns null, so callers must handle a missing renderer.
        return null;
    }

    /**
     * Returns a new instance of TransformAnimation
     *
     * @return the transform animation
     */
    public TransformAnimation createAnimation() {
        // Each call builds a new TransformAnimation over this transform.
        return new TransformAnimation(this);
    }

    /**
     * Gets anchor point.
     *
     * @return the anchor point
     */
    @Nullable
    public PathKeyframeSet getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Gets skew.
     *
     * @return the skew
     */
    @Nullable
    public AnimatableFloat getSkew() {
        return skew;
    }

    /**
     * Gets opacity.
     *
     * @return the opacity
     */
    @Nullable
    public IntegerKeyframeAnimation2 getOpacity() {
        return opacity;
    }

    /**
     * Gets start opacity.
     *
     * @return the start opacity
     */
    @Nullable
    public AnimatableFloat getStartOpacity() {
        return startOpacity;
    }

    /**
     * Gets end opacity.
     *
     * @return the end opacity
     */
    @Nullable
    public AnimatableFloat getEndOpacity() {
        return endOpacity;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    /**
     * Gets scale.
     *
     * @return the scale
     */
    @Nullable
    public KeyframeAnimationWrapper getScale() {
        return scale;
    }

    /**
     * Gets rotation.
     *
     * @return the rotation
     */
    @Nullable
    public AnimatableFloat getRotation() {
        return rotation;
    }

    /**
     * Gets skew angle.
     *
     * @return the skew angle
     */
    @Nullable
    public AnimatableFloat getSkewAngle() {
        // Returns the skewAxis field.
        return skewAxis;
    }
}
