/*
 * Stand-in for the listener of the loading/empty/retry page library that the older screens use
 * under shortened names (t.a.a.b is its manager). The library is outside code that no registry
 * serves. The manager hands each page view to the listener once, when it makes it, so the screen
 * can fill it and wire its buttons.
 */
package t.a.a

import android.view.View

abstract class c {

    /** The empty page was made. */
    open fun j(view: View?) {
    }

    /** The retry (error) page was made. */
    abstract fun l(view: View?)
}
