/*
 * Drives a settings screen. On data init it asks the view model for the app's registration record
 * and shows it underlined only when it is non-empty. On view init it hides the logout row when the
 * account id is not positive. On listener init it wires each row to click tracking, followed by a
 * browser link, navigation, a tab switch or a login. Login success and the logout confirmation
 * each post a login-status event on the shared bus, so other screens observing that event stay in
 * step with the account session.
 */
package com.cloud.padcloud.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadFragmentSettingBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.dialog.ExitLoginDialog
import com.cloud.mobilecloud.util.openUrlInBrowser
import com.cloud.padcloud.activity.PreferenceSettingActivity
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import miuix.appcompat.app.AlertDialog
import unnamed.CloudEnvironment
import unnamed.AppConfig
import unnamed.ToastHelper

class SettingFragment : BaseFragment<PadFragmentSettingBinding>() {

    companion object

    private val viewModel by viewModels<GameStartTipViewModel>()

    // Package name used to query the app registration (record) number
    val pluginPackage = "com.zennorio.plugin.mi"

    private fun startAuthLogin() {
        // Returns silently when no host activity is attached. On success it builds the account
        // from the returned user id, token and mid, reveals the logout row, broadcasts a logged-in
        // status and records login type 2. On failure only the message is toasted and the code is
        // ignored.
        val activity = hostActivity ?: return
        MiAuthLogin(activity).loginWithCoroutineScope(lifecycleScope, onSuccess = {
            MilinkAccount.createFromLogin(it.userId, it.token, it.mid)
            mBinding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
            AccountManger.instance.recordLoginType(2)
        }, onFailure = { code, msg ->
            ToastHelper.showToastMessage(msg)
        })
    }

    private fun underline(str: String): SpannableString {
        val content = SpannableString(str)
        // The span covers the whole string, from index 0 to its length, so an empty string gets a
        // zero-length span.
        content.setSpan(UnderlineSpan(), 0, str.length, 0)
        return content
    }

    private fun showExitLoginDialog() {
        // With no attached context, no dialog is built or shown.
        context?.let {
            createExitDialog(
                it, R.style.AlertDialog_Theme_DayNight, "提示", "是否要退出登录"
            ).show()
        }
    }

    private fun createExitDialog(
        context: Context,
        themeResId: Int,
        title: CharSequence,
        message: CharSequence
    ): AlertDialog {
        // A new dialog is built on every logout tap. Confirm and cancel are tracked under the same
        // event with different ids, ending in 1 and 0.
        return AlertDialog.Builder(context, themeResId)
            .d(true)
            .e(true)
            .f(true)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("退出登录") { _, _ ->
                AppEventTrack.instance.trackClickError(
                    ExitLoginDialog.exitLogin, "exitLogin_0_1", false
                )
                // The session is cleared before the logged-out event is posted, and the host
                // activity is then closed.
                MilinkAccount.clearSession()
                RxBus.get()
                    .post("login_status_change", LoginStatusChange(false))
                activity?.finish()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                AppEventTrack.instance.trackClickError(
                    ExitLoginDialog.exitLogin, "exitLogin_0_0", false
                )
            }
            .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observer uses the fragment as its lifecycle owner. A failed result, null data, or a
        // null or empty number leaves the record row at its layout visibility.
        viewModel.requestAppRegisInfo(pluginPackage).observe(this) {
            if (it.isSucceed()) {
                val regisBean = it.data ?: return@observe
                val registrationNumber = regisBean.registrationNumber
                if (registrationNumber != null && registrationNumber.isNotEmpty()) {
                    mBinding.currentRecordNumber.visibility = View.VISIBLE
                    mBinding.currentRecordNumber.text = underline(registrationNumber)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A uuid of zero or below counts as logged out. This branch only hides the row, so
        // otherwise its visibility comes from the layout or from a later login success.
        if (MilinkAccount.getInstance().uuid <= 0L) {
            mBinding.exitLogin.visibility = View.GONE
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The version label is filled here, alongside the listeners, rather than in initView.
        mBinding.currentVersion.text = "版本号：" + AppConfig.versionName
        mBinding.llPrivacyPolicy.singleClick {
            AppEventTrack.instance.trackClickItem("privacy", "Setting")
            context?.let {
                openUrlInBrowser(it, CloudEnvironment.privacyPolicyUrl)
            }
        }
        mBinding.llUserAgreement.singleClick {
            AppEventTrack.instance.trackClickItem("userAgreement", "Setting")
            context?.let {
                openUrlInBrowser(it, CloudEnvironment.userPolicyUrl)
            }
        }
        mBinding.llOnlineService.singleClick {
            AppEventTrack.instance.trackClickItem("customerService", "Setting")
            // Without a valid cached login, the tap starts a login instead of opening the service
            // tab, and it does not switch tabs after success.
            if (!AccountManger.instance.hasValidCachedLogin()) {
                startAuthLogin()
            } else {
                // The safe cast yields null when the host is another activity, and then the tap
                // does nothing beyond tracking.
                val splitActivity = requireActivity() as? PreferenceSettingActivity
                splitActivity?.switchTab("tag_online_service")
            }
        }

        mBinding.exitLogin.singleClick {
            AppEventTrack.instance.trackClickItem("exit", "Setting")
            showExitLoginDialog()
        }
        mBinding.currentRecordNumber.singleClick {
            // Opens the record lookup page through an implicit view intent, not the in-app browser
            // helper used for the policy rows.
            val uri = Uri.parse("https://beian.miit.gov.cn")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        mBinding.llGameOpenWay.singleClick {
            AppNavigator.instance.navigateSettingGameOpenTypeActivity(true)
        }
    }

    override fun onResume() {
        // The page view is tracked on every resume, before the superclass handles it.
        AppEventTrack.instance.trackPageView("Setting")
        super.onResume()
    }
}
