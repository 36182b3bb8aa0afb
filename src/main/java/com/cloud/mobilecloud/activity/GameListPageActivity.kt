/*
 * Shows the game list by hosting a GameListPageFragment, created from the launch intent's extras,
 * in fl_root. initView stores the extras after router injection. initData looks up an existing
 * fragment by its tag, creates one only when none is found, and then places it with replace.
 */
package com.cloud.mobilecloud.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivityGameListPageBinding
import com.cloud.mobilecloud.fragment.GameListPageFragment
import com.welbenia.common.mvi.base.BaseActivity
import unnamed.RouterHelper

/**
 * 游戏列表页面
 */
@Route(path = "/app/gameListPageActivity")
class GameListPageActivity : BaseActivity<ActivityGameListPageBinding>() {
    companion object {
        private const val FRAGMENT_GAME_LIST_PAGE = "fragment_game_list_page"
    }

    private var gameListFragment: GameListPageFragment? = null
    private var intentExtras: Bundle? = null
    override fun isFullscreenEnabled(): Boolean = false


    override fun initListener(savedInstanceState: Bundle?) {

    }

    /**
     * Back closes the activity directly and consumes the event; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        RouterHelper.router().inject(this)
        intentExtras = intent.extras
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clears the window fullscreen flag so the status bar can show on this page, in line with
        // isFullscreenEnabled returning false.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val tag: String? = FRAGMENT_GAME_LIST_PAGE
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        gameListFragment = if (fragment is GameListPageFragment) {
            fragment
        } else {
            null
        }
        if (gameListFragment == null) {
            // The extras may be null; newInstance receives them as they are.
            gameListFragment = GameListPageFragment.newInstance(intentExtras)
        }
        gameListFragment?.apply {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_root, this, FRAGMENT_GAME_LIST_PAGE)
                .commitAllowingStateLoss()
        }
    }


}
