/*
 * Parses a Lottie JSON object whose a member holds a nested object, producing a
 * DualAnimatablePair. parseContainer opens the outer object and passes the a member to
 * parseTransform. parseTransform opens that inner object, reads fc and sc as colors and sw and t
 * as floats, and puts them in the pair. Each method consumes its whole object, including the
 * closing brace.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    /**
     * Index order gives the case numbers: fc is 0, sc is 1, sw is 2 and t is 3.
     */
    public static final JsonReader.Options TRANSFORM_NAMES = JsonReader.Options.of("fc", "sc", "sw", "t");
    public static final JsonReader.Options CONTAINER_NAMES = JsonReader.Options.of("a");

    public static DualAnimatablePair parseContainer(JsonReader reader, LottieComposition composition) throws IOException {
        DualAnimatablePair contents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(CONTAINER_NAMES)) {
                case 0:
                    contents = parseTransform(reader, composition);
                    break;
                default:
                    // Unmatched names and their values are skipped so the reader stays aligned.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // When the a member is missing, a pair with all four parts null is returned rather than
        // null.
        return contents != null ? contents : new DualAnimatablePair(null, null, null, null);
    }

    public static DualAnimatablePair parseTransform(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableColor anchorPoint = null;
        AnimatableColor position = null;
        AnimatableFloat scale = null;
        AnimatableFloat rotation = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_NAMES)) {
                case 0:
                    anchorPoint = AnimatableValueParser2.parseColor(reader, composition);
                    break;
                case 1:
                    position = AnimatableValueParser2.parseColor(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser2.parseFloat(reader, composition);
                    break;
                case 3:
                    rotation = AnimatableValueParser2.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Any of the four keys absent from the object leaves its part null.
        return new DualAnimatablePair(anchorPoint, position, scale, rotation);
    }
}
