package unnamed

/**
 * The reminder that runs while the player waits in the background. The floating ball stops it
 * when the queue has finished; nothing in this tree starts one, so stop() finds none running.
 */
class ForegroundNotifier private constructor() {

    fun stop() {
    }

    companion object {
        private val instance = ForegroundNotifier()

        @JvmStatic
        fun getInstance(): ForegroundNotifier = instance
    }
}
