/*
 * Reads a transform object from a JSON stream into an AnimatableTransform. parse walks the keys
 * and hands each recognised one to a point, scale, float or integer sub-parser, then uses the
 * isDefault helpers to null out components that are static and hold their identity value. A null
 * component therefore means the key was absent or carried only its default. Unknown keys are
 * skipped with their values, so extra fields and key order do not matter.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableTransformParser {
  /**
   * Index order here is the case order in parse: 0 anchor, 1 position, 2 scale, 3 and 4 rotation,
   * 5 opacity, 6 and 7 start and end opacity, 8 skew, 9 skew angle.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
  /**
   * Used inside the anchor object, whose keyframes sit under its single "k" key.
   */
  public static final JsonReader.Options KEY_ONLY = JsonReader.Options.of("k");

  public static boolean isDefaultPointValue(PathKeyframeSet pathKeyframeSet) {
    // Null, or a single static keyframe starting at (0, 0), counts as default; an animated anchor
    // is kept even if it starts at the origin.
    return pathKeyframeSet == null || (pathKeyframeSet.isStatic() && ((PointF) pathKeyframeSet.getKeyframes().get(0).startValue).equals(0, 0));
  }

  public static boolean isDefaultPointKeyframes(AnimatableValue<PointF, PointF> animatableValue) {
    // A SplitPathAnimatable is always kept, even when it is static at the origin.
    return animatableValue == null || (!(animatableValue instanceof SplitPathAnimatable) && animatableValue.isStatic() && ((PointF) animatableValue.getKeyframes().get(0).startValue).equals(0, 0));
  }

  public static boolean isDefaultFloatValue(AnimatableFloat animatableFloat) {
    return animatableFloat == null || (animatableFloat.isStatic() && ((Float) animatableFloat.getKeyframes().get(0).startValue) == 0);
  }

  public static boolean isDefaultScale(KeyframeAnimationWrapper keyframeAnimationWrapper) {
    // Scale's identity is (1, 1) rather than zero, so only a static (1, 1) scale is dropped.
    return keyframeAnimationWrapper == null || (keyframeAnimationWrapper.isStatic() && ((ScaleXY) keyframeAnimationWrapper.getKeyframes().get(0).startValue).equals(1, 1));
  }

  public static boolean isDefaultSkew(AnimatableFloat animatableFloat) {
    return animatableFloat == null || (animatableFloat.isStatic() && ((Float) animatableFloat.getKeyframes().get(0).startValue) == 0);
  }

  public static boolean isDefaultSkewAngle(AnimatableFloat animatableFloat) {
    return animatableFloat == null || (animatableFloat.isStatic() && ((Float) animatableFloat.getKeyframes().get(0).startValue) == 0);
  }

  public static AnimatableTransform parse(JsonReader reader, LottieComposition composition) throws IOException {
    // If the reader is not at an opening brace, the caller is taken to have entered the object
    // already, and closing it is likewise left to the caller.
    boolean isInObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    if (isInObject) {
      reader.beginObject();
    }

    PathKeyframeSet anchorPoint = null;
    AnimatableValue<PointF, PointF> position = null;
    KeyframeAnimationWrapper scale = null;
    AnimatableFloat rotation = null;
    AnimatableInteger opacity = null;
    AnimatableFloat skewAngle = null;
    AnimatableFloat skew = null;
    AnimatableFloat startOpacity = null;
    AnimatableFloat endOpacity = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(KEY_ONLY)) {
              case 0:
                anchorPoint = AnimatablePointValueParser.parseKeyframes(reader, composition);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 1:
          position = AnimatablePointValueParser.parsePosition(reader, composition);
          break;
        case 2:
          scale = AnimatableValueParser2.parseScale(reader, composition);
          break;
        case 3:
          // Control continues into case 4 with no break, so both keys fill one rotation slot and
          // whichever key comes later overwrites the earlier one.
          composition.addWarning("Lottie doesn't support 3D layers.");
          // "rz" is still read as the rotation.
        case 4:
          rotation = AnimatableValueParser2.parseFloat(reader, composition, false);
          if (rotation.getKeyframes().isEmpty()) {
            // An empty list gets one keyframe holding 0 from frame 0 to the composition's end
            // frame, so the default check below can always read index 0.
            rotation.getKeyframes().add(new Keyframe<Float>(composition, 0.0f, 0.0f, null, 0.0f, composition.getEndFrame()));
          } else if (rotation.getKeyframes().get(0).startValue == null) {
            // The first keyframe had no starting value so we need to give it one.
            rotation.getKeyframes().set(0, new Keyframe(composition, 0.0f, 0.0f, null, 0.0f, composition.getEndFrame()));
          }
          break;
        case 5:
          opacity = AnimatableValueParser2.parseInteger(reader, composition);
          break;
        case 6:
          startOpacity = AnimatableValueParser2.parseFloat(reader, composition, false);
          break;
        case 7:
          endOpacity = AnimatableValueParser2.parseFloat(reader, composition, false);
          break;
        case 8:
          skew = AnimatableValueParser2.parseFloat(reader, composition, false);
          break;
        case 9:
          skewAngle = AnimatableValueParser2.parseFloat(reader, composition, false);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (isInObject) {
      reader.endObject();
    }

    // Values that only hold their defaults are dropped.
    if (isDefaultPointValue(anchorPoint)) {
      anchorPoint = null;
    }
    if (isDefaultPointKeyframes(position)) {
      position = null;
    }
    if (isDefaultFloatValue(rotation)) {
      rotation = null;
    }
    if (isDefaultScale(scale)) {
      scale = null;
    }
    if (isDefaultSkew(skew)) {
      skew = null;
    }
    if (isDefaultSkewAngle(skewAngle)) {
      skewAngle = null;
    }

    // Argument order differs from the local declarations: endOpacity comes last, after skew and
    // skewAngle.
    return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, skew, skewAngle, endOpacity);
  }
}
