/*
 * Singleton that forwards the SDK's miLogin result to one pending login listener. It also
 * registers an SDK exit listener that reports code -1024 with null account info. Whichever comes
 * first, the result or the exit, drops the listener, so at most one report reaches it.
 */
package com.cloud.mobile.login

import android.app.Activity
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener
import unnamed.Logger

/**
 * 小米登录
 */
class MiAuthLoginWrap {

    /**
     * Single slot: a non-null add overwrites it and a null add is ignored.
     */
    private var listener: OnLoginProcessListener? = null
    //对应的内部回调
    private val exitListener = {
        listener?.finishLoginProcess(-1024, null)
        listener = null
        MiCommplatform.getInstance().unRegisterExitListener()
    }

    fun addLoginProcessListener(listener: OnLoginProcessListener?) {
        if (listener == null) {
            return
        }
        this.listener = listener
    }

    fun startLogin(activity: Activity) {
        // Registered before login begins; the exit lambda unregisters itself only when it fires.
        MiCommplatform.getInstance().registerExitListener { exitListener() }
        MiCommplatform.getInstance().miLogin(activity) { code, mi_User ->
            Logger.log("devtag miLogin code:$code ; miAccountInfo:$mi_User")
            listener?.finishLoginProcess(code, mi_User)
            // Dropped after delivery so a later exit event cannot report a second time.
            listener = null
        }
    }

    fun clearListener() {
        listener = null
    }

    companion object {
        private var instance = MiAuthLoginWrap()

        @JvmStatic
        fun getInstance(): MiAuthLoginWrap = instance
    }
}
