/*
 * Builds a settings screen where most row taps first record a click event, then open a browser
 * page, a navigation target or a dialog. initData asks the view model for registration info for a
 * fixed package name and shows the number, underlined, only when it is non-empty. The exit-login
 * row is hidden when the cached account id is zero or less. It is shown again after a login
 * started from the online service row, which also posts a login status event and records the login
 * type.
 */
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
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.ResUtils
import unnamed.ToastHelper

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    private val viewModel by viewModels<GameStartTipViewModel>()

    /**
     * Only used as the package argument of the registration info request in initData.
     */
    private val pluginPackageName = "com.zennorio.plugin.mi"

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.currentVersion.text = "版本号：" + AppConfig.versionName

        mBinding.titleBack.singleClick {
            AppEventTrack.getInstance().trackClickItem("back", "Setting")
            activity?.finish()
        }

        mBinding.llPrivacyPolicy.singleClick {
            AppEventTrack.getInstance().trackClickItem("privacy", "Setting")
            context?.let { openUrlInBrowser(it, CloudEnvironment.privacyPolicyUrl) }
        }
        mBinding.llUserAgreement.singleClick {
            AppEventTrack.getInstance().trackClickItem("userAgreement", "Setting")
            context?.let { openUrlInBrowser(it, CloudEnvironment.userPolicyUrl) }
        }
        mBinding.llOnlineService.singleClick {
            AppEventTrack.getInstance().trackClickItem("customerService", "Setting")
            // Without a valid cached login the tap starts login instead of opening the feedback
            // page, so reaching that page takes a second tap after logging in.
            if (!AccountManger.instance.hasValidCachedLogin()) {
                authLogin()
            } else {
                val title = ResUtils.getString(R.string.base_custom_url_title)
                val url = CloudEnvironment.customUrl
                AppNavigator.Companion.getInstance().navigateFeedbackPage(title, url)
            }
        }
        //游戏方式
        mBinding.llGameOpenWay.singleClick {
            AppNavigator.Companion.getInstance().navigateSettingGameOpenTypeActivity()
        }
        mBinding.exitLogin.singleClick {
            AppEventTrack.getInstance().trackClickItem("exit", "Setting")
            showExitDialog()
        }

        mBinding.currentRecordNumber.singleClick {
            val customTabUri: Uri = Uri.parse("https://beian.miit.gov.cn")
            val intent: Intent = Intent(Intent.ACTION_VIEW, customTabUri)
            startActivity(intent)
        }
    }

    /**
     * The page view is recorded on every resume, so returning from the browser or another page
     * counts again.
     */
    override fun onResume() {
        AppEventTrack.getInstance().trackPageView("Setting")
        super.onResume()
    }

    private fun showExitDialog() {
        // The "exit_login" argument carries the name of the page the dialog was opened from.
        val bundle = Bundle().also {
            it.putString("exit_login", "Setting")
        }
        val dialog = ExitLoginDialog.newInstance(bundle)
        dialog.setWindowGravity(Gravity.BOTTOM)
        dialog.showDialog(childFragmentManager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only VISIBLE is ever set here, so on a failed request or a null or empty number the row
        // keeps the visibility from its layout.
        viewModel.requestAppRegisInfo(pluginPackageName).observe(this, {
            if (it.isSucceed()) {
                val registrationNumber = it.data?.registrationNumber
                if (!registrationNumber.isNullOrEmpty()) {
                    mBinding.currentRecordNumber.visibility = View.VISIBLE
                    mBinding.currentRecordNumber.text = underlineText(registrationNumber)
                }
            }
        })
    }


    override fun initListener(savedInstanceState: Bundle?) {
        // A uuid of zero or less is treated as logged out; a positive uuid leaves the button's
        // layout visibility unchanged.
        if (MilinkAccount.getInstance().uuid <= 0L) {
            mBinding.exitLogin.visibility = View.GONE
        }
    }

    private fun authLogin() {
        // With no host activity, login is silently not started.
        val activity = hostActivity ?: return
        MiAuthLogin(activity).loginWithCoroutineScope(lifecycleScope, { data ->
            MilinkAccount.createFromLogin(
                data.userId,
                data.token,
                data.mid
            )
            // Runs only on success, after the account is built from the login data; other RxBus
            // subscribers to "login_status_change" learn about the new login. On failure only the
            // message is shown as a toast.
            mBinding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
            AccountManger.instance.recordLoginType(2)
        }, { code, msg ->
            ToastHelper.showToastMessage(msg)
        })
    }

    private fun underlineText(text: String): SpannableString {
        //下划线
        val spannableString = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        // The span covers the whole text, for a 12-character number from 0 to 12, with no span
        // flags set.
        spannableString.setSpan(underlineSpan, 0, text.length, 0)
        return spannableString
    }
}
