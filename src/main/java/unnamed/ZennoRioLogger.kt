package unnamed

object ZennoRioLogger {
    @get:JvmName("instance") val instance: ZennoRioLogger get() = this
    @JvmStatic fun getInstance(): ZennoRioLogger = this
    fun info(message: String) {
        // The tag is set again before every log call, not once.
        Logger.setTag("CLOUD_GAME")
        Logger.info(message)
    }
    fun debug(message: String) {
        Logger.setTag("CLOUD_GAME")
        Logger.debug(message)
    }
}
