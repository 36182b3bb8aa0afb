/*
 * A logging singleton that sets the Logger tag to CLOUD_GAME before each info or debug message. i
 * and d are short aliases.
 */
package unnamed

object ZennoRioLogger {
    // Callers reach the object under these names too.
    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: ZennoRioLogger
        get() = this

    /**
     * Returns the same object as instance, under a getInstance name for Java callers.
     */
    @JvmStatic
    fun getInstance(): ZennoRioLogger = this

    fun info(message: String) {
        Logger.setTag("CLOUD_GAME")
        Logger.info(message)
    }
    fun debug(message: String) {
        Logger.setTag("CLOUD_GAME")
        Logger.debug(message)
    }

    fun i(message: String) = info(message)

    fun d(message: String) = debug(message)
}
