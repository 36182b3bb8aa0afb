/*
 * Builds a privacy-style dialog whose title, content, button texts, click handlers and
 * close-button flag are set on the fragment before its view exists. bindViews then reads them once
 * during onCreateView. For each text, a literal string wins over a string resource id.
 * updateLayoutSize picks the card width and letter spacing from fold state, and it runs both at
 * creation and on every configuration change.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cloud.mobile.common.databinding.CloudDialogPrivacyBinding

class PrivacyDialogFragment : BaseFoldDialogFragment() {



    private lateinit var binding: CloudDialogPrivacyBinding


    private var titleText: String? = null
    /**
     * Takes effect only if called before onCreateView, since bindViews reads the id once.
     */
    fun setTitleResId(titleResId: Int?) {
        this.titleResId = titleResId
    }

    private var titleResId: Int? = null
    private var contentText: String? = null
    private var contentResId: Int? = null
    private var confirmText: String? = null
    private var confirmResId: Int? = null

    private var noText: String? = null
    private var noResId: Int? = null
    private var confirmListener: ((v: View) -> Unit)? = null
    private var noListener: ((v: View) -> Unit)? = null
    var showClose: Boolean = false
    var gravity: Int = Gravity.LEFT
    private var shownListener: (() -> Unit)? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The posture is refreshed first, and then the card is resized for the new configuration.
        FoldDeviceUtils.updatePosture()
        updateLayoutSize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CloudDialogPrivacyBinding.inflate(inflater)
        bindViews()
        return binding.root
    }

    private fun bindViews() {
        // With neither a text nor an id set, the view is given null and shows nothing.
        val title = titleText ?: titleResId?.let { getResources().getString(it) }
        binding.tvTitle.text = title


        val content = contentText ?: contentResId?.let { getResources().getString(it) }
        binding.tvContent.text = content
        val confirm =
            confirmText ?: confirmResId?.let { getResources().getString(it) }
        binding.btConfirm.text = confirm

        val no =
            noText ?: noResId?.let { getResources().getString(it) }
        binding.btNo.text = no

        binding.btConfirm.setOnClickListener {
            confirmListener?.invoke(it)
        }
        binding.btNo.setOnClickListener {
            noListener?.invoke(it)
        }

        // The close icon is hidden unless showClose is true at bind time, and only then does it
        // get a dismiss handler.
        binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE

        if (showClose) {
            binding.ivClose.setOnClickListener { dismiss() }
        }
        binding.tvContent.gravity = gravity

        // Fires while the view is still being built, before onCreateView returns it, not when the
        // dialog is on screen.
        shownListener?.invoke()
        updateLayoutSize()
    }

    fun getContentView(): TextView {
        return binding.tvContent
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateLayoutSize() {
        // Skips resizing while detached from an activity, because the landscape-lock check needs
        // one.
        if (activity==null){
            return
        }
        val layoutParams = binding.clRoot.layoutParams as FrameLayout.LayoutParams
        // Example: a fold device not locked to landscape gets a 278dp card with 0.02 letter
        // spacing; anything else gets 368dp with 0.058.
        if (FoldDeviceUtils.isFoldDevice() && !(DisplayHelper.instance.isLandscapeLocked(activity))) {
            layoutParams.width = ResUtils.dpToPx(278f)
            binding.tvContent.setLetterSpacing(0.02f)
        } else {
            layoutParams.width = ResUtils.dpToPx(368f)
            binding.tvContent.setLetterSpacing(0.058f)
        }
        // Tablets also center the card and clear its bottom margin; other devices keep the
        // existing gravity and margin.
        if(DeviceTypeUtils.isTablet()){
            layoutParams.bottomMargin =0
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        binding.clRoot.layoutParams = layoutParams
    }

    fun setConfirmResId(@StringRes integer: Int?) {
        confirmResId = integer
    }

    fun setConfirmListener(l: (v: View) -> Unit) {
        confirmListener = l
    }

    fun setNoResId(@StringRes integer: Int?) {
        noResId = integer
    }

    fun setNoListener(l: (v: View) -> Unit) {
        noListener = l
    }

    fun setShownListener(listener: () -> Unit) {
        shownListener = listener
    }
}
