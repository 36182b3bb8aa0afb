/*
 * Reads a Lottie gradient-fill JSON object into a GradientFill. parse walks the object's keys,
 * hands the animated values to AnimatableValueParser2, and fills in defaults for anything missing
 * before it builds the result.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class GradientFillParser {
  /**
   * The case numbers in parse follow this order, with "nm" as 0 through "hd" as 7, so reordering
   * the keys needs the cases renumbered.
   */
  public static final JsonReader.a ITEM_NAMES = JsonReader.a.a( "nm", "g", "o", "t", "s", "e", "r", "hd");
  public static final JsonReader.a KEYS = JsonReader.a.a( "p", "k");

  public static GradientFill parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColor gradientColor = null;
    IntegerKeyframeAnimation2 opacity = null;
    AnimatablePoint width = null;
    AnimatablePoint widthHeight = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.f()) {
      switch (reader.r( ITEM_NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          // "g" holds a nested object with the point count ("p") and the colors ("k").
          reader.c();
          // If the colors case runs before the point-count case, the color parser receives this -1
          // instead of a count.
          int points = -1;
          while (reader.f()) {
            switch (reader.r( KEYS)) {
              case 0:
                points = reader.i();
                break;
              case 1:
                gradientColor = AnimatableValueParser2.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.s();
                reader.t();
            }
          }
          reader.e();
          break;
        case 2:
          opacity = AnimatableValueParser2.parseInteger(reader, composition);
          break;
        case 3:
          //noinspection ConstantConditions
          gradientType = reader.i() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          width = AnimatableValueParser2.parsePoint(reader, composition);
          break;
        case 5:
          widthHeight = AnimatableValueParser2.parsePoint(reader, composition);
          break;
        case 6:
          // 1 keeps WINDING and any other integer gives EVEN_ODD; without the key, the WINDING
          // default stays.
          fillType = reader.i() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.g();
          break;
        default:
          reader.s();
          reader.t();
      }
    }
    // The default is a single keyframe holding 100.
    if (opacity == null) {
      // Some shapes don't have an opacity. Supply a default.
      opacity = new IntegerKeyframeAnimation2(
          Collections.singletonList(new Keyframe<>(100)));
    }

    // The two nulls fill GradientFill's remaining constructor slots; name, gradientColor, width
    // and widthHeight may still be null here when their keys were missing.
    return new GradientFill(name, gradientType, fillType, gradientColor, opacity, width,
        widthHeight, null, null, hidden);
  }
}
