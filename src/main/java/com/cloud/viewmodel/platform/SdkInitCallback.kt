/*
 * Receives the Mimo init result; both outcomes are ignored.
 */
package com.cloud.viewmodel.platform

import com.miui.zeus.mimo.sdk.MimoSdk

class SdkInitCallback : MimoSdk.InitCallback {
    override fun fail(code: Int, msg: String?) {

    }

    override fun success() {
    }
}
