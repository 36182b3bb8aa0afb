/*
 * Reads a shape model from a Lottie JSON object. It collects a name, "c" and "o" float values, a
 * transform and a hidden flag, then passes them in that order to ShapeModel.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTransformParser {
    /**
     * Case numbers follow this option order, from 0 for "nm" to 4 for "hd".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static ShapeModel parseShape(
            JsonReader reader, u60 composition) throws IOException {
        String name = null;
        boolean hidden = false;
        w2 transform = null;
        AnimatableFloat start = null;
        AnimatableFloat end = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    start = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 2:
                    end = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = x2.g(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // For an unrecognized key, only its value is skipped. Fields never seen stay
                    // null, and hidden stays false.
                    reader.skipValue();
            }
        }

        return new ShapeModel(name, start, end, transform, hidden);
    }
}
