/*
 * A bottom-anchored text-entry dialog that opens with the given content prefilled, focuses the
 * field and raises the soft keyboard. Both buttons only dismiss it. onDismiss then hands the
 * trimmed field text to the onSure callback, so any dismissal delivers the text. While the field
 * is empty, the delete key is forwarded to ZennoRioClient instead of being handled locally. The
 * binding is created in onCreateView and then used by every later lifecycle method, so those
 * methods depend on the view having been inflated.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.cloud.mobilecloud.databinding.DialogfragmentInputtextBinding

import unnamed.BaseFoldDialogFragment
import unnamed.ZennoRioClient
import unnamed.Logger
import unnamed.KeyboardUtils

class GameInputDialog : BaseFoldDialogFragment() {

    companion object {
        /**
         * The callback and initial text are set as plain properties rather than put in arguments,
         * so they exist only on this instance.
         */
        fun newInstance(onSure: (String) -> Unit, content: String): GameInputDialog {
            return GameInputDialog().apply {
                this.onSure = onSure
                this.content = content
            }
        }
    }

    private lateinit var mDataBinding: DialogfragmentInputtextBinding
    private var inputMethodManager: InputMethodManager? = null
    private var onSure: ((String) -> Unit)? = null
    private var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs in onCreate, before the view is built, and goes through the base class
        // helpers.
        setDimAmount(0f)
        setFullWindow()
        setWindowSize(true, false)
        setWindowGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogfragmentInputtextBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Focus is cleared and the keyboard hidden explicitly, so the soft input does not stay
        // open over the host once the dialog is gone.
        mDataBinding.edittextInput.clearFocus()
        KeyboardUtils.hideKeyboard(mDataBinding.edittextInput)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The text is read from the binding at dismiss time, and surrounding whitespace is
        // trimmed, so "  abc " arrives as "abc".
        onSure?.invoke(mDataBinding.edittextInput.text.toString().trim())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // onStart runs on each start, so the field is reset to the initial content every time.
        mDataBinding.edittextInput.setText(content)
        mDataBinding.edittextInput.requestFocus()
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        mDataBinding.edittextInput.post {
            KeyboardUtils.showKeyboard(mDataBinding.edittextInput)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.tvSure.singleClick {
            dismissAllowingStateLoss()
        }
        mDataBinding.tvCancel.singleClick {
            dismissAllowingStateLoss()
        }
        // With an empty input, the delete key is forwarded to the game
        mDataBinding.edittextInput.setOnKeyListener { _, keyCode, event ->
            if (mDataBinding.edittextInput.text.toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                // Both the down and the up events of the key pass through here, so the game
                // receives the action of each one; returning true stops the EditText from handling
                // them.
                ZennoRioClient.onKeyBoardEvent(keyCode, event.action)
                Logger.debug("keyCode:$keyCode  event.action:" + event.action)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }
}
