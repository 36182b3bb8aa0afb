/*
 * Settings screen with legal links, customer service, the app version label and a logout entry.
 * The logout row is hidden while there is no positive user id. It is shown again when the
 * customer-service row runs the login flow and that login succeeds. A successful login also saves
 * the account and posts a status-change event on RxBus. Logout itself is delegated to a
 * bottom-anchored dialog.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.welbenia.common.utils.singleClick
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennorio.xianjian.mi.R
import com.cloud.mobile.login.MiAuthLogin
import com.zennorio.xianjian.mi.bean.LoginStatusChange
import com.zennorio.xianjian.mi.game.ExitLoginDialog
import com.zennorio.xianjian.mi.utils.AppInfo
import com.zennorio.xianjian.mi.utils.openUrlInBrowser
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import databinding.FragmentSettingBinding
import device.DeviceInfo
import unnamed.ToastHelper
import support.AnalyticsTracker

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        const val pageName = "Setting"
        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            return fragment
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This check runs only at setup, so the row is revealed again only inside authLogin's
        // success callback.
        if (MilinkAccount.getInstance().getUserId() <= 0){
            mBinding.exitLogin.visibility = View.GONE
        }
    }

    /**
     * Does nothing if there is no host activity. On success, it stores user id, token and mid,
     * shows the logout row, and posts LoginStatusChange(true) under the tag "login_status_change"
     * for any RxBus subscribers. On failure, it shows the returned message as a toast.
     */
    private fun authLogin(){
        val activity = hostActivity ?: return
        MiAuthLogin(activity).login(lifecycleScope, { userResourcesInfo ->
            MilinkAccount.saveAccount(userResourcesInfo.userId, userResourcesInfo.token, userResourcesInfo.mid)
            mBinding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
        }) { _, message ->
            ToastHelper.showToastMessage(message)
        }
    }

    private fun showExitDialog() {
        // Passes "Setting" under the key "exit_login" so the dialog receives this screen's name as
        // its source.
        val dialog = ExitLoginDialog.newInstance(Bundle().apply {
            putString("exit_login", "Setting")
        }).apply {
            setWindowGravity(Gravity.BOTTOM)
        }
        // Shown through childFragmentManager, so the dialog is held by this fragment's child
        // fragment manager rather than the activity's.
        dialog.showDialog(childFragmentManager)
    }


    @SuppressLint("SetTextI18n")
    override fun initListeners(savedInstanceState: Bundle?) {
        // Version label: app version and build suffix
        mBinding.tvVersion.text = "${DeviceInfo.getVersionName()}_${AppInfo.VERSION_SUFFIX}"
        mBinding.titleBack.singleClick {
            AppEventTrack.getInstance().trackClick("back",pageName)
            activity?.finish()
        }

        mBinding.llPrivacyPolicy.singleClick {
            AppEventTrack.getInstance().trackClick("privacy",pageName)
            context?.openUrlInBrowser("https://privacy.example/game-sdk/zh_CN/")
        }
        mBinding.llUserAgreement.singleClick {
            AppEventTrack.getInstance().trackClick("userAgreement",pageName)
            context?.openUrlInBrowser("https://static.example/game/newAct/legalRegulations/index.html#/agreement")
        }
        mBinding.llOnlineService.singleClick {
            AppEventTrack.getInstance().trackClick("customerService",pageName)

            // Not logged in: log in first instead of opening the service
            if (MilinkAccount.getInstance().getUserId() <= 0){
                // A successful login does not open the service afterwards, so the user must tap
                // the row again.
                authLogin()
            }else {
                AnalyticsTracker.getInstance().openCustomerService()
            }

        }
        mBinding.exitLogin.singleClick {
            AppEventTrack.getInstance().trackClick("exit",pageName)
            showExitDialog()
        }
    }

    override fun onResume() {
        // Runs on every resume, so coming back from the browser or another screen records another
        // page view, under the same name as pageName.
        AppEventTrack.getInstance().trackPageView("Setting")
        super.onResume()
    }

}
