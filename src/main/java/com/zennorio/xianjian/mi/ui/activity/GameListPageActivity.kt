/*
 * Hosts GameListPageFragment in fl_root with a non-fullscreen window, passing the launching
 * intent's extras to the fragment. arguments is set only in initData, so the fragment receives the
 * extras only if initData runs before initView. The back key always closes the activity.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.ui.fragment.GameListPageFragment
import com.welbenia.common.mvvm.BaseActivity
import databinding.ActivityGameListPageBinding

@Route(path = "/app/gameListPageActivity")
class GameListPageActivity : BaseActivity<ActivityGameListPageBinding>() {

    private var fragment: GameListPageFragment? = null
    /**
     * Stays null until initData runs.
     */
    private var arguments: Bundle? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_game_list_page
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        arguments = intent.extras
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // After recreation, the fragment restored under the same tag is reused, so no second
        // instance is created.
        fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? GameListPageFragment
        if (fragment == null) {
            fragment = GameListPageFragment.newInstance(arguments)
        }

        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_root, it, fragmentTag)
                .commitAllowingStateLoss()
        }
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Finishes directly, without consulting the fragment or its back stack.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initEvents(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * The same tag is used by the lookup and by replace, so the two must match.
         */
        const val fragmentTag = "fragment_game_list_page"
    }
}
