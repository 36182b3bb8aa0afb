package unnamed

import kotlin.jvm.JvmField

/**
 * Holds a single reference.
 */
class ValueHolder<out E>(@JvmField val value: E)
