/*
 * Turns JSON text, or values already parsed, into objects of a requested Type by trying a fixed
 * list of converters. fromJsonString chooses a parse step from the text's outer brackets, and
 * convert then asks each converter in turn.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverter {

    /**
     * List order is priority: ReflectiveSerializer is consulted only after every earlier converter
     * has declined or returned null.
     */
    public static List<ArrayConverter> converters;

    static {
        converters = new ArrayList<>();
        converters.add(new StringConverter());
        converters.add(new NumberConverter());
        converters.add(new BooleanConverter());
        converters.add(new EnumConverter());
        converters.add(new MapConverter());
        converters.add(new CollectionJsonAdapter());
        converters.add(new ArrayTypeAdapter());
        converters.add(new ReflectiveSerializer());
    }

    @SuppressWarnings({"all", "unchecked"})
    public static final <T> T convert(Object v, Type type) {
        T value = null;
        // A converter that accepts the raw class but returns null lets later converters try; if
        // none produces a value, the result is null.
        for (ArrayConverter converter : converters) {
            if (converter.canConvert(TypeHelper.getRawClass(type))) {
                Object result = (T) converter.convert(v, type);
                if (result != null) {
                    value = (T) result;
                    break;
                }
            }
        }
        return value;
    }

    @SuppressWarnings({"all", "unchecked"})
    public static final Object fromJsonString(String jsonString, Type type) {
        Object result = null;
        Object deserializeSrc = null;
        if (jsonString == null || jsonString.length() == 0) {
            return result;
        }
        // Trimming first lets "  [1,2] " count as an array; text with neither bracket pair, such
        // as 42, goes to convert as a string.
        jsonString = jsonString.trim();
        if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
            deserializeSrc = new org.json.alipay.a(jsonString);
        } else if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
            deserializeSrc = new org.json.alipay.b(jsonString);
        } else {
            return convert(jsonString, type);
        }
        result = convert(deserializeSrc, type);
        return result;
    }
}
