/*
 * Job-like contract exposing a parent and an internal cancel; the ERROR-level deprecation turns
 * any Kotlin reference to it into a compile error.
 */
package unnamed

@Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
public interface InternalJob : Disposable {
    public val parent: CoroutineJob?

    public fun cancelInternal(cause: Throwable): Boolean
}
