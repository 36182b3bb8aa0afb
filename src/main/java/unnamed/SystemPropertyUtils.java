package unnamed;

import java.lang.reflect.Method;

/**
 * The type System property utils.
 */
public class SystemPropertyUtils {
    /**
     * 反射获取系统属性
     * get
     *
     * @param code     the code
     * @param settings the settings
     * @return string
     */
    public static String getSystemProperty(String code, String settings) {
        String getDefaultFields = settings;
        try {
            // Any failure, such as a missing class or method, returns the settings default
            // unchanged.
            Class<?> forName = Class.forName("android.os.SystemProperties");
            Method chanTestMethod = forName.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            getDefaultFields = (String) chanTestMethod.invoke(forName, code, settings);
        } catch (Exception ignored) {
        }
        return getDefaultFields;
    }


}
