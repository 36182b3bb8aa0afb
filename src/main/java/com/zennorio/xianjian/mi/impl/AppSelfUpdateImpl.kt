package com.zennorio.xianjian.mi.impl

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.plugin.mi.R
import com.zennorio.xianjian.mi.MiApplication
import com.welbenia.common.iprovider.IUpgradeProvider
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import unnamed.CloudEnvironment
import unnamed.DialogController
import unnamed.DownloadCallback
import unnamed.ErrorResult
import unnamed.RouterHelper
import unnamed.UpdateCodes
import unnamed.UpgradeResult
import unnamed.UpgradeTool

/**
 * Bridges upgrade dialog calls to the route-provided IUpgradeProvider and sets up UpgradeTool with
 * a listener that reports outcomes as events.
 */
class AppSelfUpdateImpl:
        DialogController {


    private class UpgradeCallback : DownloadCallback {
        override fun onClose() {
            ActivityUtils.getTopActivity().finish()
        }

        override fun onUpgradeFailed(code: Int, errorMessage: String?) {
            Log.d("TAG", "onUpgradeFailed: $errorMessage")
            // No upgrade is reported as a normal result with needUpgrade = false. A user cancel
            // posts nothing. Every other code becomes an ErrorResult.
            if (code == UpdateCodes.NO_UPGRADE) {
                EventBus.getDefault().post(UpgradeResult(needUpgrade = false, errorMessage = errorMessage))
            } else if (code != UpdateCodes.CANCEL){
                EventBus.getDefault().post(ErrorResult(code = code, msg = errorMessage))
            }
        }

        override fun onUpgradeSuccess(hasDownLoad: Boolean, result: UpdateResult?) {

            Log.d("TAG", "onUpgradeSuccess: ${GsonUtils.toJson(result)}")

            // A null result posts no event. Readers must fetch the parcelable under the
            // "UpdateResult" key.
            result?.apply {

                val bundle = Bundle()
                bundle.putParcelable("UpdateResult",this)
                EventBus.getDefault().post(UpgradeResult(needUpgrade = true, data = bundle))
            }
        }
    }

    override fun onRestore(fragmentManager: FragmentManager, bundle: Bundle) {
        getUpgradeProvider().apply {
            this?.onRestore(fragmentManager,bundle)
        }
    }

    override fun isShown(bundle: Bundle): Boolean {
        return getUpgradeProvider()?.isShown(bundle) ?: false
    }

    override fun dismiss() {
        // TV devices and other devices register under different app ids.
        val appId = if (CloudEnvironment.instance.isTvDevice())  "917"
            else "913"

        UpgradeTool.init(UpgradeTool.Builder()
            .setAppName("\u4e91\u6e38\u620f")
            .setDebug(false)
            .setIconResId(R.mipmap.ic_launcher)
            .setAppId(appId)
            .setContext(MiApplication.instance)
            .setVersionCode(AppUtils.getAppVersionCode())
            .setVersionName(AppUtils.getAppVersionName())
            .setShowDialog(false)
            .setForceUpdate(false)
            .setUpgradeListener(UpgradeCallback())
            .build())
    }

    override fun show(context: Context, fuid: String) {
        // Runs against whatever configuration UpgradeTool holds; dismiss() is where this class
        // sets it.
        UpgradeTool.getInstance().manager.checkUpgrade(context,fuid)
    }

    /**
     * Resolved once, on first access. Stays null if the route yields something that is not an
     * IUpgradeProvider; isShown() then returns false and onRestore() does nothing.
     */
    private val mUpgradeHelper by lazy {
        val _upgradeHelper = if (CloudEnvironment.instance.isTvDevice()) {
            val response = RouterHelper.getInstance().build("/app/tvUpgradeProvider").navigation()
            if (response is IUpgradeProvider) {
                response
            } else {
                null
            }
        } else {
            val response = RouterHelper.getInstance().build("/app/mobileUpgradeProvider").navigation()
            if (response is IUpgradeProvider) {
                response
            } else {
                null
            }
        }
        _upgradeHelper
    }

    fun getUpgradeProvider()=mUpgradeHelper
}
