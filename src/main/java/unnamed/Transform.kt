/*
 * Abstract mapping from an Affected value to an Applied result; toString shows the simple class
 * name and hex address.
 */
package unnamed

@Suppress("DEPRECATION")
internal abstract class Transform<in Affected : Any?, out Applied : Any?> {
    abstract fun apply(affected: Affected): Applied

    override fun toString() = "${classSimpleName}@$hexAddress"
}
