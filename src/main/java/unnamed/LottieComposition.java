/*
 * Holds the parsed data of one animation: its bounds, frame range and rate, layers with an id
 * lookup, precompositions, images, fonts, glyphs and markers. A single init call sets all of these
 * at once, and the getters read them back. Before init, getMarker, getPrecomps, getLayer and
 * toString throw NullPointerException. Warnings and the dropped-frame count build up across calls,
 * and performance tracking is switched on the shared ValueTracker.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public final ValueTracker performanceTracker = new ValueTracker();
  /**
   * This is a set, so a warning repeated many times is kept once, even though addWarning logs each
   * occurrence.
   */
  public final HashSet<String> warnings = new HashSet<>();

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean hasDashPattern;
  public int droppedFrames = 0;
  public LongSparseArray<Layer> layerMap;
  public List<Layer> layers;
  public Map<String, ImageAsset> images;
  public Map<String, List<Layer>> precomps;
  public Map<String, FontGlyph> characters;
  public SparseArrayCompat<CompositeKey> fonts;

  public List<TextLineEntry> markers;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String warning) {
    AppLogger.debug(warning);
    warnings.add(warning);
  }

  public Rect getBounds() {
    return bounds;
  }

  public SparseArrayCompat<CompositeKey> getFonts() {
    return fonts;
  }

  /**
   * Duration in milliseconds.
   */
  public float getDuration() {
    // The quotient is cut to whole milliseconds before it returns as a float: 10 frames at 30 fps
    // give 333.33, returned as 333. With frameRate 0, a positive frame count becomes Infinity and
    // then Long.MAX_VALUE, and zero frames become NaN and then 0.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  /**
   * End frame - start frame in frames
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  public float getEndFrame() {
    return endFrame;
  }

  public Map<String, FontGlyph> getCharacters() {
    return characters;
  }

  /**
   * Maps a progress value to a frame between the start and end frame.
   */
  public float lerpFrame(float progress) {
    return MathUtils.lerp(startFrame, endFrame, progress);
  }

  public float getFrameRate() {
    return frameRate;
  }

  public Map<String, ImageAsset> getImages() {
    return images;
  }

  public List<Layer> getLayers() {
    return layers;
  }

  @Nullable
  public TextLineEntry getMarker(String markerLine) {
    // Linear scan that returns the first marker whose matchesLine accepts the name, or null when
    // none does.
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      TextLineEntry marker = markers.get(i);
      if (marker.matchesLine(markerLine)) {
        return marker;
      }
    }
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public int getDroppedFrames() {
    return droppedFrames;
  }

  public ValueTracker getPerformanceTracker() {
    return performanceTracker;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public List<Layer> getPrecomps(String id) {
    // Map.get gives null for an id with no precomposition.
    return precomps.get(id);
  }


  public float getStartFrame() {
    return startFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean hasDashPattern() {
    return hasDashPattern;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addDroppedFrames(int droppedFrames) {
    // Adds to the running total rather than replacing it.
    this.droppedFrames += droppedFrames;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
      List<Layer> layers, LongSparseArray<Layer> layerMap,
      Map<String, List<Layer>> precomps,
      Map<String, ImageAsset> images, SparseArrayCompat<CompositeKey> fonts,
                   Map<String, FontGlyph> characters,
                   List<TextLineEntry> markers) {
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.images = images;
    this.fonts = fonts;
    this.characters = characters;
    this.markers = markers;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getLayer(long id) {
    // LongSparseArray.get returns null when no layer has this id.
    return layerMap.get(id);
  }

  @NonNull
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    // Appends one entry per top-level layer, in list order.
    for (Layer layer : layers) {
      sb.append(layer.y("\t"));
    }
    return sb.toString();
  }

  public void setPerformanceTracking(boolean performanceTrackingEnabled) {
    performanceTracker.setEnabled(performanceTrackingEnabled);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void setHasDashPattern(boolean hasDashPattern) {
    this.hasDashPattern = hasDashPattern;
  }
}
