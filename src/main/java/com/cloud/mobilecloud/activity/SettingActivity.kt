/*
 * Hosts either the settings screen or the personal-info screen in R.id.fl_root, chosen by the
 * "show_fragment" extra, and adjusts the surrounding views to match. onCreate runs initData before
 * showFragmentForIntent because the latter reads the extras captured there; setupViews then wires
 * the click handlers. initData also starts a registration-info request whose result, when it
 * arrives, reveals and underlines the record-number view. The exit-login button is hidden when the
 * account uuid is zero or below and shown again by a successful startMiAuthLogin. Its width is
 * reset on creation and on every configuration change.
 */
package com.cloud.mobilecloud.activity

import com.welbenia.common.utils.singleClick
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivitySettingBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.dialog.ExitLoginDialog
import com.cloud.mobilecloud.fragment.PersonInfoFragment
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.hwangjr.rxbus.RxBus
import miuix.appcompat.app.AppCompatActivity
import unnamed.AppConfig
import unnamed.FoldDeviceUtils
import unnamed.RouterHelper
import unnamed.ResUtils
import unnamed.SettingPreferenceFragment
import unnamed.ToastHelper

@Route(path = "/app/settingActivity")
class SettingActivity : AppCompatActivity() {
    /**
     * Intent extras captured in initData; null when the activity was started without extras, in
     * which case both screen helpers fall back to their defaults.
     */
    private var extras: Bundle? = null

    lateinit var binding: ActivitySettingBinding

    val viewModel: GameStartTipViewModel by viewModels()
    private val pluginPackage = "com.zennorio.plugin.mi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        showFragmentForIntent()
        setupViews()
    }

    private fun setupViews() {
        binding.currentVersion.text = "版本号：" + AppConfig.versionName
        binding.exitLogin.singleClick {
            AppEventTrack.getInstance().trackClickItem("exit", "Setting")
            showExitLoginDialog()
        }
        binding.currentRecordNumber.singleClick {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"))
            startActivity(intent)
        }
    }


    private fun initData() {
        RouterHelper.getInstance().inject(this)
        extras = intent.extras

        // The observer is tied to this activity's lifecycle; the record-number view keeps its
        // layout-defined visibility unless a succeeded result carries a non-empty registration
        // number.
        val liveData = viewModel.requestAppRegisInfo(pluginPackage)
        liveData.observe(this) {
            if (it.isSucceed()) {
                it.data?.let { regisInfo ->
                    val registrationNumber = regisInfo.registrationNumber
                    if (registrationNumber != null && registrationNumber.isNotEmpty()) {
                        binding.currentRecordNumber.visibility = View.VISIBLE
                        binding.currentRecordNumber.text = createUnderlinedText(registrationNumber)
                    }
                }

            }
        }

    }

    /**
     * Reuses a fragment already registered under "personal_fragment", such as one restored by the
     * fragment manager. Only a newly created instance receives the nickname, which defaults to an
     * empty string when absent.
     */
    fun showPersonalFragment() {
        val nickname = extras?.getString("user_param_nickname", "") ?: ""

        var personInfoFragment = supportFragmentManager.findFragmentByTag("personal_fragment")
                as? PersonInfoFragment
        if (personInfoFragment == null) {
            val param = Bundle().apply {
                putString("user_param_nickname", nickname)
            }
            personInfoFragment = PersonInfoFragment.newInstance(param)
        }

        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // losing the transaction if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_root,
                personInfoFragment,
                "personal_fragment"
            ).commitAllowingStateLoss()
    }

    /**
     * Same reuse-by-tag approach as showPersonalFragment, falling back to a new
     * SettingPreferenceFragment when none is registered.
     */
    fun showSettingFragment() {
        val settingPrefFragment = supportFragmentManager.findFragmentByTag("setting_fragment")
                as? SettingPreferenceFragment
                ?: SettingPreferenceFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_root, settingPrefFragment, "setting_fragment")
            .commitAllowingStateLoss()
    }

    // AndroidX makes onMenuItemSelected final; the home item reaches onOptionsItemSelected from it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only records the click; returning the superclass result leaves the actual up navigation
        // to the base activity.
        if (item.itemId == android.R.id.home) {
            AppEventTrack.getInstance().trackClickItem("back", "Setting")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On success this records the account, shows the exit button, posts LoginStatusChange(true) on
     * the "login_status_change" RxBus tag and records login type 2. On failure only the message is
     * shown as a toast.
     */
    fun startMiAuthLogin() {
        MiAuthLogin(this).loginWithCoroutineScope(lifecycleScope, {
            MilinkAccount.createFromLogin(it.userId, it.token, it.mid)
            binding.exitLogin.visibility = View.VISIBLE
            RxBus.get().post("login_status_change", LoginStatusChange(true))
            AccountManger.getInstance().recordLoginType(2)
        }) { code, message ->
            ToastHelper.showToastMessage(message)
        }
    }

    private val wideLayoutWidth: Int = ResUtils.dpToPx(278f)   // 折叠屏时的宽度
    private val narrowLayoutWidth: Int = ResUtils.dpToPx(336f) // 非折叠屏时的宽度

    // 更新退出登录按钮宽度
    fun updateExitLoginWidth() {
        // The safe cast means layout params that are not margin params leave the width unchanged.
        // Reassigning layoutParams makes the new width take effect.
        val params = binding.exitLogin.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.width =
                if (FoldDeviceUtils.isFoldDevice()) wideLayoutWidth else narrowLayoutWidth
            binding.exitLogin.layoutParams = it
        }
    }

    /**
     * The span covers the whole string from index 0 to text.length with flags 0; for "ABC" the
     * range is 0 to 3.
     */
    fun createUnderlinedText(text: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(UnderlineSpan(), 0, text.length, 0)
        }
    }

    fun showFragmentForIntent() {
        // A missing bundle or a missing key both yield "setting_fragment". Any other value selects
        // the personal-info screen and hides llSetting.
        val showFragment = extras?.getString("show_fragment", "setting_fragment") ?: "setting_fragment"
        if (showFragment == "setting_fragment") {
            title = "设置"
            showSettingFragment()
            binding.llSetting.visibility = View.VISIBLE
        } else {
            title = "个人信息"
            showPersonalFragment()
            binding.llSetting.visibility = View.GONE
        }
        // A uuid of 0 or below is treated as not logged in, so the exit button is hidden whichever
        // screen is shown.
        if (MilinkAccount.getInstance().uuid <= 0L) {
            binding.exitLogin.visibility = View.GONE
        }
        updateExitLoginWidth() // 初始化按钮宽度
    }

    /**
     * The "exit_login" argument carries the source screen name; the dialog is anchored to the
     * bottom centre of the window.
     */
    fun showExitLoginDialog() {
        val args = Bundle().apply {
            putString("exit_login", "Setting")
        }
        val dialog = ExitLoginDialog.newInstance(args)
        dialog.setWindowGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.showDialog(supportFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateExitLoginWidth() // 配置变化时更新按钮宽度
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity directly and consumes the key, so neither the fragment back
        // stack nor the default back handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
