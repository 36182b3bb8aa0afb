package lib.cloud.game.client.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cloud.mobilecloud.databinding.DialogRealNameBinding
import unnamed.BaseDialogFragment

/**
 * Asks the user to verify their real name: a title, a text and one button whose action the host
 * sets. Not dismissible means neither back nor an outside tap closes it.
 */
class RealNameDialog : BaseDialogFragment() {

    private var titleRes = 0
    private var contentRes = 0
    private var buttonRes = 0
    private var onClick: (() -> Unit)? = null

    fun setTitleRes(titleRes: Int) {
        this.titleRes = titleRes
    }

    fun setContentRes(contentRes: Int) {
        this.contentRes = contentRes
    }

    fun setButtonRes(buttonRes: Int) {
        this.buttonRes = buttonRes
    }

    fun setDismissible(dismissible: Boolean) {
        isCancelable = dismissible
        setCanceledOnTouchOutside(dismissible)
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRealNameBinding.inflate(inflater)
        if (titleRes != 0) binding.tvDialogTitle.setText(titleRes)
        if (contentRes != 0) binding.tvDialogContent.setText(contentRes)
        if (buttonRes != 0) binding.tvRightButton.setText(buttonRes)
        binding.tvLeftButton.visibility = View.GONE
        binding.tvRightButton.setOnClickListener { onClick?.invoke() }
        return binding.root
    }
}
