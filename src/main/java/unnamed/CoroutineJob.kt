/*
 * Internal marker type that extends the kotlinx Job interface without adding members.
 */
package unnamed

import kotlinx.coroutines.Job

internal interface CoroutineJob : Job
