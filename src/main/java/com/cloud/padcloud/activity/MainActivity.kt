/*
 * Pad home screen with two tabs, home and mine, each a fragment in fl_root. Both fragments are
 * added once and hidden, then the one named by currentTag is shown. A bottom bar or a left bar,
 * chosen by screen level, switches tabs. A second tap on the selected tab within 500 ms refreshes
 * it. The screen registers two receivers that releaseResource removes, grows the bottom bar by the
 * navigation-bar inset, and exits only on a second back press within 3 s.
 */
package com.cloud.padcloud.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadActivityMainBinding
import com.cloud.mobilecloud.util.OpenGameTypeBroadcastReceiver
import com.cloud.mobilecloud.util.StartGameReceiver
import com.cloud.padcloud.fragment.MainFragment
import com.cloud.padcloud.fragment.MineFragment
import com.cloud.viewmodel.DomainSwitchViewModel
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseActivity
import com.cloud.mobilecloud.util.WhiteStrips
import unnamed.DensityManager
import unnamed.DeviceInfo2
import unnamed.Logger
import unnamed.Refreshable
import unnamed.ToastHelper

@Route(path = "/app/mainActivity")
class MainActivity : BaseActivity<PadActivityMainBinding>() {

    /**
     * Registered in initView and unregistered in releaseResource.
     */
    private var broadcastReceiver: OpenGameTypeBroadcastReceiver? = null

    /**
     * Starts at 0, so the first back press always shows the exit prompt.
     */
    private var lastBackPressTime = 0L

    override fun isFullscreenEnabled(): Boolean {
        return false
    }

    /**
     * The navigation-bar inset applied last time. onApplyInsets adds only the change, so repeated
     * inset passes do not stack.
     */
    private var lastInsetBottom: Int = 0
    /**
     * Bottom bar height after the latest inset adjustment, or 0 when it has no layout params.
     */
    private var bottomBarHeight: Int = 0

    /**
     * onPreCreate asks it for the domain switch list before any view setup.
     */
    private val domainSwitchViewModel by viewModels<DomainSwitchViewModel>()

    private var homeFragment: MainFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Listens for "has_start_game". It is registered in initListener and unregistered in
     * releaseResource.
     */
    private val startGameReceiver = StartGameReceiver()

    /**
     * Tag of the selected tab, "tag_home" or "tag_mine". It starts at home whenever the activity
     * is created.
     */
    private var currentTag = "tag_home"

    // Last tap time per tab, used to detect a quick second tap that triggers a refresh
    private val refreshTimeMap by lazy { mutableMapOf<String, Long>() }

    /**
     * Returns the held fragment for a tab tag, and unknown tags fall back to home. The result is
     * null before initFragments has run.
     */
    private fun getFragmentByTag(tag: String): Fragment? {
        return try {
            when (tag) {
                "tag_mine" -> mineFragment
                "tag_home" -> homeFragment
                else -> {
                    homeFragment
                }
            }
        } catch (e: Throwable) {
            Logger.error(e, "getFragmentByTag error:")
            null
        }
    }

    fun logScreenInfo() {
        Logger.log("ScreenInfo Origin: ${DeviceInfo2.getInstance().getScreenInfo()}")
        val metrics = resources.displayMetrics
        Logger.log("ScreenInfo Current: {densityDpi:${metrics.densityDpi}, density:${metrics.density}, scaledDensity:${metrics.scaledDensity}")
    }

