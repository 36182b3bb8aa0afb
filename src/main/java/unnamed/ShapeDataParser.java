/*
 * Parses a Lottie shape object into ShapeData: a start point, a closed flag and one cubic curve
 * per segment. Key "c" gives the closed flag, "v" the vertices, and "i" and "o" two point lists.
 * Each curve's control points come from MathUtils.addPoints: the first from the previous vertex
 * and its "o" entry, the second from the current vertex and its "i" entry.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements JsonValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final JsonReader.a NAMES = JsonReader.a.a("c", "v", "i", "o");

    @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // The object may be wrapped in an array; the END_ARRAY check after the object handles the
        // closing side of that wrapper.
        if (reader.m() == JsonReader.Token.BEGIN_ARRAY) {
            reader.b();
        }

        reader.c();

        List<PointF> vertices = null;
        List<PointF> areaLengthList = null;
        List<PointF> j = null;
        boolean seg_flag_closed = false;

        while (reader.f()) {
            switch (reader.r(NAMES)) {
                case 0:
                    seg_flag_closed = reader.g();
                    break;
                case 1:
                    vertices = JsonValueParser2.parsePoints(reader, scale);
                    break;
                case 2:
                    areaLengthList = JsonValueParser2.parsePoints(reader, scale);
                    break;
                case 3:
                    j = JsonValueParser2.parsePoints(reader, scale);
                    break;
                default:
                    reader.s();
                    reader.t();
            }
        }

        reader.e();

        if (reader.m() == JsonReader.Token.END_ARRAY) {
            reader.d();
        }

        // All three lists must be present, even if empty; a missing key throws instead of
        // producing a partial shape.
        if (vertices == null || areaLengthList == null || j == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices the result starts at (0,0), is never closed whatever "c" says, and has
        // no curves.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }

        int vertexCount = vertices.size();
        PointF cursorPos = vertices.get(0);
        List<CubicCurveData> audioFrameCtrl = new ArrayList<>(vertexCount);
        // Example: three vertices give curves 0→1 and 1→2, and closing adds 2→0, so a closed shape
        // has as many curves as vertices. The "i" and "o" lists are indexed by vertex position, so
        // lists shorter than "v" can make get() throw IndexOutOfBoundsException.
        for (int i = 1; i < vertexCount; i++) {
            PointF vertex = vertices.get(i);
            PointF prevVertex = vertices.get(i - 1);

            PointF cp1 = j.get(i - 1);
            PointF cp2 = areaLengthList.get(i);

            PointF shapeCp1 = MathUtils.addPoints(prevVertex, cp1);
            PointF shapeCp2 = MathUtils.addPoints(vertex, cp2);

            audioFrameCtrl.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }
        // Close the shape.
        if (seg_flag_closed) {
            PointF vertex = vertices.get(0);
            PointF prevVertex = vertices.get(vertexCount - 1);

            PointF cp1 = j.get(vertexCount - 1);
            PointF cp2 = areaLengthList.get(0);

            PointF shapeCp1 = MathUtils.addPoints(prevVertex, cp1);
            PointF shapeCp2 = MathUtils.addPoints(vertex, cp2);

            audioFrameCtrl.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }

        // The first vertex becomes the start point; each curve carries only its end vertex.
        return new ShapeData(cursorPos, seg_flag_closed, audioFrameCtrl);
    }
}
