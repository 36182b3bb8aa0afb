/*
 * Contract for any object that exposes one CoroutineContext property.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeProvider {

    val coroutineContext: CoroutineContext

}
