/*
 * Supplies a path taken from an animated shape, combined with the simultaneous trim elements found
 * among the preceding contents, and caches the result until an animation changes. A pathDirty
 * value of true means the stored path is current and getPath returns it as is; invalidatePath
 * clears it and invalidates the drawable.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements HasPath, Animation2.AnimationListener {
  public final Path path = new Path();
  public final PathCommandList trimPathContents = new PathCommandList();

  public final LottieDrawable drawable;
  public final String name;
  public final boolean hidden;

  public final ShapeAnimator trimAnimation;
  public boolean pathDirty;

  public TrimPathContent(LottieDrawable drawable, BaseLayer layer,
      ShapePathModel trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    this.drawable = drawable;
    trimAnimation = trimPath.getShapePath().createAnimation();
    layer.i(trimAnimation);
    trimAnimation.addUpdateListener(this);
  }

  /**
   * Indicate that the path is dirty and needs to be recalculated.
   */
  private void invalidatePath() {
    pathDirty = false;
    drawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidatePath();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Simultaneous-type PathElements are collected into trimPathContents, and this object listens
    // to each of them; other shape modifiers are passed to the animation, which gets null when
    // there are none.
    List<ShapeModifierContent> trimPaths = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof PathElement &&
          ((PathElement) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        trimPathContents.addCommand((PathElement) content);
        ((PathElement) content).addListener(this);
      } else if (content instanceof ShapeModifierContent) {
        if (trimPaths == null) {
          trimPaths = new ArrayList<>();
        }
        trimPaths.add((ShapeModifierContent) content);
      }
    }

    trimAnimation.setModifiers(trimPaths);
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    if (hidden) {
      pathDirty = true;
      return path;
    }

    Path trimPath = trimAnimation.getValue();
    // A null animated value returns an empty path without caching it, so the next call tries
    // again, whereas hidden content caches the empty path.
    if (trimPath == null) {
      return path;
    }

    path.set(trimPath);
    path.setFillType(Path.FillType.EVEN_ODD);
    trimPathContents.applyTo(path);
    pathDirty = true;
    return path;
  }
}
