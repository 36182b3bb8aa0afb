/*
 * A Job that accepts a parent InternalCancellable; error-level deprecation blocks outside use.
 */
package unnamed

import kotlin.DeprecationLevel

@Deprecated("This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
public interface ParentAttachableJob : Job {
    public fun attachParentJob(parentJob: InternalCancellable)
}
