/*
 * Reports DeviceUtils.getDeviceValue for the context as this provider's priority.
 */
package unnamed

import android.content.Context

class ScreenInfoProvider : ContextValueProvider {
    override fun getPriority(context: Context): Int {
        return DeviceUtils.getDeviceValue(context)
    }
}
