/*
 * Hosts a GameDetailFragment, built from the launch intent's extras, inside fl_root. It reuses a
 * fragment already restored under "tag_gameDetail" when one exists, so recreating the activity
 * does not add a second copy.
 */
package com.cloud.mobilecloud.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ActivityGameDetailBinding
import com.cloud.mobilecloud.fragment.GameDetailFragment
import com.welbenia.common.mvi.base.BaseActivity

@Route(path = "/app/gameDetailActivity")
class GameDetailActivity : BaseActivity<ActivityGameDetailBinding>() {
    companion object {}

    private var gameDetailFragment: GameDetailFragment? = null
    private var intentExtras: Bundle? = null
    override fun isFullscreenEnabled(): Boolean = false


    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Kept for initData, which builds the fragment from these extras.
        this.intentExtras = intent.extras
    }

    override fun initData(savedInstanceState: Bundle?) {
        var fragment =
            supportFragmentManager.findFragmentByTag("tag_gameDetail")
        gameDetailFragment = if (fragment is GameDetailFragment) {
            fragment
        } else {
            null
        }
        // Only reached when no fragment was restored. Adding under the same tag lets the lookup
        // above find it after recreation. commitAllowingStateLoss lets the commit go through even
        // after the state has been saved.
        if (gameDetailFragment == null) {
            gameDetailFragment = intentExtras?.let { GameDetailFragment.newInstance(it) }
            val beginTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fl_root, gameDetailFragment!!, "tag_gameDetail")
                .commitAllowingStateLoss()
        }
    }


}
