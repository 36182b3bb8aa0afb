package unnamed

import android.app.Application
import android.content.Context

/**
 * The application base: holds the running application for code that has no context at hand.
 * Set as soon as the base context is attached, before any onCreate.
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        INSTANCE = this
    }

    companion object {
        @JvmStatic
        lateinit var INSTANCE: BaseApplication

        @get:JvmName("instance")
        val instance: BaseApplication
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): BaseApplication = INSTANCE
    }
}
