/*
 * Builds the settings screen from an XML resource and routes taps on four keyed entries: start
 * type, privacy policy, user agreement and online customer service. Every key except start type is
 * tracked first, and customer service needs a valid cached login before it opens the feedback
 * page.
 */
package unnamed

import android.os.Bundle

import androidx.preference.Preference

import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.SettingActivity
import com.cloud.mobilecloud.util.openUrlInBrowser
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.manager.AccountManger

// 设置
class SettingPreferenceFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener {
    companion object {}

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_setting, rootKey)
        // findPreference returns null when a key is missing from the XML, so the safe call skips
        // the listener instead of crashing.
        findPreference<Preference>("startType")?.onPreferenceClickListener = this
        findPreference<Preference>("privacyPolicy")?.onPreferenceClickListener = this
        findPreference<Preference>("userAgree")?.onPreferenceClickListener = this
        findPreference<Preference>("onlineCustomer")?.onPreferenceClickListener = this
    }
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "startType" -> AppNavigator.getInstance().navigateSettingGameOpenTypeActivity()
            "privacyPolicy" -> {
                AppEventTrack.getInstance().trackClickItem("privacy", "Setting")
                // context is null once the fragment is detached, so in that case the click is
                // tracked but no browser opens.
                context?.let { openUrlInBrowser(it, CloudEnvironment.privacyPolicyUrl) }
            }
            "userAgree" -> {
                AppEventTrack.getInstance().trackClickItem("userAgreement", "Setting")
                context?.let { openUrlInBrowser(it, CloudEnvironment.userPolicyUrl) }
            }
            "onlineCustomer" -> {
                AppEventTrack.getInstance().trackClickItem("customerService", "Setting")
                // 未登录或自动登录还没结束
                if (!AccountManger.getInstance().hasValidCachedLogin()) {
                    val activity = this@SettingPreferenceFragment.activity
                    // When the host is any other activity, the tap ends after tracking and nothing
                    // opens.
                    if (activity is SettingActivity) {
                        activity.startMiAuthLogin()
                    }
                } else {
                    // Otherwise the feedback page opens with a localized title and the configured
                    // customer URL.
                    val title =
                        ResUtils.getString(R.string.base_custom_url_title)
                    AppNavigator.getInstance()
                        .navigateFeedbackPage(
                            title, CloudEnvironment.customUrl
                        )
                }
            }
        }
        // Returns true for every key, including unhandled ones, so each click counts as consumed.
        return true
    }
}
