/*
 * Parses an animated point or position property from a Lottie JSON object. The "k" key yields a
 * PathKeyframeSet, built either from an array of point keyframes linked once the array is read or
 * from a single static point. The "x" and "y" keys yield separate float animations. A string under
 * "x" or "y" counts as an expression: it is skipped and reported as a composition warning. When
 * "k" was read it wins over any split values; otherwise the x and y values are combined into a
 * SplitPathAnimatable.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class AnimatablePointValueParser {

    public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    public static PathKeyframeSet parseKeyframes(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        ArrayList keyframes = new ArrayList();
        // An array token means a keyframe list; any other token is read as one static point,
        // scaled by PathUtils.scale(), and wrapped in a one-keyframe set.
        if (jsonReader.m() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.b();
            while (jsonReader.f()) {
                keyframes.add(PointKeyframeParser.parse(jsonReader, lottieComposition));
            }
            jsonReader.d();
            KeyframeParser2.linkKeyframes(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonPointReader.readPoint(jsonReader, PathUtils.scale())));
        }
        return new PathKeyframeSet(keyframes);
    }

    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        jsonReader.c();
        PathKeyframeSet pathKeyframeSet = null;
        AnimatableFloat xValue = null;
        AnimatableFloat yValue = null;
        boolean hasExpressions = false;
        while (jsonReader.m() != JsonReader.Token.END_OBJECT) {
            // selectName gives the position in NAMES, so 0 is "k", 1 is "x" and 2 is "y"; any
            // other name goes through s() and then t().
            int nameIndex = jsonReader.selectName(NAMES);
            if (nameIndex == 0) {
                pathKeyframeSet = parseKeyframes(jsonReader, lottieComposition);
            } else if (nameIndex != 1) {
                if (nameIndex != 2) {
                    jsonReader.s();
                    jsonReader.t();
                } else if (jsonReader.m() == JsonReader.Token.STRING) {
                    jsonReader.t();
                    hasExpressions = true;
                } else {
                    yValue = FloatValueParser.parseFloat(jsonReader, lottieComposition);
                }
            } else if (jsonReader.m() == JsonReader.Token.STRING) {
                jsonReader.t();
                hasExpressions = true;
            } else {
                xValue = FloatValueParser.parseFloat(jsonReader, lottieComposition);
            }
        }
        jsonReader.e();
        // The warning is added at most once per object, even when both "x" and "y" hold
        // expressions.
        if (hasExpressions) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
        }
        if (pathKeyframeSet != null) {
            return pathKeyframeSet;
        }
        return new SplitPathAnimatable(xValue, yValue);
    }
}
