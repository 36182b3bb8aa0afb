/*
 * Callback interface with three hooks: start, integer progress and finish. No call order is
 * enforced here.
 */
package unnamed

interface ProgressCallback {
    fun onProgress(progress: Int)

    fun onFinish()

    fun onStart()
}
