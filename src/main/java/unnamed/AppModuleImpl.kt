package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the build channel the environment is chosen by (STAGING, PREVIEW, or any other name for
 * the online one) from the application's APK_CHANNEL meta-data; DEFAULT when the build has none.
 */
class AppModuleImpl : AppNameProvider {

    override fun getAppName(context: Context): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(KEY_CHANNEL)?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_CHANNEL
        }
    }

    companion object {
        private const val KEY_CHANNEL = "APK_CHANNEL"
        private const val DEFAULT_CHANNEL = "DEFAULT"
    }
}
