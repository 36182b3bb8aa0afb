/*
 * Confirms logout in a dialog fragment. onCreateView inflates the binding, then onViewCreated
 * reads the tracking source from the arguments and calls initView, which fills the texts and wires
 * both buttons. Cancel only records a click event and dismisses. Exit logs the account out,
 * broadcasts a logged-out status over RxBus, dismisses the dialog and finishes the host activity.
 */
package com.zennorio.xianjian.mi.game

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.LoginStatusChange
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseFoldDialogFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import j2.ExitLoginBinding

class ExitLoginDialog : BaseFoldDialogFragment() {
    /**
     * Assigned only in onCreateView, so initView must not run before that or it throws.
     */
    lateinit var mDataBinding: ExitLoginBinding

    fun initView() {
        AppEventTrack.instance.trackEvent(trackSource, "exitLogin_0_0", false)
        mDataBinding.tvContent.text = ResUtils.getString(R.string.dialog_content_exit_login)
        mDataBinding.tvCancel.text = ResUtils.getString(R.string.cancel)
        mDataBinding.tvCancel.singleClick {
            AppEventTrack.instance.trackClickError(trackSource, "exitLogin_0_0", false)
            dismissAllowingStateLoss()
        }
        mDataBinding.tvExit.text = ResUtils.getString(R.string.game_exit)
        mDataBinding.tvExit.singleClick {
            AppEventTrack.instance.trackClickError(trackSource, "exitLogin_0_1", false)
            //退出登录
            MilinkAccount.logout()
            // Subscribers to "login_status_change" get the logged-out state before the host
            // activity finishes.
            RxBus.get().post("login_status_change", LoginStatusChange(false))
            dismissAllowingStateLoss()
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTouchOutsideEnabled(false)
        initData()
        isCancelable = true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = ExitLoginBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, the safe call yields null and toString stores the text "null".
        trackSource = arguments?.getString(EXIT_LOGIN_KEY, "").toString()
        initView()
    }


    companion object {
        const val EXIT_LOGIN_KEY = "exit_login"
        /**
         * The bundle should carry EXIT_LOGIN_KEY, which onViewCreated reads as the tracking
         * source.
         */
        fun newInstance(bundle: Bundle): ExitLoginDialog {
            val dialog = ExitLoginDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Held in the companion, so it is shared by every instance, and each onViewCreated
         * overwrites it.
         */
        var trackSource = ""

    }
}
