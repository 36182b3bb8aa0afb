/*
 * Callback that receives a boolean each time a foreground state change is reported.
 */
package unnamed

interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean)
}
