/*
 * Converts collections to and from JSON-side values. serialize walks any Iterable, converts each
 * element with JsonSerializer.convertToJsonCompatible, and collects the results in a new
 * ArrayList. deserialize gets a concrete collection from createCollection, using the raw class of
 * the target type. It then fills that collection by converting each element to the first type
 * argument with JsonConverter.convert. supports accepts every Collection subtype.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionJsonAdapter implements ArrayConverter, TypeConverter {

    @Override
    public Object serialize(Object obj) {
        Iterable v = (Iterable) obj;
        List<Object> array = new ArrayList<Object>();
        for (Object object : v) {
            array.add(JsonSerializer.convertToJsonCompatible(object));
        }
        return array;
    }

    /**
     * The first matching check wins, and a type matches when that implementation can be assigned
     * to it: Collection or Set gives HashSet, SortedSet gives TreeSet, and List gives ArrayList.
     * Types that match none of these are built by their no-argument constructor, so an interface
     * such as Queue ends in IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static Collection<Object> createCollection(Class<?> type, Type typeOfT) {
        Collection<Object> result = null;
        if (type == AbstractCollection.class) {
            result = new ArrayList<Object>();
        } else if (type.isAssignableFrom(HashSet.class)) {
            result = new HashSet<Object>();
        } else if (type.isAssignableFrom(LinkedHashSet.class)) {
            result = new LinkedHashSet<Object>();
        } else if (type.isAssignableFrom(TreeSet.class)) {
            result = new TreeSet<Object>();
        } else if (type.isAssignableFrom(ArrayList.class)) {
            result = new ArrayList<Object>();
        } else if (type.isAssignableFrom(EnumSet.class)) {
            Type elementType = Object.class;
            if (typeOfT instanceof ParameterizedType) {
                elementType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            }

            result = (Collection<Object>) EnumSet.noneOf((Class) elementType);
        } else {
            try {
                result = (Collection<Object>) type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + type.getName());
            }
        }
        return result;
    }

    @Override
    public Object deserialize(Object object, final Type type) {
        // Objects of any other class, subclasses included, yield null.
        if (!object.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }

        final Class<?> rawType = TypeUtils.getRawClass(type);
        org.json.alipay.a array = (org.json.alipay.a) object;
        Collection<Object> result = createCollection(rawType, type);
        // Raw types throw, since the element type comes only from the first type argument.
        if (type instanceof ParameterizedType) {
            Type typeParam = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < array.a(); i++) {
                result.add(JsonConverter.convert(array.a(i), typeParam));
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        return result;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }
}
