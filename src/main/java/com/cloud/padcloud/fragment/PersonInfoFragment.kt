/*
 * Shows the signed-in account's nickname, id and real-name status as preference rows, and copies
 * the nickname or id to the clipboard when its row is tapped. onCreatePreferences inflates the
 * layout and caches the three TextPreference rows. onCreate then fills nickname and id from
 * MilinkAccount and UserInfoManager and asks UserStatusModel for the status, whose LiveData result
 * updates the real-name row. All of this is skipped when the account uuid is not positive, leaving
 * the rows as the layout defines them.
 */
package com.cloud.padcloud.fragment

import unnamed.ResUtils
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import com.blankj.utilcode.util.ClipboardUtils
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.viewmodel.UserStatusModel
import com.welbenia.common.manager.MilinkAccount
import miuix.preference.TextPreference
import unnamed.BasePreferenceFragment
import unnamed.ToastHelper

/**
 * <p>
 * 个人信息
 * </p>
 */
class PersonInfoFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener {
    /**
     * Stays null until onCreatePreferences finds the key; every write goes through ?., so a
     * missing key is skipped silently.
     */
    private var nicknamePreference: TextPreference? = null
    private var fuidPreference: TextPreference? = null
    private var realNamePreference: TextPreference? = null
    private val userStatusModel by viewModels<UserStatusModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindUserInfo()
        observeUserStatus()
    }

    private fun observeUserStatus() {
        // Observed with the fragment as owner, so updates stop once it is destroyed; a null status
        // is shown as not verified.
        userStatusModel.userStatus.observe(this) {
            realNamePreference?.run {
                text = if (it?.realName == true) {
                    ResUtils.getString(R.string.already_real_name)
                } else {
                    ResUtils.getString(R.string.not_real_name_state)
                }
            }
        }
    }

    private fun bindUserInfo() {
        // A uuid of zero or below is treated as signed out: no page-view event, no row text and no
        // status request.
        if (MilinkAccount.getInstance().uuid > 0) {
            AppEventTrack.getInstance().trackPageView("userInfo")
            // Without a nickname, fall back to the last four digits of the account id
            val nickName =
                if (TextUtils.isEmpty(UserInfoManager.instance.userInfo?.nickName)) {
                    // For example, uuid 1234567 gives "4567"; an id shorter than four digits is
                    // used whole.
                    MilinkAccount.getInstance().uuid.toString().takeLast(4)
                } else {
                    UserInfoManager.instance.userInfo?.nickName
                }
            nicknamePreference?.text = nickName
            fuidPreference?.text = MilinkAccount.getInstance().uuid.toString()
            // The result reaches the real-name row through the observer registered in
            // observeUserStatus, not through this call.
            userStatusModel.requestUserStatus()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_personal_info, rootKey)
        nicknamePreference = findPreference("nickname")
        fuidPreference = findPreference("fuid")
        realNamePreference = findPreference("realName")
        nicknamePreference?.setOnPreferenceClickListener(this)
        fuidPreference?.setOnPreferenceClickListener(this)
    }

    /**
     * Both handled keys log a click, then copy the row's value and toast; returning true marks
     * every click as consumed, unknown keys included.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "nickname" -> {
                AppEventTrack.getInstance().trackClickItem(
                    itemPos = "nickname",
                    pageName = "userInfo"
                )
                nicknamePreference?.k()?.run {
                    ClipboardUtils.copyText(this)
                    ToastHelper.showToastMessage("昵称已复制")
                }
            }

            "fuid" -> {
                AppEventTrack.getInstance().trackClickItem(
                    itemPos = "fuid",
                    pageName = "userInfo"
                )
                fuidPreference?.k()?.run {
                    ClipboardUtils.copyText(this)
                    ToastHelper.showToastMessage("FUID已复制")
                }
            }
        }
        return true
    }
}
