/*
 * Bottom-tab host that keeps one MainFragment and one MineFragment in R.id.fl_root and switches
 * between them by hiding both and showing one, so each fragment is created once and keeps its
 * state. initEvents must look up the tagged fragments before the first performClick, so that
 * fragments restored after recreation are reused instead of being added twice. Tapping the main
 * tab while it is already shown posts a double-tap event on RxBus, and exiting needs two back
 * presses within three seconds.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.DoubleClickTab
import com.zennorio.xianjian.mi.ui.fragment.MainFragment
import com.zennorio.xianjian.mi.ui.fragment.MineFragment
import com.welbenia.common.mvvm.BaseActivity
import com.hwangjr.rxbus.RxBus
import unnamed.ToastHelper
import databinding.ActivityMainBinding

@Route(path = "/app/mainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {

        const val TAB_MAIN = "main"
        const val TAB_MINE = "mine"

        /**
         * Does nothing when act is null.
         */
        fun start(act: Activity?) {
            act?.startActivity(Intent(act, MainActivity::class.java))
        }
    }

    private var mainFragment: MainFragment? = null
    private var mineFragment: MineFragment? = null
    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast; starting at 0
     * means the first press always toasts.
     */
    private var lastBackPressTime = 0L
    /**
     * Tag of the tab now shown; null at first, so the initial performClick passes the same-tab
     * check.
     */
    private var currentTab: String? = null
    /**
     * elapsedRealtime of the last single re-tap on the main tab, which starts the 500 ms
     * double-tap window.
     */
    private var lastTabClickTime = 0L

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    /**
     * Hides whichever fragments exist within the caller's transaction, so only the fragment shown
     * afterwards is visible.
     */
    private fun hideFragments(trans: FragmentTransaction) {
        mineFragment?.let {
            trans.hide(it)
        }
        mainFragment?.let {
            trans.hide(it)
        }
    }

    private fun resetTabSelection() {
        mBinding.tabMain.isSelected = false
        mBinding.tabMine.isSelected = false
    }

    private fun showMainTab() {
        val trans = supportFragmentManager.beginTransaction()
        if (currentTab == TAB_MAIN) {
            val now = SystemClock.elapsedRealtime()
            // 再次点击首页标签时检测双击
            val interval = 500L
            // For example, with re-taps at 1000 and 1300 ms, the first stores 1000 and the second
            // sees 300 < 500 and posts; the stored time is not updated after a post.
            if (now - lastTabClickTime < interval) {
                RxBus.get().post("double_click_tab", DoubleClickTab())
                return
            }
            lastTabClickTime = now
            return
        }
        currentTab = TAB_MAIN
        resetTabSelection()
        mBinding.tabMain.isSelected = true
        hideFragments(trans)
        val fragment = mainFragment
        if (fragment == null) {
            val frag = MainFragment.newInstance()
            mainFragment = frag
            // The fragment is added with its tab tag, so findFragmentByTag in initEvents finds it
            // after recreation.
            trans.add(R.id.fl_root, frag, TAB_MAIN)
        } else {
            trans.show(fragment)
        }
        trans.commitAllowingStateLoss()
    }

    private fun showMineTab() {
        if (currentTab == TAB_MINE) return
        currentTab = TAB_MINE
        resetTabSelection()
        mBinding.tabMine.isSelected = true
        val trans = supportFragmentManager.beginTransaction()
        hideFragments(trans)
        val fragment = mineFragment
        if (fragment == null) {
            val frag = MineFragment.create()
            mineFragment = frag
            trans.add(R.id.fl_root, frag, TAB_MINE)
        } else {
            trans.show(fragment)
        }
        trans.commitAllowingStateLoss()
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        mBinding.tabMain.setOnClickListener {
            showMainTab()
        }
        mBinding.tabMine.setOnClickListener {
            showMineTab()
        }
        mineFragment = supportFragmentManager.findFragmentByTag(TAB_MINE) as MineFragment?
        mainFragment = supportFragmentManager.findFragmentByTag(TAB_MAIN) as MainFragment?
        mBinding.tabMain.performClick()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The main fragment gets the first chance to consume back, whichever tab is shown.
            if (mainFragment?.onBackPressed() == true) return true
            // The first press, or any press more than 3000 ms after the last toast, shows the
            // toast; a press within 3000 ms exits. For example, presses at 0 and 2000 ms exit.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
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
