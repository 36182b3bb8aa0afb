/*
 * Builds default startup keys so that a class and its name string give the same key.
 */
package unnamed

import com.rousetime.android_startup.AndroidStartup

internal fun Class<out AndroidStartup<*>>.keyForClass(): String {
    return "com.rousetime.android_startup.defaultKey:$name"
}

internal fun String.keyForName(): String {
    return "com.rousetime.android_startup.defaultKey:$this"
}
