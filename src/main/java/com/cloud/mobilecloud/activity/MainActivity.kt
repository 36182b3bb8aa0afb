/*
 * Hosts the home and mine tab fragments in one container and switches between them from a bottom
 * bar. Both fragments are added once and then toggled by show and hide, so each keeps its state
 * while hidden. currentTag records the visible tab and refreshTimeMap records the last tap time
 * per tab, and together they turn a quick second tap on the active tab into a refresh. The bottom
 * bar's height and padding follow the navigation bar inset, and back needs two presses within
 * three seconds to exit.
 */
package com.cloud.mobilecloud.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.tracing.Trace
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivityMainBinding
import com.cloud.mobilecloud.fragment.MainFragment
import com.cloud.mobilecloud.fragment.MineFragment
import com.cloud.mobilecloud.util.OpenGameTypeBroadcastReceiver
import com.cloud.mobilecloud.util.StartGameReceiver
import com.cloud.viewmodel.DomainSwitchViewModel
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseActivity
import com.cloud.mobilecloud.util.WhiteStrips
import unnamed.LaunchTimer
import unnamed.Logger
import unnamed.Refreshable
import unnamed.ToastHelper

@Route(path = "/app/mainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private var homeFragment: MainFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * 上次点击返回键的时间戳
     */
    private var lastBackPressTime: Long = 0

    /**
     * 记录上一次导航栏的底部高度
     */
    private var lastBottomInset = 0
    private var gameTypeReceiver: OpenGameTypeBroadcastReceiver? = null
    @get:JvmName("domainSwitchViewModel")
    private val domainSwitchViewModel: DomainSwitchViewModel by viewModels()

    companion object Launcher {
        // Starts this activity from the given one; a null activity starts nothing.
        fun launch(act: Activity?) {
            act?.run { startActivity(Intent(act, MainActivity::class.java)) }
        }

    }

    /**
     * 底部栏高度
     */
    var bottomBarHeight = 0

    /**
     * 底部栏tag
     */
    var currentTag = "tag_home"
    private val startGameReceiver = StartGameReceiver()
    /**
     * Last tap time per tab tag, taken from SystemClock.elapsedRealtime and read and written only
     * by checkNeedRefresh.
     */
    val refreshTimeMap: MutableMap<String, Long> by lazy {
        LinkedHashMap()
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // Asks for the domain switch list before the view is set up.
        getDomainSwitchViewModel().requestDomainSwitchList()
    }

    private fun getDomainSwitchViewModel(): DomainSwitchViewModel {
        return domainSwitchViewModel
    }

    override fun isFullscreenEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        LaunchTimer.logElapsed("首页")
        if (AccountManger.getInstance().isLastLoginTypeOne()) {
            MilinkAccount.clearSession()
        }
        // Kept in a field so releaseResource can unregister this same instance.
        gameTypeReceiver = OpenGameTypeBroadcastReceiver().apply {
            register()
        }
    }

    override fun releaseResource() {
        super.releaseResource()
        // Pairs with the registration of the same receiver in initListener.
        unregisterReceiver(startGameReceiver)
        gameTypeReceiver?.run {
            unregister()
        }

    }

    override fun onPreSetup(savedInstanceState: Bundle?) {
        super.onPreSetup(savedInstanceState)
        WhiteStrips.attachActivity(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        restoreFragments(savedInstanceState)
        // One-shot listener: it logs the launch time at the first pre-draw and then removes
        // itself, so later frames are not logged.
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                LaunchTimer.logElapsed("Activity 首帧绘制时间：")
                binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    /**
     * 还原 Fragment
     */
    private fun restoreFragments(savedInstanceState: Bundle?) {
        // With saved state, the FragmentManager has already restored the fragments it held under
        // these tags, so they are reused instead of adding a second copy to fl_root. Without saved
        // state, or when no fragment of that type carries the tag, a new one is created.
        homeFragment = findRestoredFragment<MainFragment>(savedInstanceState, "tag_home")
            ?: MainFragment.createFragment()
        mineFragment = findRestoredFragment<MineFragment>(savedInstanceState, "tag_mine")
            ?: MineFragment.create()

        // In one transaction every fragment is added if needed and hidden first, then only the one
        // for currentTag is shown; an unknown tag falls back to home.
        val tran = supportFragmentManager.beginTransaction()
        addOrHideFragment(tran, homeFragment, "tag_home")
        addOrHideFragment(tran, mineFragment, "tag_mine")

        if (currentTag == "tag_home") {
            showFragment(tran, homeFragment)
        } else if (currentTag == "tag_mine") {
            showFragment(tran, mineFragment)
        } else {
            showFragment(tran, homeFragment)
        }
        tran.commitAllowingStateLoss()
    }

    private fun <T : Fragment> findRestoredFragment(savedInstanceState: Bundle?, tag: String): T? {
        // Returns null whenever there is no saved state, so a fresh start never picks up an
        // existing fragment; a fragment of another type under the tag also gives null.
        return if (savedInstanceState == null) null else supportFragmentManager.findFragmentByTag(tag) as? T
    }

    private fun addOrHideFragment(tran: FragmentTransaction, fragment: Fragment?, tag: String) {
        if (fragment == null) {
            return
        }
        // Restored fragments are already added, and adding a fragment twice throws.
        if (!fragment.isAdded) {
            tran.add(R.id.fl_root, fragment, tag)
        }
        tran.hide(fragment)
    }

    private fun showFragment(tran: FragmentTransaction, fragment: Fragment?) {
        fragment?.run {
            tran.show(fragment)
        }
    }

    /**
     * 500ms 内再次点击当前页签时刷新当前页面
     */
    fun checkNeedRefresh(currentTagInner: String) {
        val lastTime = refreshTimeMap[currentTagInner] ?: 0L
        val currentTime = SystemClock.elapsedRealtime()
        val currentFragment = getFragmentByTag(currentTagInner)
        Logger.log("checkNeedRefresh...currentFragment:$currentFragment")

        // Example: a first tap at 1000 ms stores 1000. A tap at 1300 is 300 ms later, under 500,
        // so a Refreshable fragment refreshes and the stored time stays 1000. A tap at 1700 is 700
        // ms later, so there is no refresh and 1700 is stored.
        if (currentTime - lastTime < 500) {
            if (currentFragment is Refreshable) {
                runOnUiThread {
                    currentFragment.onRefresh()
                }
            }
        } else {
            refreshTimeMap[currentTagInner] = currentTime
        }
    }

    /**
     * Maps a tag to a held fragment: tag_mine gives the mine fragment, and any other tag, null
     * included, gives the home fragment, which is null until restoreFragments has run.
     */
    fun getFragmentByTag(tag: String?): Fragment? {
        return try {
            if (tag == "tag_mine") {
                mineFragment
            } else {
                if (tag == "tag_home") homeFragment else homeFragment
            }
        } catch (t: Throwable) {
            Logger.error(t, "getFragmentByTag error:")
            null
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val filter = IntentFilter()
        filter.addAction("has_start_game")
        // From API 33 the flag overload is used with RECEIVER_NOT_EXPORTED, so this receiver gets
        // no broadcasts from other apps; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startGameReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(startGameReceiver, filter)
        }
        binding.run {
            mainBottomBar.selectTag(currentTag)
            // Every tap goes through switchTab, which refreshes on a repeated tab and switches
            // otherwise.
            mainBottomBar.setOnItemSelectedListener { index: Int, tag: String ->
                Trace.endSection()
                switchTab(tag)
            }
        }
        binding.root.setOnApplyWindowInsetsListener { view: View, insets: WindowInsets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val navigationInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())

            val currentBottomInset = navigationInsets.bottom
            Logger.log("current bottom:$currentBottomInset")
            // Only the change since the last inset is applied, because the bar's height and
            // padding already include earlier insets. Example: starting from 0, a 48 px navigation
            // bar adds 48 to both; a later change to 24 gives a delta of -24 and takes that back.
            val deltaInset = currentBottomInset - lastBottomInset

            binding.mainBottomBar.run {
                layoutParams?.run {
                    height += deltaInset
                }
                // Holds the adjusted height, or 0 when the bar has no layout params.
                bottomBarHeight = layoutParams?.height ?: 0
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + deltaInset)
            }

            lastBottomInset = currentBottomInset
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * 选中底部导航栏
     */
    fun selectBottomTab(currentTag: String) {
        binding.mainBottomBar.selectTag(currentTag)
    }

    /**
     * 主页签切换
     */
    fun switchTab(tag: String) {
        // Selecting the tab already shown does not switch; it counts as a repeated tap for the
        // refresh check.
        if (currentTag == tag) {
            checkNeedRefresh(currentTag)
            return
        }
        currentTag = tag
        selectBottomTab(tag)
        showOnlyFragment(tag)
    }

    /**
     * 仅显示当前选中的页面，其余隐藏
     */
    private fun showOnlyFragment(tag: String) {
        // Shows the fragment whose tag matches and hides every other fragment in the manager;
        // nothing happens if no fragment has been added yet.
        if (supportFragmentManager.fragments.isEmpty()) return

        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.tag == tag) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentHomeFragment = homeFragment
            // While the home fragment reports shouldRetainState, back is consumed and does nothing
            // else.
            if (currentHomeFragment != null && currentHomeFragment.shouldRetainState()) {
                return true
            }
            // The first press, or a press more than 3000 ms after the last recorded one, only
            // shows the hint and records the time. A second press within 3000 ms finishes and
            // exits the app, and the event is consumed either way.
            if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
                ToastHelper.showToastMessage("再按一次退出")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
                AppUtils.exitApp()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
