package com.zennorio.xianjian.mi.ui.dialog

import android.os.Bundle
import unnamed.LoadingDialogFragment

/**
 * A loading dialog whose text can change while it shows (the reconnect countdown).
 */
class WaitingDialog : LoadingDialogFragment() {

    fun updateContent(content: String) {
        if (!isStateSaved) {
            arguments = (arguments ?: Bundle()).apply { putString("content", content) }
        }
        if (view != null) {
            mDataBinding.tvDialogContent.text = content
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String): WaitingDialog {
            val fragment = WaitingDialog()
            fragment.arguments = Bundle().apply { putString("content", content) }
            return fragment
        }
    }
}
