/*
 * Configures the HTTP DNS client with debug off and one core host, then initializes it with the
 * Application. This happens only after privacy consent, on a background thread that the main
 * thread waits for.
 */
package com.cloud.viewmodel.startup

import android.app.Application
import android.content.Context
import com.cloud.viewmodel.util.AppPrivacyManager
import com.rousetime.android_startup.AndroidStartup
import com.xiaomi.httpdns.HttpDnsManager
import com.xiaomi.httpdns.data.Config

class HttpDnsStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            initHttpDns(context)
        }
        return HttpDnsStartup::class.java.simpleName
    }

    companion object {
        fun initHttpDns(context: Context) {
            // Any exception from the config or init calls is printed and then swallowed, so
            // startup continues without HTTP DNS. This includes a ClassCastException if the
            // application context is not an Application.
            try {
                HttpDnsManager.getInstance().config(
                    Config.Builder()
                        .debug(false)
                        .coreHosts(arrayOf("core.zennorio.example"))
                        .build()
                ).init(context.applicationContext as Application, "YOUR_APP_ID", "YOUR_APP_ID")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
