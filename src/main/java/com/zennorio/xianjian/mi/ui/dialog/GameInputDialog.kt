package com.zennorio.xianjian.mi.ui.dialog

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import unnamed.BaseFoldDialogFragment
import utils.KeyboardUtils2
import databinding.InputDialogBinding

class GameInputDialog : BaseFoldDialogFragment() {
    lateinit var dataBinding: InputDialogBinding
    var inputMethodManager: InputMethodManager? = null

    private var onSureCallback: ((text: String) -> Unit)? = null
    private var content: String = ""

    private fun focusAndShowKeyboard() {
        KeyboardUtils2.showSoftInput(dataBinding.inputView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No dim, full width and bottom gravity. Adjust-resize keeps the input above the soft
        // keyboard.
        setDimAmount(0F)
        setFullWidth()
        setAdjustResize()
        setWindowGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dataBinding = InputDialogBinding.inflate(inflater)
        return dataBinding.root
    }

    /**
     * Hides the keyboard so it does not stay open over the game after the dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataBinding.inputView.clearFocus()
        KeyboardUtils2.hideSoftInput(dataBinding.inputView)
    }

    /**
     * Both Sure and Cancel dismiss, so Cancel also delivers the edited text.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 任何方式关闭时都回传去掉首尾空白的输入内容
        onSureCallback?.invoke(dataBinding.inputView.text.toString().trim())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pre-fills the field with the text passed to newInstance; it is empty when none was
        // given.
        dataBinding.inputView.setText(content)
        dataBinding.inputView.requestFocus()
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        dataBinding.inputView.post {
            focusAndShowKeyboard()
        }
        dataBinding.tvSure.singleClick {
            dismissAllowingStateLoss()
        }
        dataBinding.tvCancel.singleClick {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(onSure: (text: String) -> Unit, content: String): GameInputDialog {
            return GameInputDialog().also {
                it.onSureCallback = onSure
                it.content = content
            }
        }
    }

}
