package com.cloud.mobilecloud.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.FragmentSettingBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.dialog.ExitLoginDialog
import com.cloud.mobilecloud.util.openUrlInBrowser
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.utils.clickWithTrigger
import com.hwangjr.rxbus.RxBus
import unnamed.AppInfo
import unnamed.CloudEnvironment
import unnamed.ResUtils
import unnamed.ToastHelper

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    private val viewModel by viewModels<GameStartTipViewModel>()

    private val pluginPackageName = "com.zennorio.plugin.mi"

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.currentVersion.text = "版本号：" + AppInfo.versionName

        mBinding.titleBack.clickWithTrigger {
            AppEventTrack.instance.trackClick("back", "Setting")
            activity?.finish()
        }

        mBinding.llPrivacyPolicy.clickWithTrigger {
            AppEventTrack.instance.trackClick("privacy", "Setting")
            context?.let { openUrlInBrowser(it, CloudEnvironment.privacyPolicyUrl) }
        }
        mBinding.llUserAgreement.clickWithTrigger {
            AppEventTrack.instance.trackClick("userAgreement", "Setting")
            context?.let { openUrlInBrowser(it, CloudEnvironment.userPolicyUrl) }
        }
        mBinding.llOnlineService.clickWithTrigger {
            AppEventTrack.instance.trackClick("customerService", "Setting")
            // A logged-out tap only starts login. The customer service page opens on a later tap,
            // once logged in.
            if (!AccountManger.instance.isLogin()) {
                authLogin()
            } else {
                val title = ResUtils.getString(R.string.base_custom_url_title)
                val url = CloudEnvironment.customUrl
                AppNavigator.Companion.getInstance().navigateFeedbackPage(title, url)
            }
        }
        //游戏方式
        mBinding.llGameOpenWay.clickWithTrigger {
            AppNavigator.Companion.getInstance().navigateSettingGameOpenTypeActivity()
        }
        mBinding.exitLogin.clickWithTrigger {
            AppEventTrack.instance.trackClick("exit", "Setting")
            showExitDialog()
        }

        mBinding.currentRecordNumber.clickWithTrigger {
            val customTabUri: Uri = Uri.parse("https://beian.miit.gov.cn")
            val intent: Intent = Intent(Intent.ACTION_VIEW, customTabUri)
            startActivity(intent)
        }
    }

    override fun onResume() {
        // Counts a view on every resume, including returns from opened web pages.
        AppEventTrack.instance.trackPageView("Setting")
        super.onResume()
    }

    private fun showExitDialog() {
        val bundle = Bundle().also {
            // Tags the dialog's origin with the same name used for tracking this page.
            it.putString("exit_login", "Setting")
        }
        val dialog = ExitLoginDialog.newInstance(bundle)
        dialog.setDialogGravity(Gravity.BOTTOM)
        dialog.showDialog(childFragmentManager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getAppRegisInfo(pluginPackageName).observe(this, {
            if (it.isSucceed()) {
                val registrationNumber = it.getData()?.registrationNumber
                // A failed request, a null payload or an empty number leaves the row's visibility
                // untouched.
                if (!registrationNumber.isNullOrEmpty()) {
                    mBinding.currentRecordNumber.visibility = View.VISIBLE
                    mBinding.currentRecordNumber.text = underlineText(registrationNumber)
                }
            }
        })
    }


    override fun updateExitLoginVisibility(savedInstanceState: Bundle?) {
        // Only hides the button. A user id of zero or less counts as logged out, and it is shown
        // again only after a successful login in authLogin.
        if (MilinkAccount.getInstance().getUserId() <= 0L) {
            mBinding.exitLogin.visibility = View.GONE
        }
    }

    private fun authLogin() {
        // With no host activity, login is skipped silently.
        val activity = mActivity ?: return
        MiAuthLogin(activity).login(lifecycleScope, { data ->
            MilinkAccount.saveAccount(
                data.getUserId(),
                data.getToken(),
                data.getMid()
            )
            // Shows the exit button again, since a logged-out start may have hidden it. The
            // account is stored before the button is shown and the change is broadcast.
            mBinding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
            AccountManger.instance.updateLoginState(2)
        }, { code, msg ->
            ToastHelper.showToastMessage(msg)
        })
    }

    private fun underlineText(text: String): SpannableString {
        //下划线
        val spannableString = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        // The span runs from 0 to the full length, so the whole number is underlined. Callers pass
        // only non-empty text.
        spannableString.setSpan(underlineSpan, 0, text.length, 0)
        return spannableString
    }
}
