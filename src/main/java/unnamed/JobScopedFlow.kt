/*
 * Delegates Flow2 behaviour to the wrapped flow, holds a Job, and passes fusion requests to
 * FlowFusion.fuse with itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class JobScopedFlow<out T>(
        flow: Flow2<T>,
        private val job: Job
) : Flow2<T> by flow, Flow<T>, FusableFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        FlowFusion.fuse(this, context, capacity, onBufferOverflow)
}