    /**
     * Starts the domain switch list request ahead of view and data setup.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        domainSwitchViewModel.requestDomainSwitchList()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The session is cleared only when the account manager reports isLastLoginTypeOne.
        if (AccountManger.getInstance().isLastLoginTypeOne()) {
            MilinkAccount.clearSession()
        }

        broadcastReceiver = OpenGameTypeBroadcastReceiver()
        broadcastReceiver?.register()

    }

    override fun initData(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        WhiteStrips.attachActivity(this)
        initFragments(savedInstanceState)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val filter = IntentFilter().apply {
            addAction("has_start_game")
        }
        // RECEIVER_NOT_EXPORTED exists from API 33. It stops other apps from delivering
        // "has_start_game" here. Older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startGameReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(startGameReceiver, filter)
        }

        binding.mainBottomBar.apply {
            selectTag(currentTag)
            // Both bars get listeners, but a selection counts only while its bar is visible.
            // updateBarVisibility decides which bar that is.
            setOnItemSelectedListener { _, item ->
                if (binding.mainBottomBar.visibility == View.VISIBLE) {
                    switchTab(item)
                }
            }
        }

        binding.mainLeftBar.apply {
            selectTag(currentTag)
            setOnItemSelectedListener { _, item ->
                if (binding.mainLeftBar.visibility == View.VISIBLE) {
                    switchTab(item)
                }
            }
        }

        // The root view reports navigation-bar insets, and onApplyInsets resizes the bottom bar
        // from them.
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            onApplyInsets(view, insets)
        }

        // Picks the initial bar for the current screen level and syncs its selection.
        updateBarVisibility()
    }

    /**
     * A configuration change can change the screen level, so the bar choice is worked out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logScreenInfo()
        updateBarVisibility()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the home fragment asks to keep its state, back is consumed and nothing else
            // happens.
            if (homeFragment?.shouldRetainState() == true) {
                return true
            }

            // The first press shows a "press again to exit" toast. For example, a press at 10000
            // ms prompts, a press at 12000 ms (2000 ≤ 3000) exits, and a press at 14000 ms after
            // that first prompt (4000 > 3000) prompts again.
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

    /**
     * Grows or shrinks the bottom bar by the change in the navigation-bar inset. If the inset goes
     * 0 → 48, height and bottom padding grow by 48. A later 48 gives a change of 0, and going back
     * to 0 takes 48 away. The insets are returned unchanged so children still see them.
     */
    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        val navigationBottom = WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        Logger.log("current bottom:$navigationBottom")
        val deltaBottom = navigationBottom - lastInsetBottom
        binding.mainBottomBar.apply {
            layoutParams?.apply {
                height += deltaBottom
            }
            bottomBarHeight = layoutParams?.height ?: 0
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + deltaBottom)
        }
        lastInsetBottom = navigationBottom
        return insets
    }

    /**
     * After recreation, the fragments the manager restored under each tag are reused, so nothing
     * is added twice. Otherwise new ones are made. Both go into one transaction hidden, and then
     * the one for currentTag is shown, with home as the fallback.
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        homeFragment = findRestoredFragment(
            savedInstanceState,
            "tag_home",
        ) ?: MainFragment.newInstance()

        mineFragment = findRestoredFragment<MineFragment>(
            savedInstanceState,
            "tag_mine",
        ) ?: MineFragment.create()

        val transaction = supportFragmentManager.beginTransaction()

        addAndHideFragment(transaction, homeFragment, "tag_home")
        addAndHideFragment(transaction, mineFragment, "tag_mine")

        if (currentTag == "tag_home") {
            showFragment(transaction, homeFragment)
        } else if (currentTag == "tag_mine") {
            showFragment(transaction, mineFragment)
        } else {
            showFragment(transaction, homeFragment)
        }

        transaction.commitAllowingStateLoss()
    }

    private fun <T> findRestoredFragment(
        savedInstanceState: Bundle?,
        tag: String,
    ): T? where T : Fragment {
        // Without saved state this returns null, so a fresh start always builds new fragments.
        if (savedInstanceState == null) return null
        return supportFragmentManager.findFragmentByTag(tag) as? T
    }

    private fun addAndHideFragment(
        transaction: FragmentTransaction,
        fragment: Fragment?,
        tag: String,
    ) {
        // A null fragment is skipped. add runs only for fragments not yet added, and hide runs
        // either way, so restored fragments also start hidden before one is shown.
        fragment?.let {
            if (!it.isAdded) {
                transaction.add(R.id.fl_root, it, tag)
            }
            transaction.hide(it)
        }
    }

    private fun showFragment(transaction: FragmentTransaction, fragment: Fragment?) {
        fragment?.let { transaction.show(it) }
    }

    /**
     * Tapping the selected tab again does not switch tabs. It goes to the double-tap refresh
     * check.
     */
    private fun switchTab(item: String) {
        if (currentTag == item) {
            checkNeedRefresh(currentTag)
            return
        }
        currentTag = item
        updateBarSelection(item)
        showOnlyFragment(item)
    }

    private fun updateBarSelection(target: String) {
        binding.mainBottomBar.selectTag(target)
        binding.mainLeftBar.selectTag(target)
    }

    /**
     * Shows every fragment in the manager whose tag matches the target and hides all the others,
     * including any not created by initFragments. It does nothing when the manager has no
     * fragments.
     */
    private fun showOnlyFragment(target: String) {
        if (supportFragmentManager.fragments.isEmpty()) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment.tag == target) {
                    show(fragment)
                } else {
                    hide(fragment)
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Uses elapsedRealtime, so changes to the wall clock have no effect. A first tap finds no
     * entry, so lastTime is 0 and the time is stored. With a stored time of 1000, a tap at 1300
     * (300 < 500) refreshes. The stored time is not updated on a refresh, so a tap at 1450
     * refreshes too. A tap at 1600 (600) stores a new time.
     */
    private fun checkNeedRefresh(currentTag: String) {
        val lastTime = refreshTimeMap[currentTag] ?: 0L
        val currentTime = SystemClock.elapsedRealtime()
        val currentFragment = getFragmentByTag(currentTag)
        Logger.log("checkNeedRefresh...currentFragment:$currentFragment")
        if (currentTime - lastTime < 500) {
            if (currentFragment is Refreshable) {
                runOnUiThread {
                    refreshFragment(currentFragment)
                }
            }
        } else {
            refreshTimeMap[currentTag] = currentTime
        }
    }

    /**
     * Screen level 3 uses the left bar and every other level uses the bottom bar. Selection is
     * applied to both bars so the shown one matches currentTag.
     */
    private fun updateBarVisibility() {
        if (DensityManager.getScreenLevel() == 3) {
            binding.mainBottomBar.visibility = View.GONE
            binding.mainLeftBar.visibility = View.VISIBLE
            updateBarSelection(currentTag)
        } else {
            binding.mainBottomBar.visibility = View.VISIBLE
            binding.mainLeftBar.visibility = View.GONE
            updateBarSelection(currentTag)
        }
    }

    /**
     * Removes both receivers registered in initView and initListener.
     */
    override fun releaseResource() {
        super.releaseResource()
        unregisterReceiver(startGameReceiver)
        broadcastReceiver?.unregister()
    }

    companion object {
        /**
         * A null activity makes this do nothing.
         */
        fun start(act: Activity?) {
            if (act != null) {
                val intent = Intent(act, MainActivity::class.java)
                act.startActivity(intent)
            }
        }

        /**
         * Casts without checking, so it throws for a fragment that is not Refreshable.
         * checkNeedRefresh tests for that before calling.
         */
        fun refreshFragment(fragment: Fragment) {
            (fragment as Refreshable).onRefresh()
        }
    }
}
