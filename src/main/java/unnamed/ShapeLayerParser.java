/*
 * Builds a ShapeLayerModel from a name and a float radius read from the reader, or returns null
 * when the hd property marks the shape hidden. It matches against three property names and sends
 * any other property to reader.t().
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {
   public static final JsonReader.Options PROPERTY_NAMES;

   static {
      // The branches below rely on nm, r and hd sitting at positions 0, 1 and 2 of this list.
      PROPERTY_NAMES = JsonReader.Options.of("nm", "r", "hd");
   }

   @Nullable
   public static ShapeLayerModel parseShapeLayer(JsonReader reader, u60 composition) throws IOException {
      String name = null;
      boolean hidden = false;
      AnimatableFloat radius = null;

      while(reader.f()) {
         int index = reader.r(PROPERTY_NAMES);
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  reader.t();
               } else {
                  hidden = reader.g();
               }
            } else {
               // The radius goes through AnimatableValueParser2.parseFloat with the composition,
               // so it may be animated rather than a single number.
               radius = AnimatableValueParser2.parseFloat(reader, composition, true);
            }
         } else {
            name = reader.k();
         }
      }

      // A hidden shape yields null rather than a model, so callers must handle null; a name or
      // radius that was never read stays null in the model.
      return hidden ? null : new ShapeLayerModel(name, radius);
   }
}
