/*
 * Reads one fill entry from a Lottie JSON reader into a ShapeFill. It matches keys by their
 * position in FILL_NAMES and skips all others. The caller must already have opened the enclosing
 * object, and the method consumes members until the reader reports none left.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class FillParser {
    /**
     * The order of these keys fixes the case numbers in parseFill: nm is 0, c is 1, o is 2,
     * fillEnabled is 3, r is 4 and hd is 5.
     */
    public static final JsonReader.Options FILL_NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parseFill(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableColor color = null;
        IntegerKeyframeAnimation2 opacity = null;
        String name = null;
        // A missing r key leaves this at 1, which later selects WINDING.
        int fillType = 1;
        boolean hidden = false;
        boolean fillEnabled = false;
        while (reader.hasNext()) {
            switch (reader.selectName(FILL_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser2.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser2.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillType = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // For an unmatched key, both the name and its value are skipped so the reader
                    // lands on the next member.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Only an r of exactly 1 gives WINDING; any other number, for example 2 or 0, gives
        // EVEN_ODD. Without an o key, opacity becomes a single keyframe holding 100.
        return new ShapeFill(name, fillEnabled, fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD,
                color, opacity == null ? new IntegerKeyframeAnimation2(Collections.singletonList(new Keyframe<>(100))) : opacity,
                hidden);
    }
}
