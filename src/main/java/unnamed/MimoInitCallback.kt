/*
 * Logs whether MimoSdk initialization succeeded or failed, adding the code and message on failure.
 */
package unnamed

import com.miui.zeus.mimo.sdk.MimoSdk

class MimoInitCallback : MimoSdk.InitCallback {
    override fun success() {
        Logger.log("MimoSdk sdk init success!")
    }

    override fun fail(code: Int, msg: String?) {
        Logger.log("MimoSdk sdk init fail! code:" + code + " , msg:" + msg)
    }
}
