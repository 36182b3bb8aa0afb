/*
 * Declares a single lookup that returns an app name string for a given Android Context.
 */
package unnamed

import android.content.Context

interface AppNameProvider {
    fun getAppName(context: Context): String
}
