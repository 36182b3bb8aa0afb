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
import com.cloud.mobilecloud.util.openWebUrl
import com.cloud.padcloud.activity.PreferenceSettingActivity
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.utils.clickNoRepeat
import com.hwangjr.rxbus.RxBus
import miuix.appcompat.app.AlertDialog
import unnamed.CloudEnvironment
import unnamed.AppVersionInfo
import unnamed.ToastUtil

class SettingFragment : BaseFragment<PadFragmentSettingBinding>() {

    companion object

    private val viewModel by viewModels<GameStartTipViewModel>()

    // Package name used to query the app registration (record) number
    val pluginPackage = "com.zennorio.plugin.mi"

    private fun startAuthLogin() {
        // If the fragment has no activity, login is skipped silently.
        val activity = mActivity ?: return
        // On success, the account is saved first, then the exit button is revealed and the login
        // change is broadcast. On failure, only the message is shown and the code is ignored.
        MiAuthLogin(activity).login(lifecycleScope = lifecycleScope, onSuccess = {
            MilinkAccount.saveAccount(it.userId, it.token, it.mid)
            mBinding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
            AccountManger.instance.setLoginType(2)
        }, onFail = { code, msg ->
            ToastUtil.show(msg)
        })
    }

    private fun underline(str: String): SpannableString {
        val content = SpannableString(str)
        // The underline spans the whole string, from 0 to length.
        content.setSpan(UnderlineSpan(), 0, str.length, 0)
        return content
    }

    private fun showExitLoginDialog() {
        // When the fragment is detached, context is null and no dialog is shown.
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
        return AlertDialog.Builder(context, themeResId)
            .d(true)
            .e(true)
            .f(true)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("退出登录") { _, _ ->
                AppEventTrack.instance.trackDialogClick(
                    ExitLoginDialog.pageName, "exitLogin_0_1", false
                )
                // The account is cleared before the logged-out event is posted, so listeners that
                // read MilinkAccount already see the signed-out state. The host activity is then
                // closed.
                MilinkAccount.logout()
                RxBus.get()
                    .post("login_status_change", LoginStatusChange(false))
                activity?.finish()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                AppEventTrack.instance.trackDialogClick(
                    ExitLoginDialog.pageName, "exitLogin_0_0", false
                )
            }
            .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getAppRegisInfo(pluginPackage).observe(this) {
            if (it.isSucceed()) {
                // A successful result with null data leaves the record number hidden. It is shown
                // only when the number is non-empty.
                val regisBean = it.data ?: return@observe
                val registrationNumber = regisBean.registrationNumber
                if (registrationNumber != null && registrationNumber.isNotEmpty()) {
                    mBinding.currentRecordNumber.visibility = View.VISIBLE
                    mBinding.currentRecordNumber.text = underline(registrationNumber)
                }
            }
        }
    }

    override fun updateExitLoginVisibility(savedInstanceState: Bundle?) {
        // A uid of zero or less means no account is signed in. This only ever hides the exit
        // button; it is shown again only by the login success callback in startAuthLogin.
        if (MilinkAccount.getCurrentAccount().getUid() <= 0) {
            mBinding.exitLogin.visibility = View.GONE
        }
    }

    override fun bindListener(savedInstanceState: Bundle?) {
        mBinding.currentVersion.text = "版本号：" + AppVersionInfo.versionName
        mBinding.llPrivacyPolicy.clickNoRepeat {
            AppEventTrack.instance.trackClick("privacy", "Setting")
            context?.let {
                openWebUrl(it, CloudEnvironment.privacyPolicyUrl)
            }
        }
        mBinding.llUserAgreement.clickNoRepeat {
            AppEventTrack.instance.trackClick("userAgreement", "Setting")
            context?.let {
                openWebUrl(it, CloudEnvironment.userPolicyUrl)
            }
        }
        mBinding.llOnlineService.clickNoRepeat {
            AppEventTrack.instance.trackClick("customerService", "Setting")
            if (!AccountManger.instance.isLogin()) {
                startAuthLogin()
            } else {
                // If the host is not PreferenceSettingActivity, the cast yields null and the tap
                // does nothing.
                val splitActivity = requireActivity() as? PreferenceSettingActivity
                splitActivity?.switchFragment("tag_online_service")
            }
        }

        mBinding.exitLogin.clickNoRepeat {
            AppEventTrack.instance.trackClick("exit", "Setting")
            showExitLoginDialog()
        }
        mBinding.currentRecordNumber.clickNoRepeat {
            // The record number links to the official registration site, opened by whichever app
            // handles the URL.
            val uri = Uri.parse("https://beian.miit.gov.cn")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        mBinding.llGameOpenWay.clickNoRepeat {
            AppNavigator.instance.navigateSettingGameOpenTypeActivity(true)
        }
    }

    override fun onResume() {
        AppEventTrack.instance.trackPageShow("Setting")
        super.onResume()
    }
}
