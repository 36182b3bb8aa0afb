package unnamed

/**
 * What a key-event edit box forwards to the game: a delete key, and text taken from its input
 * queue.
 */
interface EditAction {
    fun delete()

    fun sendQueuedText(text: String)
}
