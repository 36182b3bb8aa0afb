/*
 * Builds five animations from ShadowProperties (color, opacity, direction, distance, blur),
 * listens to each, and turns their current values into a Paint shadow layer. Any animation update
 * sets a dirty flag and is forwarded to the outer listener, and applyShadow recomputes the shadow
 * only while that flag is set. The set* methods install value overrides on single animations, and
 * opacity overrides are scaled from a percentage to an alpha.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.a;

public class DropShadowAnimator implements BaseAnimation.AnimationListener {
  public final BaseAnimation.AnimationListener callback;
  public final BaseAnimation<Integer, Integer> colorAnimation;
  public final BaseAnimation<Float, Float> opacityAnimation;
  public final BaseAnimation<Float, Float> directionAnimation;
  public final BaseAnimation<Float, Float> distanceAnimation;
  public final BaseAnimation<Float, Float> blurAnimation;
  /**
   * Starts true so the first applyShadow call always sets the shadow layer.
   */
  public boolean dirty = true;

  public DropShadowAnimator(
      BaseAnimation.AnimationListener listener, a layer, ShadowProperties shadowProperties) {
    callback = listener;
    colorAnimation = shadowProperties.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.i(colorAnimation);
    opacityAnimation = shadowProperties.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.i(opacityAnimation);
    directionAnimation = shadowProperties.getDirection().createAnimation();
    directionAnimation.addUpdateListener(this);
    layer.i(directionAnimation);
    distanceAnimation = shadowProperties.getDistance().createAnimation();
    distanceAnimation.addUpdateListener(this);
    layer.i(distanceAnimation);
    blurAnimation = shadowProperties.getRadius().createAnimation();
    blurAnimation.addUpdateListener(this);
    layer.i(blurAnimation);
  }

  @Override
  public void onAnimationUpdate() {
    dirty = true;
    callback.onAnimationUpdate();
  }

  /**
   * Returns early when no animation has changed since the last call, so the paint keeps its
   * previous shadow.
   */
  public void applyShadow(Paint paint) {
    if (!dirty) {
      return;
    }
    dirty = false;
    // direction is given in degrees
    double directionRadians =
        directionAnimation.getValue().floatValue() * 0.017453292519943295;
    float distance = distanceAnimation.getValue();
    // Direction is measured clockwise from straight up: 90° gives dx = distance and dy = 0
    // (right), while 0° gives dx = 0 and dy = −distance (up, since screen y grows downward).
    float dx = (float) Math.sin(directionRadians) * distance;
    float dy = (float) Math.cos(directionRadians + Math.PI) * distance;
    int color = colorAnimation.getValue();
    // Opacity is rounded to an integer alpha and replaces the color's own alpha channel.
    int alpha = Math.round(opacityAnimation.getValue());
    color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    paint.setShadowLayer(blurAnimation.getValue(), dx, dy, color);
  }

  public void setColor(@Nullable final ValueCallback2<Integer> callback) {
    colorAnimation.setValueCallback(callback);
  }

  public void setDirection(@Nullable final ValueCallback2<Float> callback) {
    directionAnimation.setValueCallback(callback);
  }

  public void setDistance(@Nullable final ValueCallback2<Float> callback) {
    distanceAnimation.setValueCallback(callback);
  }

  public void setOpacity(@Nullable final ValueCallback2<Float> callback) {
    if (callback == null) {
      opacityAnimation.setValueCallback(null);
      return;
    }
    // Wraps the caller's callback so its result is multiplied by 2.55: 50 becomes 127.5, which
    // applyShadow rounds to alpha 128. Null results pass through unchanged.
    opacityAnimation.setValueCallback(
        new ValueCallback2<Float>() {
          @Override
          @Nullable
          public Float getValue(FrameData<Float> frameInfo) {
            Float value = callback.getValue(frameInfo);
            if (value == null) {
              return null;
            }
            // scale a 0..100 percentage to a 0..255 alpha
            return value * 2.55f;
          }
        });
  }

  public void setBlurRadius(@Nullable final ValueCallback2<Float> callback) {
    blurAnimation.setValueCallback(callback);
  }
}
