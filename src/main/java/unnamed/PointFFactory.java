/*
 * Shared parser with no state of its own; it reads the next JSON value as a PointF by delegating
 * to JsonUtils.jsonToPoint with the given scale.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFFactory implements JsonValueParser<PointF> {
    public static final PointFFactory INSTANCE = new PointFFactory();

    @Override
    public PointF parse(JsonReader jsonReader, float scale) throws IOException {
        return JsonUtils.jsonToPoint(jsonReader, scale);
    }
}
