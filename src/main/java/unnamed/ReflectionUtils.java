/*
 * Wraps Java reflection so private methods and fields can be reached: each helper looks the member
 * up with a getDeclared call, forces it accessible, then calls or reads it, passing reflection
 * exceptions to the caller. Lookups see only members declared on that class itself, not inherited
 * ones.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectionUtils {

    /**
     * 反射调用对象的方法
     *
     * @param obj        实例对象
     * @param returnType 返回值类型
     * @param methodName 方法名称
     * @param argsClass  参数类型
     * @param args       参数类型值
     */
    @SuppressWarnings("unchecked")
    public static <E> E invokeMethod(Object obj, Class<E> returnType, String methodName, Class<?>[] argsClass, Object... args) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // 调用一个private方法
        Method m = obj.getClass().getDeclaredMethod(methodName, argsClass);
        // 设置为可访问
        m.setAccessible(true);
        // 调用方法
        return (E) m.invoke(obj, args);
    }

    /**
     * Static counterpart of invokeMethod; returnType only fixes E, so a wrong type shows up as
     * ClassCastException where the caller assigns the result.
     */
    public static <E> E invokeStaticMethod(
            Class<?> cls,
            Class<E> returnType,
            String methodName,
            Class<?>[] argsClass,
            Object... args
    ) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // 调用一个private静态方法
        Method m = cls.getDeclaredMethod(methodName, argsClass);
        // 设置为可访问
        m.setAccessible(true);
        // 调用方法，第一个参数传null，因为调用的是类的静态方法，不是实例的方法
        return (E) m.invoke(null, args);
    }

    /**
     * Reads a static field by name, private ones included; type only fixes the generic result.
     */
    public static <E> E getStaticField(Class<?> cls, String name, Class<E> type) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
        Field file = cls.getDeclaredField(name);
        file.setAccessible(true);
        return (E) file.get(null);
    }

    /**
     *
     *  反射调用对象指定方法时，动态查找指定名称的方法
     *
     * */
    public static Method findMethod(Object obj, String methodName, Object... args) throws NoSuchMethodException, SecurityException, IllegalArgumentException {
        Class<? extends Object> objClass = obj.getClass();
        // A null varargs array looks up the method that takes no parameters.
        if (args == null) {
            Method method = objClass.getDeclaredMethod(methodName, (Class<?>[]) null);
            method.setAccessible(true);
            return method;
        } else {
            Class<?>[] argsClass = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                // Integer and Boolean map to int and boolean, so args (5, "a") search for
                // name(int, String), and a method declared with boxed parameters is not found.
                if (args[i] instanceof Integer) {
                    argsClass[i] = Integer.TYPE;
                } else if (args[i] instanceof Boolean) {
                    argsClass[i] = Boolean.TYPE;
                } else {
                    // Other arguments use their exact runtime class, so a parameter declared as a
                    // supertype does not match, and a null element throws NullPointerException
                    // here.
                    argsClass[i] = args[i].getClass();
                }
            }
            // 调用一个private方法
            Method method = objClass.getDeclaredMethod(methodName, argsClass);
            method.setAccessible(true);
            return method;
        }
    }

}
