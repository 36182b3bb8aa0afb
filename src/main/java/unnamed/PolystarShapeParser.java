/*
 * Builds a Lottie PolystarShape from a JSON object read with JsonReader. Each recognized key fills
 * one local, and any key that never appears leaves its field null, or false for hidden. Unknown
 * keys are skipped by name and value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
    /**
     * Option order fixes the case numbers below. Index 0 is "nm", and on through 10 for "d".
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    public static PolystarShape parsePolystarShape(JsonReader reader, u60 composition, int direction) throws IOException {
        String name = null;
        PolystarShape.Type t = null;
        AnimatableFloat points = null;
        y2<PointF, PointF> position = null;
        AnimatableFloat rotation = null;
        AnimatableFloat innerRadius = null;
        AnimatableFloat outerRadius = null;
        AnimatableFloat innerRoundedness = null;
        AnimatableFloat outerRoundedness = null;
        boolean hidden = false;
        // The caller's direction sets the default winding, and 3 means reversed. A "d" key in the
        // object overrides it.
        boolean reversed = direction == 3;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    t = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = AnimatablePointValueParser.parsePosition(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // The outer and inner radius use the two-argument parseFloat overload. The
                    // other float properties pass false explicitly.
                    outerRadius = AnimatableValueParser2.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser2.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser2.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // The name must be skipped before its value so the reader stays positioned at
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new PolystarShape(name, t, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden, reversed);
    }
}
