package unnamed

/**
 * Whether input-device events are taken and listened for; exitGame switches both off.
 */
class InputDeviceDispatcher {
    @JvmField
    var enabled = false

    @JvmField
    var listening = false

    companion object {
        @JvmField
        val instance = InputDeviceDispatcher()
    }
}
