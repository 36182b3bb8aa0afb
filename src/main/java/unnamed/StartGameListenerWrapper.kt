package unnamed

import com.eldanex.bridge.listener.WLCGListener

/**
 * The listener of one game start: the app's listener behind the SDK's routing of its callbacks
 * (WLCGListenerForwarder) to the registered abilities and listeners.
 */
class StartGameListenerWrapper(listener: WLCGListener?) : WLCGListenerForwarder(listener)
