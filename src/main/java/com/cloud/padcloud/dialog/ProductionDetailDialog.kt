package com.cloud.padcloud.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cloud.mobile.R
import com.cloud.mobile.databinding.FragmentGameDetailBinding
import com.zennorio.xianjian.mi.bean.GameIntroductionInfo
import com.welbenia.common.utils.singleClick
import unnamed.BaseFoldDialogFragment
import unnamed.ImageLoader

/**
 * The game's introduction (icon, name, version, description, update note) on the pad, shown as a
 * dialog over the screen that opened it. The bundle carries a GameIntroductionInfo under
 * "game_desc_key"; back closes the dialog.
 */
class ProductionDetailDialog : BaseFoldDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle): ProductionDetailDialog {
            val dialog = ProductionDetailDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var mBinding: FragmentGameDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGameDetailBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleBack.singleClick {
            dismissAllowingStateLoss()
        }
        val gameInfo: GameIntroductionInfo = arguments?.getParcelable("game_desc_key") ?: return
        gameInfo.run {
            ImageLoader.loadImage(gameAtomBean.gameIcon, R.drawable.default_icon, mBinding.imageView)
            mBinding.gameName.text = gameAtomBean.gameName
            mBinding.gameinfoVersionContent.text = version
            mBinding.gameDesc.text = introduction
            // An empty update note hides both the note and its heading.
            if (updateDesc.isNullOrEmpty()) {
                mBinding.gameUpdateDesc.visibility = View.GONE
                mBinding.appUpdateDesc.visibility = View.GONE
            } else {
                mBinding.gameUpdateDesc.text = updateDesc
            }
        }
    }
}
