/*
 * Wraps one HeldState in a field exposed directly to Java.
 */
package unnamed

import kotlin.jvm.JvmField

class StateHolder2(
    @JvmField val state:HeldState
) {
}
