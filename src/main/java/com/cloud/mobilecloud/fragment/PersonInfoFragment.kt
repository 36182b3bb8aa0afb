/*
 * Shows the signed-in user's nickname, mid and real-name status on a preference screen, and copies
 * the nickname or mid when tapped. onCreatePreferences inflates the XML and keeps references to
 * the three preferences. onCreate fills the nickname and mid, then starts the status request and
 * observes its result. Every write to the preferences uses safe calls, so one that is still null
 * is skipped.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import com.blankj.utilcode.util.ClipboardUtils
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.viewmodel.UserStatusModel
import com.welbenia.common.manager.MilinkAccount
import miuix.preference.TextPreference
import unnamed.BasePreferenceFragment
import unnamed.ResUtils
import unnamed.ToastHelper

/**
 * 用户个人信息
 */
class PersonInfoFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener {

    /**
     * Scoped to this fragment, so the status request and its LiveData live only as long as the
     * fragment does.
     */
    private val userStatusModel by viewModels<UserStatusModel>(ownerProducer = { this })

    private var nicknamePreference: TextPreference? = null
    private var fuidPreference: TextPreference? = null
    private var realNamePreference: TextPreference? = null


    companion object {
        fun newInstance(bundle: Bundle): PersonInfoFragment {
            val userInfoFragment = PersonInfoFragment()
            userInfoFragment.arguments = bundle
            return userInfoFragment
        }
    }

    /**
     * 用户实名状态
     */
    private fun observeUserStatus() {
        // Uses the fragment as lifecycle owner; a null status shows the not-real-name text.
        userStatusModel.userStatus.observe(this) {
            realNamePreference?.setText(ResUtils.getString(
                if (it != null && it.realName) {
                    R.string.already_real_name
                } else {
                    R.string.not_real_name_state
                }
            ))
        }
    }

    /**
     * 用户基础信息
     */
    private fun loadUserInfo() {
        // Without a positive uuid, no page view is tracked, the preferences keep their XML
        // defaults and no status is requested.
        if (MilinkAccount.getInstance().uuid > 0L) {
            AppEventTrack.getInstance().trackPageView("userInfo")

            // Without a nickname argument, the last four digits of mid are masked in: a mid of
            // 123456789 gives the fixed prefix followed by ****6789, and a shorter mid is used
            // whole.
            val nickname = if (TextUtils.isEmpty(
                    arguments?.getString(
                        "user_param_nickname"
                    )
                )
            ) {
                "小米用户****${MilinkAccount.getInstance().mid.toString().takeLast(4)}"
            } else {
                arguments?.getString("user_param_nickname")
            }

            nicknamePreference?.setText(nickname)
            fuidPreference?.setText(MilinkAccount.getInstance().mid.toString())

            userStatusModel.requestUserStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadUserInfo()
        observeUserStatus()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_personal_info, rootKey)

        nicknamePreference = findPreference("nickname")
        fuidPreference = findPreference("fuid")
        realNamePreference = findPreference("realName")

        nicknamePreference?.onPreferenceClickListener = this
        fuidPreference?.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when(preference.key) {
            "nickname" -> {
                AppEventTrack.getInstance().trackClickItem("nickname", "userInfo")
                // The copy and toast happen only when this call returns non-null.
                nicknamePreference?.k()?.let {
                    ClipboardUtils.copyText(it)
                    ToastHelper.showToastMessage("昵称已复制")
                }
            }
            "fuid" -> {
                AppEventTrack.getInstance().trackClickItem("fuid", "userInfo")
                fuidPreference?.k()?.let {
                    ClipboardUtils.copyText(it)
                    ToastHelper.showToastMessage("FUID已复制")
                }
            }
        }
        // Returns true for every preference, so the click counts as handled even for keys not
        // listed.
        return true
    }
}
