/*
 * Builds a JSONObject describing the device, app and session on every call, keeping no state
 * between calls. buildDeviceInfo reads hardware and build fields from DeviceInfo3, the package
 * name from AppProvider, and identifiers, network and channel values from Environment.INSTANCE
 * globals. All puts sit in one try block, so an exception part way through is printed, keys
 * written before it stay, and the partly filled object is still returned.
 */
package unnamed

import android.text.TextUtils
import com.cloud.core.Environment
import java.net.URLEncoder
import org.json.JSONObject

class DeviceInfoHelper {

    companion object {

        @JvmStatic
        fun buildDeviceInfo(): JSONObject {
            val deviceInfo = JSONObject()
            try {
                if (!TextUtils.isEmpty(DeviceInfo3.manufacturer)) {
                    // Optional DeviceInfo3 strings are URL-encoded and left out when null or
                    // empty; the Environment values below are stored without encoding.
                    deviceInfo.put("manufacturer", URLEncoder.encode(DeviceInfo3.manufacturer))
                }
                if (!TextUtils.isEmpty(DeviceInfo3.model)) {
                    deviceInfo.put("model", URLEncoder.encode(DeviceInfo3.model))
                }
                if (!TextUtils.isEmpty(DeviceInfo3.displayId)) {
                    deviceInfo.put("displayId", URLEncoder.encode(DeviceInfo3.displayId))
                }
                deviceInfo.put("sdkVersion", DeviceInfo3.sdkInt)
                if (!TextUtils.isEmpty(DeviceInfo3.deviceName)) {
                    deviceInfo.put("deviceId", URLEncoder.encode(DeviceInfo3.deviceName))
                }
                if (!TextUtils.isEmpty(DeviceInfo3.buildId)) {
                    deviceInfo.put("osVersion", URLEncoder.encode(DeviceInfo3.buildId))
                }
                deviceInfo.put("os", "Android")
                deviceInfo.put("appVersion", DeviceInfo3.versionCode)
                deviceInfo.put("platform", "mobile")
                // JSONObject.put replaces an existing key, so this value overwrites the encoded
                // deviceName stored under deviceId above.
                deviceInfo.put("deviceId", Environment.INSTANCE.getTvDeviceId())
                deviceInfo.put("packageName", AppProvider.getApplication().packageName)
                deviceInfo.put("ip", Environment.INSTANCE.globals.clientIp)
                deviceInfo.put("fromApp", Environment.INSTANCE.globals.fromApp)
                deviceInfo.put("deviceType", Environment.INSTANCE.globals.deviceType)
                deviceInfo.put("channelId", Environment.INSTANCE.globals.guideChannelId)
                deviceInfo.put("zennoRio_cid", Environment.INSTANCE.globals.cloudChannelId)
                deviceInfo.put("global_id", Environment.INSTANCE.globals.globalId)
                // nodeId is the only Environment value that is left out when empty.
                if (!TextUtils.isEmpty(Environment.INSTANCE.globals.bestNodeId)) {
                    deviceInfo.put("nodeId", Environment.INSTANCE.globals.bestNodeId)
                }
                deviceInfo.put("oaid", Environment.INSTANCE.getOaid())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return deviceInfo
        }
    }

}
