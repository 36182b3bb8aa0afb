/*
 * Repeats the shapes that precede it in a layer's content list. absorbContent moves them into its
 * own ContentGroup, then drawing and path building render that group once per copy, each under a
 * transform matrix for its index plus the animated offset. The copy count, offset and transform
 * are animations added to the layer, and any change invalidates the drawable. absorbContent must
 * run before the methods that use contentsGroup.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeatContent implements Renderable, HasPath, GreedyContent, Animation2.AnimationListener, KeyPathElementContent {

  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final LottieDrawable drawable;
  public final String name;
  public final boolean hidden;
  public final BaseLayer layer;
  public final Animation2<Float, Float> copiesAnimation;
  public final Animation2<Float, Float> offsetAnimation;
  public final TransformAnimation transform;

  /**
   * Null until absorbContent runs; setContents, drawBounds, getPath and drawContent all
   * dereference it.
   */
  public ContentGroup contentsGroup;

  public RepeatContent(
      LottieDrawable drawable, BaseLayer layer, ShapeModel repeater) {
    this.drawable = drawable;
    this.layer = layer;
    this.name = repeater.getName();
    this.hidden = repeater.isHidden();

    copiesAnimation = repeater.getFirstValue().createAnimation();
    layer.i(copiesAnimation);
    copiesAnimation.addUpdateListener(this);
    offsetAnimation = repeater.getSecondValue().createAnimation();
    layer.i(offsetAnimation);
    offsetAnimation.addUpdateListener(this);
    transform = repeater.getThirdValue().createAnimation();
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contentsGroup.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public void drawBounds(RectF currentBounds, Matrix parentMatrix, boolean applyParents) {
    contentsGroup.drawBounds(currentBounds, parentMatrix, applyParents);
  }

  /**
   * Takes ownership of every content before this repeater in the list: the first loop rewinds the
   * iterator to this object, the second removes each earlier item walking backwards, and the
   * reverse restores their original order.
   */
  @Override
  public void absorbContent(ListIterator<Content> contentsBefore) {
    if (contentsGroup != null) {
      // The contents were already absorbed.
      return;
    }

    while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
      // Do nothing. We are just stepping back to the repeater.
    }

    List<Content> contentsAbove = new ArrayList<>();
    while (contentsBefore.hasPrevious()) {
      Content content = contentsBefore.previous();
      contentsAbove.add(content);
      contentsBefore.remove();
    }
    Collections.reverse(contentsAbove);

    contentsGroup = new ContentGroup(drawable, layer, "Repeater", hidden, contentsAbove, null);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
    // Transform properties are consumed by the transform first; only otherwise are copy and offset
    // callbacks routed, and any other property is ignored.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == LottieProperty.REPEATER_COPIES) {
      copiesAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == LottieProperty.REPEATER_OFFSET) {
      offsetAnimation.setValueCallback((ValueCallback2<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    Path contentsPath = contentsGroup.getPath();
    this.path.reset();

    float copies = copiesAnimation.getValue();
    float offset = offsetAnimation.getValue();

    // The copy count is truncated, so 2.7 copies gives indices 1 and 0; the path uses only the
    // repeater matrices, not a parent matrix.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      path.addPath(contentsPath, matrix);
    }

    return path;
  }

  @Override
  public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = copiesAnimation.getValue();
    float offset = offsetAnimation.getValue();
    // Opacities are divided by 100, so values on a 0..100 scale become fractions that scale
    // parentAlpha.
    float startOpacity = (Float) transform.getStartOpacity().getValue() / 100f;
    float endOpacity = (Float) transform.getEndOpacity().getValue() / 100f;

    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrixForRepeater(i + offset));

      // Copy i gets an alpha interpolated by i/copies: with 3 copies, copy 0 uses the start
      // opacity and copy 2 sits two thirds of the way to the end opacity; copies are drawn from
      // the highest index down.
      int newAlpha = (int) (parentAlpha * MathUtils.lerp(startOpacity, endOpacity, i / copies));
      contentsGroup.drawContent(canvas, matrix, newAlpha);
    }
  }
}
