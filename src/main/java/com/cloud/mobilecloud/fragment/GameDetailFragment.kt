/*
 * Fills a game detail screen from a GameIntroductionInfo handed over in the fragment arguments:
 * initView pulls it out of the bundle, and initData copies its icon, name, version, introduction
 * and update notes into the bound views.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import android.view.View
import com.cloud.mobile.R
import com.cloud.mobile.databinding.FragmentGameDetailBinding
import com.zennorio.xianjian.mi.bean.GameIntroductionInfo
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.utils.singleClick
import unnamed.ImageLoader

class GameDetailFragment : BaseFragment<FragmentGameDetailBinding>() {
    companion object {
        /**
         * Callers must put the GameIntroductionInfo under "game_desc_key", or gameInfo stays null.
         */
        fun newInstance(bundle: Bundle) = GameDetailFragment().apply {
            this.arguments = bundle
        }
    }

    @JvmField
    var gameInfo: GameIntroductionInfo? = null

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.titleBack.singleClick {
            // Back closes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Null when arguments are absent or lack the key.
        gameInfo = arguments?.getParcelable("game_desc_key")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null gameInfo leaves every view at its layout defaults.
        gameInfo?.run {
            ImageLoader.loadImage(
                gameAtomBean.gameIcon,
                R.drawable.default_icon,
                mBinding.imageView
            )
            mBinding.gameName.text = gameAtomBean.gameName
            mBinding.gameinfoVersionContent.text = version
            mBinding.gameDesc.text = introduction
            // Null or empty notes hide both update views; otherwise only the text is set and
            // visibility is left unchanged.
            if (updateDesc.isNullOrEmpty()) {
                mBinding.gameUpdateDesc.apply {
                    visibility = View.GONE
                }
                mBinding.appUpdateDesc.apply {
                    visibility = View.GONE
                }
            } else {
                mBinding.gameUpdateDesc.text = updateDesc
            }
        }
    }
}
