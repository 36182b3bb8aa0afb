/*
 * Turns objects into JSON text in two stages. First, a chain of TypeConverters reduces the value
 * to a JSON-compatible form, trying converters in registration order; the first non-null result
 * wins. Then toJson renders that form as a simple value, a collection or a map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonSerializer {
   public static List<TypeConverter> converters;


   static {
      // Order matters: the reflective serializer is last, so it sees a value only after each
      // earlier converter declined or returned null.
      converters = new ArrayList<>();
      converters.add(new SimpleValueConverter());
      converters.add(new DateConverter());
      converters.add(new EnumConverter());
      converters.add(new MapConverter());
      converters.add(new CollectionJsonAdapter());
      converters.add(new ArrayTypeAdapter());
      ReflectiveSerializer reflectiveSerializer = new ReflectiveSerializer();
      converters.add(reflectiveSerializer);
   }

   public static String toJson(Object value) {
      if (null == value) {
         return null;
      } else {
         value = convertToJsonCompatible(value);
         if (JsonTypes.isSimpleType(value.getClass())) {
            // Simple values are rendered from their toString form.
            return org.json.alipay.b.c(value.toString());
         } else if (Collection.class.isAssignableFrom(value.getClass())) {
            // A converted collection must be a List here, as the cast requires.
            return (new org.json.alipay.a((List<?>)value)).toString();
         } else if (Map.class.isAssignableFrom(value.getClass())) {
            return (new org.json.alipay.b((Map<?, ?>)value)).toString();
         } else {
            throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
         }
      }
   }

   public static Object convertToJsonCompatible(Object value) {
      if (null == value) {
         return null;
      } else {
         Iterator<TypeConverter> iterator = converters.iterator();

         while(iterator.hasNext()) {
            TypeConverter converter = iterator.next();
            if (converter.canConvert(value.getClass())) {
               Object converted = converter.convert(value);
               // A null result counts as declining, and the search moves on to the next converter.
               if (null != converted) {
                  return converted;
               }
            }
         }

         // Reached when every converter, including the reflective one, declined.
         throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
      }
   }
}
