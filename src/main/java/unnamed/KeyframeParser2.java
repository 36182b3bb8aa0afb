/*
 * Reads the keyframes of one animated property from a JSON reader and links them into consecutive
 * segments. parseKeyframes looks only at the k entry and hands each keyframe to
 * SingleKeyframeParser. It then calls linkKeyframes, which fills in end frames and missing end
 * values from each following keyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser2 {
    public static JsonReader.a keyNames = JsonReader.a.a("k");

    public static <T> List<AnimationKeyframe<T>> parseKeyframes(JsonReader reader, AnimationComposition composition, float scale, JsonValueParser<T> parser, boolean preservePath) throws IOException {
        List<AnimationKeyframe<T>> keyframes = new ArrayList<>();

        // A string where keyframes are expected is an expression; it only adds a warning and
        // yields an empty list.
        if (reader.m() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.c();
        while (reader.f()) {
            // Index 0 matches k, the only name in keyNames; every other entry takes the default
            // branch.
            switch (reader.r(keyNames)) {
                case 0:
                    if (reader.m() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.b();
                        // A number as the first array element makes the whole array one keyframe,
                        // parsed with false; otherwise each element is its own keyframe, parsed
                        // with true.
                        if (reader.m() == JsonReader.Token.NUMBER) {
                            keyframes.add(SingleKeyframeParser.parseKeyframe(reader, composition, scale, parser, false, preservePath));
                        } else {
                            while (reader.f()) {
                                keyframes.add(SingleKeyframeParser.parseKeyframe(reader, composition, scale, parser, true, preservePath));
                            }
                        }
                        reader.d();
                    } else {
                        keyframes.add(SingleKeyframeParser.parseKeyframe(reader, composition, scale, parser, false, preservePath));
                    }
                    break;
                default:
                    reader.t();
            }
        }
        reader.e();

        linkKeyframes(keyframes);

        return keyframes;
    }

    public static <T> void linkKeyframes(List<? extends AnimationKeyframe<T>> keyframes) {
        int size = keyframes.size();
        // Example: keyframes starting at frames 0, 10 and 20 get end frames 10 and 20; the last
        // keyframe keeps its own end frame.
        for (int i = 0; i < size - 1; i++) {
            // Each keyframe ends where the next one starts and takes its start value as missing end value.
            AnimationKeyframe<T> keyframe = keyframes.get(i);
            AnimationKeyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path here because its end value has only just
                // become known.
                if (keyframe instanceof PathAnimationKeyframe) {
                    ((PathAnimationKeyframe) keyframe).buildPath();
                }
            }
        }
        AnimationKeyframe<T> lastKeyframe = keyframes.get(size - 1);
        // A trailing keyframe that lacks a start or end value is dropped, unless it is the only
        // keyframe.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
