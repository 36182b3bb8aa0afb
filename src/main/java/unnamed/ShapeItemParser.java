/*
 * Reads a Lottie rectangle-shape JSON object into a RectangleShape2, using
 * AnimatablePointValueParser for "p" and AnimatableValueParser2 for "s" and "r". A key missing
 * from the object leaves its value null, or false for hidden; unlisted keys fall to the default
 * branch.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeItemParser {
  /**
   * The case numbers in parse follow this order, with "nm" as 0 through "hd" as 4, so reordering
   * the keys needs the switch changed to match.
   */
  public static final JsonReader.a ITEM_NAMES = JsonReader.a.a( "nm", "p", "s", "r", "hd");

  public static RectangleShape2 parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatablePointValue<PointF, PointF> position = null;
    AnimatableFloatValue shapeSize = null;
    AnimatableFloat cornerRadius = null;
    boolean hidden = false;
    while (reader.f()) {
      switch (reader.r( ITEM_NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          position =
              AnimatablePointValueParser.parsePosition(reader, composition);
          break;
        case 2:
          shapeSize = AnimatableValueParser2.parsePoint(reader, composition);
          break;
        case 3:
          cornerRadius = AnimatableValueParser2.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.g();
          break;
        default:
          reader.t();
      }
    }

    return new RectangleShape2(name, position, shapeSize, cornerRadius, hidden);
  }
}
