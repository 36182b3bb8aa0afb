/*
 * Builds the SDK login request. Account, device and channel fields are joined into a key=value
 * string separated by ampersands, encrypted, and sent as a single form field named p.
 */
package unnamed

import android.text.TextUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.viewmodel.LoginViewModel
import okhttp3.FormBody
import okhttp3.RequestBody

class SdkLoginBodyFactory : BaseViewModel() {
     fun buildRequestBody(mid: String, serviceToken: String): RequestBody {
        val requestBodysb = StringBuilder()
        // HashMap order is unspecified, so the pair order in the string is not fixed.
        val bodyMap = HashMap<String, String>()
        bodyMap["appid"] = LoginViewModel.getAppId().toString()
        bodyMap["accountType"] = "4"
        bodyMap["isSaveSt"] = "true"
        bodyMap["mid"] = mid
        bodyMap["miservicetoken"] = serviceToken
        val oaid = AppConfig.getOaid()
        // A null oaid or user agent leaves that key out instead of sending an empty value.
        if (oaid != null) {
            bodyMap["oaid"] = oaid
        }
        val playVersionCode = AppConfig.versionName
        // Example: a versionName of 2.1 gives an sdkVersion of pc_sdk_2.1.
        val executeApkName = "pc_sdk_$playVersionCode"
        bodyMap["sdkVersion"] = executeApkName
        val userAgent = AppConfig.userAgent
        if (userAgent != null) {
            bodyMap["ua"] = userAgent
        }
        val channelId: String = AppGlobal.instanceLazy.launchChannelId
        bodyMap["channelId"] = channelId
        for ((key, value) in bodyMap) {
            // Only the first pair lacks a leading ampersand.
            if (TextUtils.isEmpty(requestBodysb)) {
                requestBodysb.append(key).append("=").append(value)
            } else {
                requestBodysb.append("&").append(key).append("=").append(value)
            }
        }
        val encrypt: String = CryptoHelper.encrypt(requestBodysb.toString())
        val requestBody: RequestBody = FormBody.Builder()
            .add("p", encrypt)
            .build()
        return requestBody
    }
}
