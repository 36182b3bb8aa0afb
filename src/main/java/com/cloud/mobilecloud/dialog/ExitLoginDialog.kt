/*
 * Shows a logout confirmation dialog. Cancel only closes it. Confirm clears the account session,
 * posts a logged-out `LoginStatusChange` on the "login_status_change" RxBus tag, closes the dialog
 * and finishes the host activity. The "exit_login" argument is read in `onViewCreated`, after
 * `onCreateView` has inflated the binding. It then becomes the first argument of every tracking
 * call, for the view event and both click events.
 */
package com.cloud.mobilecloud.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.DialogAppExitBinding
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import unnamed.BaseFoldDialogFragment
import unnamed.ResUtils

class ExitLoginDialog : BaseFoldDialogFragment() {
    lateinit var binding: DialogAppExitBinding

    companion object {

        /**
         * Lives in the companion, so it is shared by all instances and overwritten by each
         * `onViewCreated`; tracking uses whatever value the most recently created dialog stored.
         */
        var exitLogin = ""
        fun newInstance(bundle: Bundle): ExitLoginDialog {
            val fragment = ExitLoginDialog()
            fragment.arguments = bundle
            return fragment
        }

    }

    private fun initView() {
        commonCompatFoldScreen(binding.clContainer)

        // Logged as soon as the views are wired, which happens on every view creation, so a
        // recreated view logs the view event again.
        AppEventTrack
            .getInstance()
            .trackViewError(exitLogin, "exitLogin_0_0", false)
        binding.tvDialogContent.text = ResUtils.getString(R.string.dialog_content_exit_login)
        binding.tvLeftButton.apply {
            text = ResUtils.getString(R.string.cancel)
            singleClick {
                AppEventTrack
                    .getInstance()
                    .trackClickError(exitLogin, "exitLogin_0_0", false)
                dismissAllowingStateLoss()
            }
        }
        binding.tvRightButton.apply {
            text = ResUtils.getString(R.string.game_exit)
            singleClick {
                AppEventTrack
                    .getInstance()
                    .trackClickError(exitLogin, "exitLogin_0_1", false)
                // The session is cleared before the logged-out event is posted.
                MilinkAccount.clearSession()
                RxBus.get().post("login_status_change", LoginStatusChange(false))
                dismissAllowingStateLoss()
                // If the fragment is already detached, `activity` is null and no activity is
                // finished.
                activity?.finish()
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the fold-screen fit to the container for the new configuration; it depends on
        // `binding` having been inflated in `onCreateView`.
        commonCompatFoldScreen(binding.clContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching outside does not close the dialog, while the later `setCancelable(true)` still
        // lets the back key dismiss it.
        setCanceledOnTouchOutside(false)
        setupWindow()
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAppExitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "exit_login" key yields the empty default.
        exitLogin = arguments?.getString("exit_login", "").toString()
        initView()
    }


}
