/*
 * Checks whether a package is installed using utilcode's AppUtils.isAppInstalled.
 */
package unnamed

object PackageUtils {
    @JvmStatic
    fun isInstalled(packageName: String?): Boolean {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)
    }
}
