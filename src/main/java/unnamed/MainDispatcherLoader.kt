/*
 * Chooses mainDispatcher once: Dispatchers.Main only when kotlinx.coroutines.main.delay is true
 * and Main is a non-immediate f, otherwise e.g.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.e
import kotlinx.coroutines.f

object MainDispatcherLoader {
    private val delayEnabled = systemPropBoolean("kotlinx.coroutines.main.delay", false)

    val mainDispatcher: f = if (delayEnabled) {
        val main = Dispatchers.Main
        if (!main.isImmediateMain() && main is f) main else e.g
    } else {
        e.g
    }
}
