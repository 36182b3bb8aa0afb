/*
 * Converts between Java arrays and one JSON array class: toList reads any array reflectively into
 * a list of converted elements, readArray builds a typed one-level array from that JSON class, and
 * supports admits only array classes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Array类型转换器
 */
public final class ArrayTypeAdapter implements ArrayConverter, TypeConverter {

    @Override
    public final Object toList(final Object rawArray) {
        // Elements are read reflectively, so both object and primitive arrays are accepted.
        final int length = Array.getLength(rawArray);

        final var list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add(JsonValueWriter.convertToJsonCompatible(Array.get(rawArray, i)));
        }

        return list;
    }

    @Override
    public final Object readArray(final Object rawJson, final Type type) {
        // An exact class match is required, so a subclass or any other value returns null instead
        // of throwing.
        if (!rawJson.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        final var jsonArray = (org.json.alipay.a) rawJson;

        Object result = null;
        // 仅支持一级数组
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // 获取数组组件类型
        final var componentType = ((Class<?>) type).getComponentType();
        final int size = jsonArray.a();
        result = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            final Object value = JsonConverter.convert(jsonArray.a(i), componentType);
            // Array.set unboxes into primitive arrays and throws IllegalArgumentException if the
            // converted value does not fit the component type.
            Array.set(result, i, value);
        }
        return result;
    }

    @Override
    public final boolean supports(final Class<?> clazz) {
        return clazz.isArray();
    }

}
