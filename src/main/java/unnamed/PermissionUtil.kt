/*
 * Answers whether the app holds a permission. WRITE_SETTINGS and SYSTEM_ALERT_WINDOW are special
 * cases because they are granted through Settings, not through the runtime permission check.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

open class PermissionUtil {


    companion object {
        var cachedValue = -1

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // Below API 23 permissions are granted at install, so every permission reports true.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else if (permission == "android.permission.WRITE_SETTINGS") {
                Settings.System.canWrite(context)
            } else if (permission == "android.permission.SYSTEM_ALERT_WINDOW") {
                Settings.canDrawOverlays(context)
            } else
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
    }

}
