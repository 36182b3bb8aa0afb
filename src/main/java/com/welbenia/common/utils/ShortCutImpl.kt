/*
 * Binds to an external icon service through AIDL, registers a listener for icon-creation results,
 * and offers suspend calls that check for an icon and request one. Callers bind first with
 * bindIconService. isExist and createShortCut rebind and wait for up to about three seconds when
 * the binder is dead. Results arrive later through the listener: success posts a
 * ShortcutCreatedEvent under CREATE_SHORTCUT, and failure resends the remembered bundle up to
 * three times before a toast is shown. unbind removes the listener on an IO thread, then unbinds
 * and clears the service on the main thread.
 */
package com.welbenia.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.blankj.utilcode.util.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.xiaomi.market.ICloudGameIconCreateListener
import com.xiaomi.market.ICloudGameIconService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import unnamed.App
import unnamed.ZennoRioLogger
import unnamed.ShortcutCreatedEvent
import unnamed.CoroutineLauncher.launchDefault
import unnamed.CoroutineLauncher.withContextResult

class ShortCutImpl {
    companion object{
        const val CREATE_SHORTCUT = "create_shortcut"
    }

    /**
     * The SupervisorJob keeps one failing background job from cancelling the other jobs launched
     * here.
     */
    private val scope : CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    
    /**
     * Marked volatile because the connection callbacks write it and coroutines on IO and Default
     * threads read it.
     */
    @Volatile
    private var zennoRioIconService: ICloudGameIconService? = null

    /**
     * Holds the last bundle sent by createShortCut so that retryCreate can send it again.
     */
    private var pendingBundle: Bundle? = null

    /**
     * Counts retries of the current request; both a success result and each new createShortCut
     * call reset it to 0.
     */
    var retryCount = 0

    private val mConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            ZennoRioLogger.instance.info("onServiceDisconnected $name")
            zennoRioIconService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            ZennoRioLogger.instance.info("onServiceConnected $name  $service")
            try {
                // Wraps the raw binder in the typed proxy. Listener registration is a blocking IPC
                // call, so it runs on an IO coroutine instead of the connection callback's thread.
                zennoRioIconService = ICloudGameIconService.Stub.asInterface(service)
                launchDefault(scope, Dispatchers.IO) {
                    try {
                        if (zennoRioIconService?.asBinder()?.isBinderAlive == true) {
                            zennoRioIconService?.registerCreateZennoRioIconListener(zennoRioListener)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Binder stub that the remote service calls, on a binder thread, with the outcome of each icon
     * request.
     */
    private val zennoRioListener = object : ICloudGameIconCreateListener.Stub() {
        override fun onCreateZennoRioIconResult(result: Boolean) {
            ZennoRioLogger.instance.info("onCreateZennoRioIconResult: $result")
            if (result) {
                retryCount = 0
                RxBus.get().post(CREATE_SHORTCUT, ShortcutCreatedEvent())
            } else {
                retryCreate()
            }
        }
    }

    /**
     * Returns the service's answer, null when there is no service instance, and false when the
     * remote call throws.
     */
    suspend fun isExist(appId: String?) : Boolean? {
        try {
            checkBinderAlive()
            try{
                return zennoRioIconService?.isExist(appId)
            } catch (e: Exception){
                e.printStackTrace()
            }
        } catch (e: Exception){
            e.printStackTrace()

        }
        return  false
    }

    /**
     * Rebinding is asynchronous, so this polls for the new binder. delayTime 0 through 5 each wait
     * 500 ms and 6 breaks the loop, giving at most six waits (about 3 s). It stops early when the
     * bindService call did not succeed.
     */
    private suspend fun checkBinderAlive() : Boolean {
        var delayTime = 0
        if(zennoRioIconService?.asBinder()?.isBinderAlive != true) {
            ZennoRioLogger.instance.info("检测到服务断开，需要重新绑定")
            bindIconService(App.INSTANCE)
            // Poll for the rebound service while the binding is still requested
            while (zennoRioIconService?.asBinder()?.isBinderAlive != true) {
                if (delayTime > 5 || !bound){
                    break
                }
                delayTime++
                delay(500)
            }
        }
        return zennoRioIconService?.asBinder()?.isBinderAlive == true
    }


    /**
     * The icon result arrives later through zennoRioListener; this returns false only when no
     * service instance exists after the wait.
     */
    suspend fun createShortCut(bundle: Bundle?) : Boolean {
        ZennoRioLogger.instance.info("createShortCut：iMarketShortCutService-$zennoRioIconService  bundle-$bundle")
        try {
            retryCount = 0
            checkBinderAlive()
            // Without a service the request cannot be sent, so false tells the caller that no
            // result will follow.
            if (zennoRioIconService == null) return false
            pendingBundle = bundle
            zennoRioIconService?.createZennoRioIcon(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  true

    }

    /**
     * With retryCount at 0, 1 or 2 a resend is launched; at 3 the failure toast is shown instead.
     * The count rises only when a bundle is pending.
     */
    fun retryCreate() {
        ZennoRioLogger.instance.info("retryCount: $retryCount")
        if (retryCount < 3) {
            launchDefault(scope, Dispatchers.IO) {
                ZennoRioLogger.instance.info("onCreateZennoRioIconResult 重试")
                if (pendingBundle != null) {
                    retryCount++
                    try {
                        zennoRioIconService?.createZennoRioIcon(pendingBundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            ToastUtils.showShort("桌面图标添加失败")
        }
    }

    /**
     * Holds whether the last bindService call succeeded; checkBinderAlive and unbind read it.
     */
    private var bound = false
    fun bindIconService(context: Context) {
        try {
            // The explicit package makes the service intent explicit, which Android requires for
            // bindService since version 5.0.
            val iMarketZennoRioIconServiceIntent = Intent("com.xiaomi.market.service.ZennoRioIconService")
            iMarketZennoRioIconServiceIntent.setPackage("com.xiaomi.market")
            bound = context.bindService(iMarketZennoRioIconServiceIntent, mConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unbind(context: Context) {
        if(bound) {
            // Cleared first so that a second unbind call does nothing.
            bound = false
            launchDefault(scope, Dispatchers.IO) {
                try {
                    if (zennoRioIconService?.asBinder()?.isBinderAlive == true) {
                        zennoRioIconService?.unRegisterCreateZennoRioIconListener(zennoRioListener)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // unbindService runs on the main thread, and the reference is cleared after it so
                // that later calls find no service.
                withContextResult(Dispatchers.Main) {
                    try {
                        context.unbindService(mConnection)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    zennoRioIconService = null
                }
            }
        }
    }
}
