/*
 * Wraps values in ValueHolder and reuses the shared NULL_WRAPPER and TRUE_WRAPPER for null and
 * Boolean true, so those cases create no new holder. Also exposes a rehash marker and a thrower
 * for unsupported operations.
 */
package unnamed

@JvmField
val REHASH_MARKER = Symbol("REHASH")

@JvmField
val NULL_WRAPPER = ValueHolder(null)

@JvmField
val TRUE_WRAPPER = ValueHolder(true)

public val rehashMarker: Symbol get() = REHASH_MARKER

public fun wrapObject(value: Any?): ValueHolder = wrapValue(value)

public fun notImplemented(): Nothing = unsupported()

fun unsupported(): Nothing {
    throw UnsupportedOperationException("not implemented")
}

fun wrapValue(value: Any?): ValueHolder =
    if (value == null) NULL_WRAPPER
    else when {
        value == true -> TRUE_WRAPPER
        else -> ValueHolder(value)
    }
