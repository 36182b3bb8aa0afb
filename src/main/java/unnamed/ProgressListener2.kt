/*
 * Callbacks for a task's start, its integer progress updates and its finish.
 */
package unnamed

interface ProgressListener2 {
    fun onStart()
    fun onProgress(progress: Int)
    fun onFinish()
}
