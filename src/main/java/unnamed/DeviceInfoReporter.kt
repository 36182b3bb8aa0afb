/*
 * Builds a JSON object describing the device and the app session for sending elsewhere. Optional
 * string fields from AppConfig are added only when non-empty and are URL-encoded. Fixed values and
 * values from AppGlobal are added as they are.
 */
package unnamed

import android.text.TextUtils
import com.cloud.business.net.manager.AppGlobal
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class DeviceInfoReporter {
    companion object{

        @JvmStatic
        fun buildDeviceInfo(): JSONObject {
            val obj = JSONObject()
            // Any exception stops filling at that point. The object built so far is still
            // returned, so callers can receive a partial result.
            try {
                // Each of these optional fields is skipped when null or empty, so consumers must
                // not expect the key to be present.
                if (!TextUtils.isEmpty(AppConfig.manufacturer)) {
                    obj.put(
                        "manufacturer",
                        URLEncoder.encode(AppConfig.manufacturer)
                    )
                }
                if (!TextUtils.isEmpty(AppConfig.model)) {
                    obj.put("model", URLEncoder.encode(AppConfig.model))
                }
                if (!TextUtils.isEmpty(AppConfig.displayId)) {
                    obj.put(
                        "displayId",
                        URLEncoder.encode(AppConfig.displayId)
                    )
                }
                // sdkVersion is added unconditionally and without URL encoding, unlike the string
                // fields around it.
                obj.put("sdkVersion", AppConfig.sdkVersion)
                if (!TextUtils.isEmpty(AppConfig.deviceId)) {
                    obj.put(
                        "deviceId",
                        URLEncoder.encode(AppConfig.deviceId)
                    )
                }
                if (!TextUtils.isEmpty(AppConfig.osVersion)) {
                    obj.put(
                        "osVersion",
                        URLEncoder.encode(AppConfig.osVersion)
                    )
                }
                obj.put("os", "Android")
                obj.put("appVersion", AppConfig.appVersion)
                obj.put("platform", "mobile")
                obj.put("deviceId", AppConfig.deviceIdRaw)
                obj.put("packageName", com.blankj.utilcode.util.Utils.getApp().packageName)
                // The key names do not match the getters that feed them. For example, "ip" takes
                // getSourceId() and "deviceType" takes getSdkVersion(), so the key cannot be used
                // to find the value's source.
                obj.put("ip", AppGlobal.instanceLazy.getSourceId())
                obj.put("fromApp", AppGlobal.instanceLazy.getSceneType())
                obj.put("deviceType", AppGlobal.instanceLazy.getSdkVersion())
                obj.put("channelId", AppGlobal.instanceLazy.getExtraInfo())
                obj.put("zennoRio_cid", AppGlobal.instanceLazy.getSceneName())
                obj.put("global_id", AppGlobal.instanceLazy.getSessionId())
                val nodeId: String = AppGlobal.instanceLazy.getNodeId()
                // nodeId is added only when non-empty, and it is not encoded.
                if (!TextUtils.isEmpty(nodeId)) {
                    obj.put("nodeId", nodeId)
                }
                obj.put("oaid", AppConfig.getOaid())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return obj
        }
    }
}
