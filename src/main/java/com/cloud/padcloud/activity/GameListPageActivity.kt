/*
 * Shows the pad game list by hosting one GameListPageFragment in fl_root. initView keeps the
 * intent extras, and initData passes them to a new fragment only when none is found under the
 * "fragment_game_list_page" tag. The back key always finishes the screen directly.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivityGameListPageBinding
import com.cloud.padcloud.fragment.GameListPageFragment
import com.welbenia.common.mvi.base.BaseActivity
import com.cloud.mobilecloud.util.WhiteStrips
import unnamed.RouterHelper

@Route(path = "/app/padGameListPageActivity")
class GameListPageActivity : BaseActivity<ActivityGameListPageBinding>() {

    override fun isFullscreenEnabled(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key closes the screen immediately and consumes the event, so it never reaches
        // the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private var fragment: GameListPageFragment? = null

    /**
     * Filled in initView; initData reads it when it creates the fragment.
     */
    var extras: Bundle? = null

    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        RouterHelper.getInstance().inject(this)
        extras = this.intent.extras
        BarUtils.transparentStatusBar(this)
        WhiteStrips.attachActivity(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A fragment restored under this tag after recreation is reused, so a second copy is not
        // built. replace then removes whatever else sits in fl_root.
        val fragment = supportFragmentManager.findFragmentByTag("fragment_game_list_page")
        this.fragment = fragment as? GameListPageFragment
        if (this.fragment == null) {
            this.fragment = GameListPageFragment.newInstance(extras)
        }
        this.fragment?.let {
            // commitAllowingStateLoss still commits after the state has been saved. The
            // transaction may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_root, it, "fragment_game_list_page")
                .commitAllowingStateLoss()
        }
    }

    companion object
}
