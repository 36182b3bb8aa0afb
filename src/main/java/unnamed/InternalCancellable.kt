/*
 * Extends a coroutine Job with a getter for its cancellation exception. The ERROR-level
 * deprecation makes every use a compile error unless suppressed.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.DeprecationLevel
import kotlinx.coroutines.Job

/**
 * Internal job that exposes its cancellation cause.
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases"
)
public interface InternalCancellable: Job {

    public fun getCancellationError(): CancellationException
    
}
