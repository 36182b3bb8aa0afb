/*
 * Parses animation keyframes from a JSON stream into Keyframe objects, choosing by two flags among
 * a bare static value, one keyframe with a single easing interpolator, or one keyframe with
 * separate x and y interpolators. Easing curves come from two cubic control points that
 * createInterpolator clamps and then looks up in a static sparse array keyed by a hash of the four
 * clamped coordinates. Entries are weak references, so an interpolator no keyframe still uses can
 * be collected and is rebuilt on a later request. The cache array is created lazily by getCache,
 * which createInterpolator reaches through getCachedInterpolator before it ever calls
 * cacheInterpolator.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {

  /**
   * Shared by hold keyframes and by keyframes that lack a usable pair of control points.
   */
  public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  /**
   * selectName returns the index of the matched name, so the case numbers in both keyframe parsers
   * depend on this order: 0 frame, 1 start value, 2 end value, 3 first control point, 4 second
   * control point, 5 hold flag, 6 out tangent, 7 in tangent.
   */
  public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of(
      "t",
      "s",
      "e",
      "o",
      "i",
      "h",
      "to",
      "ti"
  );
  /**
   * Index 0 is the x component and 1 the y component in the per-axis control point parsing.
   */
  public static JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

  /**
   * Returns null when nothing is stored for the hash; a returned reference may still have been
   * cleared by the garbage collector.
   */
  @Nullable
  public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    synchronized (KeyframeParser.class) {
      return getCache().get(hash);
    }
  }

  /**
   * The clamps change the caller's PointF objects in place, so for example a first point of (1.5,
   * 200) is left as (1, 100) after the call.
   */
  public static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
    controlPoint1.x = MathUtils.clamp(controlPoint1.x, -1f, 1f);
    controlPoint1.y = MathUtils.clamp(controlPoint1.y, -100f, 100f);
    controlPoint2.x = MathUtils.clamp(controlPoint2.x, -1f, 1f);
    controlPoint2.y = MathUtils.clamp(controlPoint2.y, -100f, 100f);

    // Hashing after clamping means points that clamp to the same values share one cache entry.
    int hash = PathUtils.hash(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    WeakReference<Interpolator> interpolator = getCachedInterpolator(hash);
    if (interpolator != null) {
      // A cleared weak reference falls through to building a new interpolator, which then replaces
      // the stale entry.
      @SuppressWarnings("ConstantConditions") Interpolator i = interpolator.get();
      if (i != null) return i;
    }

    Interpolator interpolatorInternal;
    try {
      interpolatorInternal = PathInterpolatorCompat.create(
          controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    } catch (IllegalArgumentException e) {
      // Retries with the second point's x raised to 0 when negative; the first point's x is
      // already at most 1 after clamping.
      if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
        interpolatorInternal = PathInterpolatorCompat.create(Math.min(controlPoint1.x, 1f),
            controlPoint1.y, Math.max(controlPoint2.x, 0f), controlPoint2.y);
      } else {
        // Any other rejected curve becomes a new linear interpolator rather than the shared
        // constant.
        interpolatorInternal = new LinearInterpolator();
      }
    }
    // A failure while storing is swallowed, and the interpolator just built is still returned.
    try {
      cacheInterpolator(hash, new WeakReference<>(interpolatorInternal));
    } catch (ArrayIndexOutOfBoundsException e) {
      // Caching is optional; a failure here is ignored.
    }

    return interpolatorInternal;
  }

  /**
   * Both flags true takes the split-tangent parser, only multiDimensional takes the single-tangent
   * parser, and anything else, including pixelsToDp alone, reads a bare value with no frame data.
   */
  public static <T> Keyframe<T> parseKeyframe(
      JsonReader reader, LottieComposition composition, float scale, JsonValueParser<T> valueParser, boolean multiDimensional, boolean pixelsToDp) throws IOException {
    if (multiDimensional && pixelsToDp) {
      return parseSplitTangent(composition, reader, scale, valueParser);
    } else if (multiDimensional) {
      return parseSingleTangent(composition, reader, scale, valueParser);
    } else {
      return parseStatic(reader, scale, valueParser);
    }
  }

  /**
   * Reads one keyframe object; unknown names are skipped. Control points are read with scale 1
   * because they are easing coordinates, while spatial tangents are scaled.
   */
  public static <T> Keyframe<T> parseSingleTangent(LottieComposition composition, JsonReader reader, float scale, JsonValueParser<T> valueParser) throws IOException {
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    float startFrame = 0f;
    boolean hold = false;

    PointF cp1 = null;
    PointF cp2 = null;
    PointF spatialInTangent = null;
    PointF spatialOutTangent = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          cp1 = PointFParser.parsePoint(reader, 1f);
          break;
        case 4:
          cp2 = PointFParser.parsePoint(reader, 1f);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          spatialOutTangent = PointFParser.parsePoint(reader, scale);
          break;
        case 7:
          spatialInTangent = PointFParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // A hold keyframe keeps its start value for the whole span, so the end value is overwritten
    // and any control points are ignored.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
    } else {
      // Both control points are needed for an easing curve; with either missing the keyframe
      // interpolates linearly.
      if (cp1 != null && cp2 != null) {
        interpolator = createInterpolator(cp1, cp2);
      } else {
        interpolator = LINEAR_INTERPOLATOR;
      }
    }

    Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.spatialInTangent = spatialInTangent;
    keyframe.spatialOutTangent = spatialOutTangent;
    return keyframe;
  }

  /**
   * Parses a keyframe whose control points may hold separate values for the x and y
   * components, giving one interpolator per component.
   */
  public static <T> Keyframe<T> parseSplitTangent(LottieComposition composition, JsonReader reader, float scale, JsonValueParser<T> valueParser) throws IOException {
    PointF cp1 = null;
    PointF cp2 = null;

    PointF xCp1 = null;
    PointF xCp2 = null;
    PointF yCp1 = null;
    PointF yCp2 = null;

    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    boolean hold = false;

    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    Interpolator interpolator = null;
    PointF spatialInTangent = null;
    PointF spatialOutTangent = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // An object here holds per-axis values; any other form is one plain point, which this
          // parser reads with scale applied.
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            // cp1 holds the x interpolator's point, cp2 the y interpolator's point.
            float cp1x = 0f;
            float cp1y = 0f;
            float cp2x = 0f;
            float cp2y = 0f;
            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  // A single number applies to both interpolators; an array gives its first number
                  // to the x interpolator and its second, if present, to the y interpolator. For
                  // example {"x":[0.2,0.4],"y":0.1} gives xCp1 (0.2, 0.1) and yCp1 (0.4, 0.1).
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    cp1x = (float) reader.nextDouble();
                    cp2x = cp1x;
                  } else {
                    reader.beginArray();
                    cp1x = (float) reader.nextDouble();
                    cp2x = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : cp1x;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    cp1y = (float) reader.nextDouble();
                    cp2y = cp1y;
                  } else {
                    reader.beginArray();
                    cp1y = (float) reader.nextDouble();
                    cp2y = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : cp1y;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            // An axis missing from the object stays at 0 in both points.
            xCp1 = new PointF(cp1x, cp1y);
            yCp1 = new PointF(cp2x, cp2y);
            reader.endObject();
          } else {
            cp1 = PointFParser.parsePoint(reader, scale);
          }
          break;
        case 4:
          // Same per-axis layout as the first control point, filling the second point of each
          // interpolator.
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            // cp1 holds the x interpolator's point, cp2 the y interpolator's point.
            float cp1x = 0f;
            float cp1y = 0f;
            float cp2x = 0f;
            float cp2y = 0f;
            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    cp1x = (float) reader.nextDouble();
                    cp2x = cp1x;
                  } else {
                    reader.beginArray();
                    cp1x = (float) reader.nextDouble();
                    cp2x = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : cp1x;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    cp1y = (float) reader.nextDouble();
                    cp2y = cp1y;
                  } else {
                    reader.beginArray();
                    cp1y = (float) reader.nextDouble();
                    cp2y = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : cp1y;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            xCp2 = new PointF(cp1x, cp1y);
            yCp2 = new PointF(cp2x, cp2y);
            reader.endObject();
          } else {
            cp2 = PointFParser.parsePoint(reader, scale);
          }
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          spatialOutTangent = PointFParser.parsePoint(reader, scale);
          break;
        case 7:
          spatialInTangent = PointFParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
    } else {
      // Plain points take priority; the per-axis interpolators are built only when all four
      // per-axis points are present, so a mix of one plain and one per-axis point falls back to
      // linear.
      if (cp1 != null && cp2 != null) {
        interpolator = createInterpolator(cp1, cp2);
      } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
        xInterpolator = createInterpolator(xCp1, xCp2);
        yInterpolator = createInterpolator(yCp1, yCp2);
      } else {
        interpolator = LINEAR_INTERPOLATOR;
      }
    }

    Keyframe<T> keyframe;
    // Both axis interpolators are set only on the per-axis path, so this branch is taken exactly
    // when that path ran.
    if (xInterpolator != null && yInterpolator != null) {
      keyframe = new Keyframe<>(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame, null);
    } else {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }
    keyframe.spatialInTangent = spatialInTangent;
    keyframe.spatialOutTangent = spatialOutTangent;
    return keyframe;
  }

  /**
   * Reads a value directly, with no surrounding keyframe object.
   */
  public static <T> Keyframe<T> parseStatic(JsonReader reader, float scale, JsonValueParser<T> valueParser) throws IOException {
    T value = valueParser.parse(reader, scale);
    return new Keyframe<>(value);
  }


  /**
   * Starts null and is created by getCache; keys are hashes of clamped control points.
   */
  public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  /**
   * Not locked itself; getCachedInterpolator calls it while holding the class lock.
   */
  public static SparseArrayCompat<WeakReference<Interpolator>> getCache() {
    if (interpolatorCache == null) {
      interpolatorCache = new SparseArrayCompat<>();
    }
    return interpolatorCache;
  }

  /**
   * Uses the field directly, so it relies on getCache having created the array first; a put on an
   * existing hash replaces that entry.
   */
  public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }

}
