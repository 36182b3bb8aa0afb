package unnamed

import android.os.Bundle
import androidx.preference.Preference
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.openUrlInBrowser
import com.cloud.padcloud.activity.PreferenceSettingActivity
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.manager.AccountManger

/**
 * 设置入口界面
 */
class SettingsFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener {

    companion object {

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Keys below must match preference_setting. A missing key gives null, and that item gets
        // no listener.
        setPreferencesFromResource(R.xml.preference_setting, rootKey)
        findPreference<Preference>("startType")?.onPreferenceClickListener = this
        findPreference<Preference>("privacyPolicy")?.onPreferenceClickListener = this
        findPreference<Preference>("userAgree")?.onPreferenceClickListener = this
        findPreference<Preference>("onlineCustomer")?.onPreferenceClickListener = this
    }

    /**
     * Returns true for every key, unknown ones included, so each click counts as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            //开始游戏方式
            "startType" -> {
                AppNavigator.getInstance().navigateSettingGameOpenTypeActivity(isFromSettings = true)
            }

            "privacyPolicy" -> {
                AppEventTrack.getInstance().trackClickItem("privacy", "Setting")
                // Nothing opens while detached, because context is then null.
                context?.openUrlInBrowser(CloudEnvironment.privacyPolicyUrl)
            }

            "userAgree" -> {
                AppEventTrack.getInstance().trackClickItem("userAgreement", "Setting")
                context?.openUrlInBrowser(CloudEnvironment.userPolicyUrl)
            }

            "onlineCustomer" -> {
                AppEventTrack.getInstance().trackClickItem("customerService", "Setting")
                // Without a valid cached login, login is started instead of customer service. If
                // the host is not PreferenceSettingActivity, nothing happens.
                if (!AccountManger.getInstance().hasValidCachedLogin()) {
                    (activity as? PreferenceSettingActivity)?.authLogin()
                } else {
                    AppNavigator.getInstance().navigatePadCustomerServiceActivity()
                }
            }
        }
        return true
    }

    override fun onResume() {
        // Logged on every resume, including returns from the pages opened here.
        AppEventTrack.getInstance().trackPageView(page_name = "Setting")
        super.onResume()
    }
}
