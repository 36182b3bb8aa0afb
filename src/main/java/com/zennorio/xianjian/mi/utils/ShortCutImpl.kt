/*
 * Connects to the market app's icon service over AIDL and asks it to create a home-screen icon
 * from a Bundle, or to check whether an icon exists for an app id. Call bindZennoRioService first;
 * the connection callback stores the binder proxy and registers the result listener.
 * createShortCut and isExist first suspend to rebind if the binder has died. A false result from
 * the listener resends the stored bundle on a background executor. The retryCount field tracks
 * those resends and is reset by a success or by a new request. unbindZennoRioService unregisters
 * the listener and releases the connection.
 */
package com.zennorio.xianjian.mi.utils

import unnamed.Logger
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.blankj.utilcode.util.ToastUtils
import com.zennorio.xianjian.mi.MiApplication
import com.xiaomi.market.ICloudGameIconCreateListener
import com.xiaomi.market.ICloudGameIconService
import unnamed.BackgroundExecutor
import kotlinx.coroutines.delay

class ShortCutImpl {

    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; null means there is no proxy
     * to call.
     */
    private var mService: ICloudGameIconService? = null
    /**
     * Holds the result of bindService; the poll in checkBinderAlive stops early when this is
     * false, since a failed bind never connects.
     */
    private var isBindZennoRioService = false
    private var mRegisterListener = false
    private var needCreateBundle: Bundle? = null
    private var retryCount = 0
    /**
     * Remote callback; a false result leads to another resend instead of an immediate failure
     * message.
     */
    private val mZennoRioListener = object : ICloudGameIconCreateListener.Stub() {
        override fun onCreateZennoRioIconResult(result: Boolean) {
            Logger.log("onCreateZennoRioIconResult: $result")
            if (result) {
                retryCount = 0
                ToastUtils.showShort("桌面图标添加成功")
            } else {
                retryCreateZennoRioIcon()
            }
        }
    }

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Logger.log("onServiceConnected $name  $service")
            try {
                mService = ICloudGameIconService.Stub.asInterface(service)
                // Runs on every reconnection, so a rebound service gets the listener again.
                if (isServiceAlive()) {
                    mService?.registerCreateZennoRioIconListener(mZennoRioListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.log("onServiceDisconnected $name")

            mService = null
        }
    }

    private fun isServiceAlive(): Boolean {
        return mService?.asBinder()?.isBinderAlive ?: false
    }

    fun bindZennoRioService(context: Context) {
        try {
            val intent = Intent(SERVICE_ACTION)
            intent.setPackage(MARKET_PACKAGE)
            // bindService returns false when no matching service is found or binding is refused.
            isBindZennoRioService =
                context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 如果断开，启动重连
     */
    private suspend fun checkBinderAlive(): Boolean{
        if (!isServiceAlive()) {
            Logger.log("检测到服务断开，需要重新绑定")
            bindZennoRioService(MiApplication.Companion.getContext())
            var count = 0
            // count runs from 0 through 5, so this waits at most six times 500 ms, about three
            // seconds, for onServiceConnected to set a live proxy.
            while (!isServiceAlive() && count <= 5 && isBindZennoRioService) {
                delay(500)
                count++
            }
        }
        return isServiceAlive()
    }

    /**
     * 创建快捷方式
     */
    suspend fun createShortCut(createBundle: Bundle): Boolean? {
        Logger.log("createShortCut：iMarketShortCutService-$mService  bundle-$createBundle")
        // Reset so each new request gets its own full set of resends.
        retryCount = 0
        try {
            checkBinderAlive()
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        try {
            // Still null after the rebind wait, so nothing can be sent.
            if (mService == null) {
                return false
            }
            // Kept so that retryCreateZennoRioIcon can resend the same bundle after a failed
            // result.
            needCreateBundle = createBundle
            mService?.createZennoRioIcon(createBundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun getRetryCount(): Int {
        return retryCount
    }

    suspend fun isExist(appId: String): Boolean? {
        try {
            checkBinderAlive()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return try {
            // Yields null when there is no proxy.
            mService?.isExist( appId)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    fun retryCreateZennoRioIcon() {
        Logger.log("retryCount: $retryCount")
        // Starting from 0, failed results resend with the count at 1, 2 and 3; the fourth failure
        // finds 3 and shows the failure toast.
        if (retryCount < 3) {
            BackgroundExecutor.executor.execute {
                Logger.log("onCreateZennoRioIconResult 重试")
                val createBundle = needCreateBundle
                // With no stored bundle nothing is resent and no toast appears.
                if (createBundle != null) {
                    retryCount++
                    try {
                        mService?.createZennoRioIcon(createBundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            ToastUtils.showShort("桌面图标添加失败")
        }
    }

    fun setRetryCount(i: Int) {
        retryCount = i
    }

    fun unbindZennoRioService(context: Context) {
        if (isBindZennoRioService) {
            // Cleared first so a repeated call does nothing.
            isBindZennoRioService = false
            try {
                if (isServiceAlive()) {
                    mService?.unRegisterCreateZennoRioIconListener(mZennoRioListener)
                }
                context.unbindService(mServiceConnection)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared here because onServiceDisconnected is not called for a deliberate unbind.
            mService = null
        }
    }

    companion object {
        const val SERVICE_ACTION = "com.xiaomi.market.service.ZennoRioIconService"

        const val MARKET_PACKAGE = "com.xiaomi.market"

        const val ACTION_CREATE = "action_create"
        const val ACTION_EXIST = "action_exist"
    }
}
