/*
 * Converts objects to and from a name-to-value map by reflection. Both directions walk the class
 * chain from the runtime or target class up to, but not including, Object. serialize collects the
 * non-null declared fields into a TreeMap keyed by field name and passes each value through
 * JsonSerializer.convertToJsonCompatible. deserialize creates the target class and sets each field
 * for which dict.b(name) is true, using JsonConverter.convert on dict.a(name). Any throwable is
 * passed on unchanged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveSerializer implements ArrayConverter, TypeConverter {

    @Override
    public Object serialize(Object argument) {
        try {
            // A TreeMap returns keys sorted by name. Superclasses are visited after subclasses, so
            // if Child and Parent both declare id, the value from Parent is the one kept.
            Map<String, Object> map = new TreeMap<String, Object>();
            Class<?> clazz = argument.getClass();
            while (true) {
                final Field fields[] = clazz.getDeclaredFields();
                // This check runs before any field is used, so fields declared by Object itself
                // are never added.
                if (clazz.equals(Object.class)) {
                    return map;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object item = null;
                        // In Java, an inner class refers to its enclosing instance through a field
                        // named this$0, and that field is left out.
                        if (field != null && !"this$0".equals(field.getName())) {
                            final boolean isAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object value = field.get(argument);
                            // A null field value adds no entry, so a null field and a missing one
                            // produce the same map.
                            if (value != null) {
                                field.setAccessible(isAccessible);
                                item = JsonSerializer.convertToJsonCompatible(value);
                            }
                        }
                        if (item != null) {
                            map.put(field.getName(), item);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Throwable thrown) {
            // Failures from reflection or conversion reach the caller as they are, without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object deserialize(Object serialized, Type genericType) {
        try {
            // Only an exact org.json.alipay.b instance is accepted; subclasses and any other type
            // give null.
            if (!serialized.getClass().equals(org.json.alipay.b.class)) {
                return null;
            }
            final org.json.alipay.b dict = (org.json.alipay.b) serialized;
            // genericType must be a plain Class with an accessible no-argument constructor. A
            // parameterized type fails this cast, and the failure is rethrown.
            Class<?> clazz = (Class<?>) genericType;
            Object result = clazz.newInstance();
            while (true) {
                if (clazz.equals(Object.class)) {
                    return result;
                }
                final Field[] fields = clazz.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        final String name = field.getName();
                        Type fieldType = field.getGenericType();
                        // A field with no matching entry keeps whatever value the constructor gave
                        // it.
                        if (dict.b(name)) {
                            field.setAccessible(true);
                            field.set(result, JsonConverter.convert(dict.a(name), fieldType));
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isSupported(Class<?> clazz) {
        // Every class is reported as supported, so unsupported types show up only as failures
        // during conversion.
        return true;
    }

    // Throws the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type lets callers write throw rethrow(e) so the statement ends the method,
        // but the method itself never returns.
        throw (T) thrown;
    }
}
