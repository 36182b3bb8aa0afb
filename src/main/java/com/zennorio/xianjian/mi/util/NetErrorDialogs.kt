package com.zennorio.xianjian.mi.util

import androidx.fragment.app.FragmentManager
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import unnamed.ResUtils

/**
 * The lost-connection dialog: exit on the left, reconnect on the right.
 */
object NetErrorDialogs {

    @JvmStatic
    fun showNetErrorDialog(manager: FragmentManager, listener: GameCommonDialogFragment.Listener) {
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(ResUtils.getString(R.string.dialog_content_try_connect))
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(listener)
            .build()
            .showDialog(manager)
    }
}
