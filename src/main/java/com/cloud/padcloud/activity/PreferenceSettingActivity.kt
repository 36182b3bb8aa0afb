/*
 * Builds the settings screen: it shows the app version, a filing-number link loaded through the
 * view model, and an exit-login button that is visible only when an account session exists. One
 * container holds two fragments, the settings fragment and the online customer-service fragment.
 * Both are added hidden, and then settings is shown. switchTab swaps which fragment is visible and
 * resizes the container, and the back key returns from the service view to settings. Logging out
 * clears the session, posts a false login-status event on RxBus and finishes. authLogin creates
 * the account and posts a true event.
 */
package com.cloud.padcloud.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadActivitySettingBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.dialog.ExitLoginDialog
import com.cloud.padcloud.dialog.OnlineCustomerServiceDialog
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleHelper
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.DeviceInfo2
import unnamed.Logger
import unnamed.ResUtils
import unnamed.RouterHelper
import unnamed.SettingsFragment
import unnamed.ToastHelper

class PreferenceSettingActivity : AppCompatActivity() {
    private lateinit var mBinding: PadActivitySettingBinding
    private lateinit var settingFragment: SettingsFragment
    private lateinit var onlineServiceDialog: OnlineCustomerServiceDialog
    private var extras: Bundle? = null

    /**
     * Supplies the app registration info that initData observes for the filing-number label.
     */
    private val viewModel: GameStartTipViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initData,
        // updateExitLoginVisibility and bindListener touch its views. Fragments are set up last.
        mBinding = PadActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initData()
        updateExitLoginVisibility()
        bindListener()
        ActivityLifecycleHelper.attach(this)
        initFragments(savedInstanceState)

    }

    /**
     * Re-attaches the lifecycle helper and logs screen metrics each time the screen returns to the
     * foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.attach(this)
        logScreenInfo()


    }


    private fun bindListener() {
        mBinding.currentVersion.text = "版本号：" + AppConfig.versionName
        // Tracks the click before showing the confirmation dialog. Nothing is cleared until the
        // user confirms.
        mBinding.exitLogin.singleClick {
            AppEventTrack.instance.trackClickItem("exit","Setting")
            showExitDialog()
        }
        mBinding.currentRecordNumber.singleClick {
            // Opens the public filing-lookup site in whichever app handles ACTION_VIEW for that
            // URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"))
            startActivity(intent)
        }
    }


    private fun initData() {
        RouterHelper.getInstance().inject(this)
        extras = intent.extras
        // The observer is bound to this activity's lifecycle. The label stays at its layout
        // visibility unless the request succeeds and the number is non-null and non-empty, so a
        // failed request or an empty string shows nothing.
        viewModel.requestAppRegisInfo(this.packageName).observe(this) {
            if (it.isSucceed) {
                it.data?.registrationNumber?.let { recordNumber ->
                    if (recordNumber.isNotEmpty()) {
                        mBinding.currentRecordNumber.visibility = View.VISIBLE
                        mBinding.currentRecordNumber.text = recordNumber.underlineText()
                    }
                }
            }
        }
    }


    /**
     * Only hides the button when uuid is zero or negative. Nothing here makes it visible again;
     * authLogin does that after a successful login.
     */
    private fun updateExitLoginVisibility() = with(mBinding) {
        if (MilinkAccount.getInstance().uuid <= 0) {
            exitLogin.visibility = View.GONE
        }
    }

    /**
     * Logs the screen info recorded by DeviceInfo2 next to the current displayMetrics values, so
     * the two can be compared.
     */
    private fun logScreenInfo() {
        Logger.i("ScreenInfo Origin: ${DeviceInfo2.getInstance().getScreenInfo()}")
        val screenInfo = resources.displayMetrics
        val sb = StringBuilder()
        sb.append("{densityDpi:").append(screenInfo.densityDpi).append(", ")
        sb.append("density:").append(screenInfo.density).append(", ")
        sb.append("scaledDensity:").append(screenInfo.scaledDensity)
        Logger.i("ScreenInfo Current: $sb")
    }
    /**
     * Back consumes the key only while the service fragment is visible, switching to settings
     * instead of leaving. In every other case the default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //按下返回键的时候，返回出不是设置界面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOGOUT)
           if (fragment!=null && fragment.isVisible) {
               switchTab(FRAGMENT_TAG_SETTINGS)
               return true
           }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        val context = this
        createExitDialog(
            context,
            R.style.AlertDialog_Theme_DayNight,
            "提示",
            "是否要退出登录"
        ).show()
    }

    /**
     * Confirming the dialog logs the user out and closes the screen. Cancelling only sends a
     * tracking event and leaves the session as it was.
     */
    fun createExitDialog(
        context: Context,
        dialogThemeId: Int,
        title: CharSequence,
        message: CharSequence
    ): AlertDialog =
        AlertDialog.Builder(context, dialogThemeId).f(true).g(true).h(true).setTitle(title).setMessage(message).setPositiveButton("退出登录") { di, i ->
            AppEventTrack.instance.trackClickError(ExitLoginDialog.exitLogin, "exitLogin_0_1", false)

            // The session is cleared first, then the logged-out event is posted, then the activity
            // finishes.
            MilinkAccount.clearSession()
            RxBus.get().post("login_status_change", LoginStatusChange(false))
            finish()
        }.setNegativeButton(R.string.cancel) { di, i ->
            AppEventTrack.instance.trackClickError(ExitLoginDialog.exitLogin, "exitLogin_0_0", false)
        }.create()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tracks the toolbar home button but still delegates, so the default up handling happens.
        if (item.itemId==android.R.id.home) {
            AppEventTrack.instance
                .trackClickItem("back","Setting")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On success it stores the account, shows the exit button, posts a logged-in event and records
     * login type 2. On failure it toasts the message and ignores the code.
     */
    fun authLogin() {
        MiAuthLogin(this).loginWithCoroutineScope(
            lifecycleScope,
            { userResourcesInfo: UserResourcesInfo ->
                MilinkAccount.createFromLogin(
                    userResourcesInfo.userId, userResourcesInfo.token, userResourcesInfo.mid
                )

                mBinding.exitLogin.visibility = View.VISIBLE
                RxBus.get().post("login_status_change", LoginStatusChange(true))
                AccountManger.instance.recordLoginType(2)
            },
            { _: Int, message: String ->
                ToastHelper.showToastMessage(message)
            }
        )
    }

    /**
     * On a fresh start the bundle is null, so new fragments are built. After recreation the
     * fragments the FragmentManager restored under each tag are reused, so no second copy is
     * added.
     */
    fun initFragments(savedInstanceState: Bundle?) {
        // 从已有的 FragmentManager 中查找，重开 Activity 时会自动从 Framework 层面恢复
        settingFragment = findRestoredFragment(savedInstanceState, FRAGMENT_TAG_SETTINGS)
            ?: SettingsFragment()
        val title = ResUtils.getString(R.string.base_custom_url_title)
        val args = Bundle()
        args.putString("title", title)
        args.putString("url", CloudEnvironment.instance.customUrl)
        // Passes the container's height as measured at this moment to the service fragment.
        args.putInt(
            "parentHeight",
            findViewById<FrameLayout>(R.id.preference_container)!!.height
        )
        onlineServiceDialog = findRestoredFragment(savedInstanceState, FRAGMENT_TAG_LOGOUT)
            ?: OnlineCustomerServiceDialog.newInstance(args)
        // Both fragments are added and hidden, then only settings is shown.
        // commitAllowingStateLoss does not throw if state has already been saved.
        supportFragmentManager.beginTransaction().run {
            attachFragment(this, settingFragment, FRAGMENT_TAG_SETTINGS)
            attachFragment(this, onlineServiceDialog, FRAGMENT_TAG_LOGOUT)
            showFragment(this, settingFragment)
            commitAllowingStateLoss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findRestoredFragment(
        savedInstanceState: Bundle?,
        tag: String
    ): T? {
        // Without saved state this always returns null, so a fresh launch never picks up a
        // fragment left over under the same tag.
        return if (savedInstanceState == null) {
            null
        } else {
            // Returns whatever fragment carries the tag cast to T, or null if the tag has no
            // fragment.
            supportFragmentManager.findFragmentByTag(tag) as? T
        }
    }

    /**
     * With no fragments yet there is nothing to switch, so it returns early. For example,
     * switchTab(FRAGMENT_TAG_SETTINGS) shows llSetting, sets the container to WRAP_CONTENT, shows
     * the settings fragment and hides the service one. Any other tag hides llSetting and makes the
     * container MATCH_PARENT.
     */
    fun switchTab(target: String) {
        if (supportFragmentManager.fragments.isEmpty()) {
            return
        }
        val tag = target
        val isSettings = tag == FRAGMENT_TAG_SETTINGS
        if (isSettings) {
            mBinding.llSetting.visibility = View.VISIBLE
            mBinding.preferenceContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            mBinding.llSetting.visibility = View.GONE
            mBinding.preferenceContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        supportFragmentManager.beginTransaction().run {
            // Every fragment in the manager is visited, so exactly those whose tag equals the
            // target are shown.
            supportFragmentManager.fragments.forEach {
                // 对于每个已存在的 Fragment，标签匹配的显示，其余隐藏
                if (it.tag == tag) {
                    show(it)
                } else {
                    hide(it)
                }
            }
            commitAllowingStateLoss()
        }
    }

    fun attachFragment(
        transaction: FragmentTransaction,
        fragment: Fragment?,
        tag: String
    ) {
        // A null fragment is ignored. A fragment that is already added, for example one restored
        // after recreation, is not added again, but it is always hidden.
        if (fragment != null) {
            if (!fragment.isAdded) {
                transaction.add(R.id.preference_container, fragment, tag)
            }
            transaction.hide(fragment)
        }
    }

    fun showFragment(transaction: FragmentTransaction, fragment: Fragment?) {
        // Does nothing for null. It only queues a show on the caller's transaction, which the
        // caller must commit.
        if (fragment != null) {
            transaction.show(fragment)
        }
    }

    private fun String.underlineText(): SpannableString {
        val msg = SpannableString(this)
        val span = UnderlineSpan()
        // The span covers the whole string, from index 0 to its length, with no special flags.
        msg.setSpan(span, 0, this.length, 0)
        return msg
    }

    companion object {
        /**
         * The tags let initFragments find restored fragments and let switchTab and onKeyDown match
         * them. The logout tag names the online customer-service fragment.
         */
        private const val FRAGMENT_TAG_SETTINGS = "tag_setting"
        private const val FRAGMENT_TAG_LOGOUT = "tag_online_service"

    }
}
