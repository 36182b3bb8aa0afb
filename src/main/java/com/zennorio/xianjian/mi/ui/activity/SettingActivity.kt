/*
 * Hosts one of two fragments in R.id.fl_root, chosen by the show_fragment value in the launch
 * extras. Missing extras, or a missing value, give SettingFragment, and any value other than
 * set_fragment gives PersonInfoFragment with the nickname extra. An existing fragment found by its
 * tag is reused, and the back key simply finishes.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.ui.fragment.PersonInfoFragment
import com.zennorio.xianjian.mi.ui.fragment.SettingFragment
import com.welbenia.common.mvvm.BaseActivity
import databinding.ActivitySettingBinding
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/app/settingActivity")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    companion object {
        const val FRAGMENT_SHOW_KEY: String = "show_fragment"
        const val FRAGMENT_SET: String = "set_fragment"
        const val FRAGMENT_PERSONAL: String = "personal_fragment"
        const val KEY_NICKNAME: String = "user_param_nickname"

        /**
         * Shared across instances: start stores the bundle, and initView overwrites it with the
         * intent extras, which carry the same values.
         */
        private var pendingBundle: Bundle? = null

        fun start(act: Activity?, bundle: Bundle) {
            act ?: return
            pendingBundle = bundle
            act.startActivity(Intent(act, SettingActivity::class.java).putExtras(bundle))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_setting
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        pendingBundle = intent.extras
    }

    override fun initData(savedInstanceState: Bundle?) {
        // For example, show_fragment = personal_fragment goes to showPersonal, and a null bundle
        // falls back to FRAGMENT_SET through the elvis operator.
        when (pendingBundle?.getString(FRAGMENT_SHOW_KEY, FRAGMENT_SET) ?: FRAGMENT_SET) {
            FRAGMENT_SET -> {
                showSetting()
            }
            else -> {
                showPersonal()
            }
        }
    }

    private fun showPersonal() {
        // A missing nickname becomes an empty string, so a new fragment receives a non-null value.
        val nickname: String = pendingBundle?.getString(KEY_NICKNAME, "") ?: ""
        // Reusing the tagged fragment keeps a restored PersonInfoFragment with its original
        // arguments rather than the current nickname.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PERSONAL) as? PersonInfoFragment ?:
            PersonInfoFragment.newInstance(Bundle().apply {
                putString(KEY_NICKNAME, nickname)
            })
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_root, fragment, FRAGMENT_PERSONAL)
            .commitAllowingStateLoss()
    }

    private fun showSetting() {

        (supportFragmentManager.findFragmentByTag(FRAGMENT_SET) as? SettingFragment ?: SettingFragment.newInstance())
            .apply {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_root, this, FRAGMENT_SET)
                    .commitAllowingStateLoss()
            }
    }

    override fun initEvents(savedInstanceState: Bundle?) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

}
