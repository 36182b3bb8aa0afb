package unnamed;

import java.lang.reflect.Method;

public class ReflectionUtil {
    /**
     *  反射调用类方法.
     *
     * @param clz 类对象
     * @param obj 实例对象
     * @param methodName 方法名
     * @param params 参数列表
     * @return 执行方法的返回值
     * @throws Exception
     */
    public static Object invokeMethod(Class clz, Object obj, String methodName, Object... params) throws Exception {
        // Parameter types come from each argument's runtime class, so a boxed Integer will not
        // match an int parameter, and a null argument throws.
        Class[] paramClazzs = null;
        if(params != null) {
            paramClazzs = new Class[params.length];
            for(int i = 0 ; i < params.length ; i ++) {
                paramClazzs[i] = params[i].getClass();
            }
        }
        // Only methods declared on clz itself are found, not inherited ones.
        Method method = clz.getDeclaredMethod(methodName, paramClazzs);
        method.setAccessible(true);
        return method.invoke(obj, params);
    }
}
