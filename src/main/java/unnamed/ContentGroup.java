/*
 * Groups child contents built from a shape group and applies an optional animated transform
 * (matrix and opacity). It passes drawing, bounds, path building and key-path lookup on to the
 * children. Children are drawn and measured from the last index to the first, so index 0 is
 * painted last and ends up on top. The one matrix field is shared working state: drawBounds,
 * getPath, drawContent and getTransformMatrix each overwrite it. A transform change calls back
 * into onValueChanged, which invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements Renderable, HasPath, Animation2.AnimationListener, KeyPathElement {
   public final Paint layerPaint = new CompatPaint();
   public final RectF boundsRect = new RectF();
   /**
    * Scratch matrix reused by several methods. It holds parent × transform while drawing and
    * measuring bounds, and only the transform inside getPath.
    */
   public final Matrix matrix = new Matrix();
   public final Path path = new Path();
   public final RectF contentBounds = new RectF();
   public final String name;
   public final LottieDrawable drawable;
   public final List<Content> contents;
   @Nullable
   public TransformKeyframeAnimation transform;
   /**
    * Cache for getPathContents; it stays null until first requested.
    */
   @Nullable
   public List<HasPath> pathContents;
   public final boolean hidden;

   /**
    * Builds renderers for the group's items and takes the first AnimatableTransform among them,
    * found through findTrimPath.
    */
   public ContentGroup(LottieDrawable drawable, BaseLayer layer, ShapeGroup shapeGroup) {
      this(drawable, layer, shapeGroup.getName(), shapeGroup.isHidden(), createContents(drawable, layer, shapeGroup.getItems()), findTrimPath(shapeGroup.getItems()));
   }

   public ContentGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden, List<Content> contents, @Nullable AnimatableTransform transform) {
      this.name = name;
      this.drawable = drawable;
      this.hidden = hidden;
      this.contents = contents;
      // Without a transform the group draws with the parent matrix and alpha unchanged. With one,
      // its animations are attached to the layer and this group listens for value changes.
      if (transform != null) {
         this.transform = transform.createAnimation();
         this.transform.addAnimationsToLayer(layer);
         this.transform.addListener(this);
      }

      // Trim paths are gathered last-to-first and then visited last-to-first again, so
      // setContentsAfter runs in the original list order. Each trim path gets an iterator
      // positioned after the final element.
      List<TrimPathContent> trimPaths = new ArrayList<>();

      for(int i = contents.size() - 1; i >= 0; --i) {
         Content content = contents.get(i);
         if (content instanceof TrimPathContent) {
            trimPaths.add((TrimPathContent)content);
         }
      }

      for(int i = trimPaths.size() - 1; i >= 0; --i) {
         trimPaths.get(i).setContentsAfter(contents.listIterator(contents.size()));
      }
   }

   /**
    * Models whose createRenderer returns null are dropped, so the result can be shorter than the
    * input and its indices need not line up with the models.
    */
   public static List<Content> createContents(LottieDrawable drawable, BaseLayer layer, List<ContentModel> contentModels) {
      List<Content> contents = new ArrayList<>(contentModels.size());

      for(int i = 0; i < contentModels.size(); ++i) {
         Content content = contentModels.get(i).createRenderer(drawable, layer);
         if (content != null) {
            contents.add(content);
         }
      }

      return contents;
   }

   @Nullable
   public static AnimatableTransform findTrimPath(List<ContentModel> contentModels) {
      for(int i = 0; i < contentModels.size(); ++i) {
         ContentModel contentModel = contentModels.get(i);
         if (contentModel instanceof AnimatableTransform) {
            return (AnimatableTransform)contentModel;
         }
      }

      return null;
   }

   @Override
   public void onValueChanged() {
      this.drawable.invalidateSelf();
   }

   @Override
   public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      List<Content> myContentsBefore = new ArrayList<>(contentsBefore.size() + this.contents.size());
      myContentsBefore.addAll(contentsBefore);

      for(int i = this.contents.size() - 1; i >= 0; --i) {
         Content content = this.contents.get(i);
         content.setContents(myContentsBefore, this.contents.subList(0, i));
         myContentsBefore.add(content);
      }
   }

   @Override
   public void drawBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
      // The group matrix is parent × transform; preConcat applies the transform first, in local
      // space.
      this.matrix.set(parentMatrix);
      if (this.transform != null) {
         this.matrix.preConcat(this.transform.getMatrix());
      }

      // Each Renderable child writes into contentBounds, which is then unioned into the caller's
      // bounds. Bounds therefore only grows, and the caller must reset it to get a fresh result.
      this.contentBounds.set(0.0F, 0.0F, 0.0F, 0.0F);

      for(int i = this.contents.size() - 1; i >= 0; --i) {
         Content content = this.contents.get(i);
         if (content instanceof Renderable) {
            ((Renderable)content).drawBounds(this.contentBounds, this.matrix, applyParents);
            bounds.union(this.contentBounds);
         }
      }
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
      if (this.transform != null) {
         this.transform.addValueCallback(property, callback);
      }
   }

   @Override
   public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      // A group named "__container" adds no key and never resolves itself. It still passes the
      // search on to its children when propagateKeyPath allows.
      if (keyPath.matches(this.getName(), depth) || "__container".equals(this.getName())) {
         if (!"__container".equals(this.getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(this.getName());
            if (keyPath.fullyResolvesTo(this.getName(), depth)) {
               accumulator.add(currentPartialKeyPath.resolve(this));
            }
         }

         if (keyPath.propagateKeyPath(this.getName(), depth)) {
            // The depth is advanced once by what the key path reports for this name, and every
            // child receives that same value.
            depth += keyPath.incrementDepthBy(this.getName(), depth);

            for(int i = 0; i < this.contents.size(); ++i) {
               Content content = this.contents.get(i);
               if (content instanceof KeyPathElement) {
                  ((KeyPathElement)content).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
               }
            }
         }
      }

   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Path getPath() {
      // Only this group's own transform is used here, not a parent matrix; a parent ContentGroup
      // applies its own matrix when it adds this path. The returned path is the shared field,
      // rebuilt on every call.
      this.matrix.reset();
      if (this.transform != null) {
         this.matrix.set(this.transform.getMatrix());
      }

      this.path.reset();
      // A hidden group returns the reset, empty path, so callers still get a path object.
      if (this.hidden) {
         return this.path;
      } else {
         for(int i = this.contents.size() - 1; i >= 0; --i) {
            Content content = this.contents.get(i);
            if (content instanceof HasPath) {
               this.path.addPath(((HasPath)content).getPath(), this.matrix);
            }
         }

         return this.path;
      }
   }

   @Override
   public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      if (!this.hidden) {
         this.matrix.set(parentMatrix);
         if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // Opacity is a percentage, and a missing opacity counts as 100. Example: opacity 50
            // with parentAlpha 200 gives 0.5 × 200 / 255 × 255 = 100, and the cast drops any
            // fraction.
            parentAlpha = (int)
                    ((float)(this.transform.getOpacity() == null ? 100 : (Integer)this.transform.getOpacity().getValue()) / 100.0F
                            * (float)parentAlpha / 255.0F * 255.0F);
         }

         // A layer is used only when drawable.a0() is true, at least two children are Renderable
         // and alpha is not 255. Children then draw at 255 while layerPaint carries the alpha into
         // PathUtils.clipCanvas, so the alpha is applied once to the combined children instead of
         // to each one. The canvas.restore() below must pair with this.
         boolean isRenderingWithLayer = this.drawable.a0() && this.hasMultipleDrawables() && parentAlpha != 255;
         if (isRenderingWithLayer) {
            this.boundsRect.set(0.0F, 0.0F, 0.0F, 0.0F);
            this.drawBounds(this.boundsRect, this.matrix, true);
            this.layerPaint.setAlpha(parentAlpha);
            PathUtils.clipCanvas(canvas, this.boundsRect, this.layerPaint);
         }

         int childAlpha = isRenderingWithLayer ? 255 : parentAlpha;

         for(int i = this.contents.size() - 1; i >= 0; --i) {
            Object content = this.contents.get(i);
            if (content instanceof Renderable) {
               ((Renderable)content).drawContent(canvas, this.matrix, childAlpha);
            }
         }

         if (isRenderingWithLayer) {
            canvas.restore();
         }

      }
   }

   public List<HasPath> getPathContents() {
      // Built once, on the first call, in forward index order; later changes to contents are not
      // picked up.
      if (this.pathContents == null) {
         this.pathContents = new ArrayList<>();

         for(int i = 0; i < this.contents.size(); ++i) {
            Content content = this.contents.get(i);
            if (content instanceof HasPath) {
               this.pathContents.add((HasPath)content);
            }
         }
      }

      return this.pathContents;
   }

   /**
    * Without a transform this returns the shared matrix field reset to identity, and later draw or
    * bounds calls overwrite it.
    */
   public Matrix getTransformMatrix() {
      if (this.transform != null) {
         return this.transform.getMatrix();
      } else {
         this.matrix.reset();
         return this.matrix;
      }
   }

   /**
    * Counts Renderable children and stops as soon as a second one is found; zero or one such child
    * gives false.
    */
   public final boolean hasMultipleDrawables() {
      int childDrawableCount = 0;

      for(int i = 0; i < this.contents.size(); ++i) {
         if (this.contents.get(i) instanceof Renderable && ++childDrawableCount >= 2) {
            return true;
         }
      }

      return false;
   }
}
