/*
 * Reads MIUI-specific intent flags by calling getMiuiFlags on the Intent through reflection, and
 * tests bit 0x10 of the result.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class IntentUtils {

    public static boolean hasMiuiFlag(Intent intent) {
        return (getMiuiFlags(intent) & 0x10) != 0;
    }

    public static int getMiuiFlags(Intent intent) {
        int invoke = 0;
        if (intent == null) {
            return 0;
        }

        // If the method is missing or fails, the error is logged and 0 is returned, so hasMiuiFlag
        // gives false. A null intent also gives 0.
        try {
            invoke = (int) ReflectionUtils.invokeMethod(intent, Integer.class, "getMiuiFlags", new Class[0]);
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            Log.e("IntentUtils", " getMiuiFlags error: " + e);
        }
        return invoke;
    }
}
