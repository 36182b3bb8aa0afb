/*
 * Shows the signed-in user's profile: the user id from the account, the nickname passed in the
 * fragment arguments, and a real-name verification state fetched through the view model. When the
 * id is positive, initData fills the two text fields and starts the status request, and the
 * observer set in initListeners writes the result once it arrives. Each row click is tracked and
 * copies the shown text to the clipboard.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.viewmodel.UserStatusModel
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import databinding.FragmentPersonInfoBinding
import unnamed.ToastHelper

@SuppressLint("SetTextI18n")
class PersonInfoFragment : BaseFragment<FragmentPersonInfoBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the status request and its observer share one
     * instance.
     */
    private val viewModel: UserStatusModel by viewModels()
    companion object {
        const val pageName = "userInfo"
        // initData reads the nickname from this bundle under the key "user_param_nickname".
        fun newInstance(bundle: Bundle): PersonInfoFragment {
            val fragment = PersonInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? = R.layout.fragment_person_info

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no positive user id, nothing is tracked or requested, and the fields keep whatever
        // the layout gives them.
        if (MilinkAccount.getInstance().getUserId() > 0){
            AppEventTrack.getInstance().trackPageView(pageName)
            mBinding.tvFuid.text = "${MilinkAccount.getInstance().getUserId()}"
            // A missing argument yields null, which leaves the nickname view empty.
            mBinding.tvNickName.text = arguments?.getString("user_param_nickname")
            viewModel.requestUserStatus()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners(savedInstanceState: Bundle?) {
        viewModel.userStatus.observe(this){
            // A null status or a null or false realName both show the not-verified text.
            mBinding.tvRealNameState.text = if (it?.realName == true) {
                ResUtils.getString(R.string.already_real_name)
            } else {
                ResUtils.getString(R.string.not_real_name_state)
            }
        }
        mBinding.titleBack.singleClick {
            AppEventTrack.getInstance().trackClick("back",pageName)
            activity?.finish()
        }
        mBinding.llNickName.singleClick {
            AppEventTrack.getInstance().trackClick("nickname",pageName)
            // The copy and the toast run only when the view's text is not null.
            mBinding.tvNickName.text?.let {
                ClipboardUtils.copyText(it)
                ToastHelper.showToastMessage("昵称已复制")
            }
        }
        mBinding.llFuid.singleClick {
            AppEventTrack.getInstance().trackClick("fuid",pageName)
            mBinding.tvFuid.text?.let {
                ClipboardUtils.copyText(it)
                ToastHelper.showToastMessage("FUID已复制")
            }
        }
        // The real-name row takes clicks but does nothing
        mBinding.llRealNameState.singleClick {  }
    }
}
