package me.weishu.reflection;

import android.content.Context;

/**
 * Plain stand-in for FreeReflection (me.weishu:free_reflection, not served on Maven Central), which
 * lifts Android's hidden-API restrictions. Nothing restricts reflection on the JVM that runs the
 * app here, so there is nothing to lift: unseal reports success (0).
 */
public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
