/*
 * Exposes a job handle and whether that handle is still active.
 */
package unnamed

interface ActiveHandle {
    fun getJob(): JobHandle

    fun isActive(): Boolean
}
