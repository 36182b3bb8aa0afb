/*
 * Builds a ShapeGroup from a JSON object by reading a name, a hidden flag and a list of child
 * items. Keys not in NAMES are skipped, and a missing key leaves its default: null name, not
 * hidden, no items.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {

    /**
     * The order of these keys sets the case numbers in the switch below.
     */
    public static final JsonReader.a NAMES = JsonReader.a.a("nm", "hd", "it");

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<LayerRendererFactory> items = new ArrayList<>();

        while (reader.f()) {
            // Cases follow the NAMES order: 0 is the name, 1 the hidden flag, 2 the item array.
            switch (reader.r(NAMES)) {
                case 0:
                    name = reader.k();
                    break;
                case 1:
                    hidden = reader.g();
                    break;
                case 2:
                    reader.b();
                    while (reader.f()) {
                        LayerRendererFactory item = ObjectParser.parse(reader, composition);
                        // Children that ObjectParser returns as null are dropped, so the list
                        // holds only parsed items.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.d();
                    break;
                default:
                    reader.t();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
