package unnamed

import android.app.Application

class AppProvider {
    companion object {
        @JvmStatic
        fun getApplication(): Application {
            // Static entry for Java callers; the Application always comes from
            // ZennoRioClient.instance.
            return ZennoRioClient.getApplication()
        }
    }
}
