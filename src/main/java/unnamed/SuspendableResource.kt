/*
 * Resource contract pairing a suspending acquire with a non-suspending release.
 */
package unnamed

internal interface SuspendableResource {

    suspend fun acquire()

    fun release()
}
