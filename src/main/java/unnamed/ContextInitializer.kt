/*
 * Declares one callback through which an implementer receives an Android Context.
 */
package unnamed

import android.content.Context

interface ContextInitializer {

    fun attachContext(context: Context)
}
