/*
 * Shows a two-button dialog with a title and a content text, styled by text, color and background
 * settings. Builder collects those settings into a Bundle, and newInstance attaches it as the
 * fragment's arguments. onCreate copies the arguments into fields, and onCreateView inflates the
 * layout and hands off to updateViews, which resolves each zero value to a default before styling
 * the views. Click listeners and gravity do not travel through the Bundle: they live only in
 * fields set by setters, so callers set them on the fragment before it is shown.
 */
package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogCommonBinding
import unnamed.BaseDialogFragment
import unnamed.ResUtils

class CommonDialogFragment : BaseDialogFragment() {

    private lateinit var dataBinding: DialogCommonBinding

    private var titleText: String? = null
    private var contentText: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var titleResId: Int? = null
    private var contentResId: Int? = null
    private var confirmResId: Int? = null
    private var cancelResId: Int? = null
    private var contentTextSize: Float = 0f
    private var confirmListener: ((View) -> Unit)? = null
    private var cancelListener: ((View) -> Unit)? = null
    /**
     * Applied only to the content text in updateViews, so a change must happen before onCreateView
     * runs.
     */
    private var gravity: Int = Gravity.LEFT
    private var cancelable: Boolean = true
    private var rootWidth = 0
    /**
     * Color and background fields hold resource ids, and zero means "use the default" in
     * updateViews.
     */
    private var rootBackground = 0
    private var titleColor = 0
    private var contentColor = 0
    private var confirmTextColor = 0
    private var cancelTextColor = 0
    private var confirmBackground = 0
    private var cancelBackground = 0

    /**
     * The int is only exposed through getType; setType in Builder switches on the enum constant
     * itself.
     */
    enum class DialogType(private val type: Int) {
        MENU(0),
        SAVE_EDITION(1);

        fun getType() = type
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /**
     * The click handler reads this field at click time, so a listener set after the view exists
     * still takes effect.
     */
    fun setConfirmListener(listener: ((View) -> Unit)?) {
        this.confirmListener = listener
    }

    fun setCancelListener(listener: ((View) -> Unit)?) {
        this.cancelListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match the ones written in Builder.build; a missing key yields null or zero,
        // which is then resolved here or in updateViews.
        val arguments = arguments
        // A missing string key becomes "", not null, so the resource-id fallbacks in updateViews
        // are not reached after this runs.
        titleText = arguments?.getString("title") ?: ""
        contentText = arguments?.getString("content") ?: ""
        // The 14f fallback applies only when there are no arguments; a missing key gives 0f, which
        // updateViews also maps to 14.
        contentTextSize = arguments?.getFloat("contentTextSize") ?: 14f
        // The confirm button is stored under the "left" key and the cancel button under the
        // "right" key.
        confirmText = arguments?.getString("leftBtnText") ?: ""
        cancelText = arguments?.getString("rightBtnText") ?: ""
        rootWidth = arguments?.getInt("rootWidth") ?: 0
        rootBackground = arguments?.getInt("rootBackground") ?: 0
        titleColor = arguments?.getInt("titleTextColor") ?: 0
        contentColor = arguments?.getInt("contentTextColor") ?: 0
        confirmTextColor = arguments?.getInt("leftTextColor") ?: 0
        cancelTextColor = arguments?.getInt("rightTextColor") ?: 0
        confirmBackground = arguments?.getInt("leftButtonBackground") ?: 0
        cancelBackground = arguments?.getInt("rightButtonBackground") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // updateViews needs the binding, so it must run after this inflate and before the root is
        // returned.
        dataBinding = DialogCommonBinding.inflate(inflater)
        updateViews()
        return dataBinding.root
    }

    private fun updateViews() {
        val density = this.resources.displayMetrics.density
        dataBinding.clRoot.apply {
            // Root width is given in dp; 360dp when not set
            if (rootWidth == 0) {
                layoutParams.width = (360 * density).toInt()
            } else {
                layoutParams.width = (rootWidth * density).toInt()
            }

            if (rootBackground == 0) {
                setBackgroundResource(R.drawable.shape_corner_32dp_solid_242424)
            } else {
                setBackgroundResource(rootBackground)
            }
        }

        dataBinding.tvTitle.apply {
            text = titleText ?: titleResId?.let { ResUtils.getString(it) }
            if (titleColor == 0) {
                // These defaults match the MENU style in Builder.setType, so a dialog with no type
                // looks like MENU.
                setTextColor(ResUtils.getColor(R.color.color_white_p90))
            } else {
                setTextColor(ResUtils.getColor(titleColor))
            }
        }

        dataBinding.tvContent.apply {
            text = contentText ?: contentResId?.let { ResUtils.getString(it) }
            if (contentColor == 0) {
                setTextColor(ResUtils.getColor(R.color.color_white_p80))
            } else {
                setTextColor(ResUtils.getColor(contentColor))
            }
            // Zero stands for "not set", so a caller cannot pick a size of zero.
            if (contentTextSize == 0f) {
                textSize = 14f
            } else {
                textSize = contentTextSize
            }
        }

        dataBinding.btConfirm.apply {
            text = confirmText ?: confirmResId?.let { ResUtils.getString(it) }
            setOnClickListener {
                confirmListener?.invoke(it)
            }
            if (confirmTextColor == 0) {
                setTextColor(ResUtils.getColor(R.color.color_white_p70))
            } else {
                setTextColor(ResUtils.getColor(confirmTextColor))
            }

            if (confirmBackground == 0) {
                setBackgroundResource(R.drawable.shape_corner_16dp_solid_white_15)
            } else {
                setBackgroundResource(confirmBackground)
            }
        }

        dataBinding.btCancel.apply {
            text = cancelText ?: cancelResId?.let { ResUtils.getString(it) }
            setOnClickListener {
                cancelListener?.invoke(it)
            }
            if (cancelTextColor == 0) {
                setTextColor(ResUtils.getColor(R.color.color_white_p90))
            } else {
                setTextColor(ResUtils.getColor(cancelTextColor))
            }

            if (cancelBackground == 0) {
                setBackgroundResource(R.drawable.shape_corner_16dp_solid_277af7)
            } else {
                setBackgroundResource(cancelBackground)
            }
        }

        // Sets the dialog's own cancelable flag from the field.
        isCancelable = cancelable
        dataBinding.tvContent.gravity = gravity
    }

    /**
     * Fields here mirror the fragment's fields; build writes each one to the Bundle, where zero
     * values stay zero so the fragment can pick its defaults.
     */
    class Builder {
        private var title: String? = null
        private var content: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var contentTextSize = 0f
        private var confirmListener: ((View) -> Unit)? = null
        private var cancelListener: ((View) -> Unit)? = null

        /**
         * No setter writes this, so a dialog built here always gets the 360dp width.
         */
        private var rootWidth = 0
        private var rootBackground = 0
        private var titleColor = 0
        private var contentColor = 0
        private var confirmTextColor = 0
        private var cancelTextColor = 0
        private var confirmBackground = 0
        private var cancelBackground = 0

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setContentTextSize(contentTextSize: Float): Builder {
            this.contentTextSize = contentTextSize
            return this
        }

        /**
         * Overwrites all seven color and background fields together, so calling it twice keeps
         * only the last type.
         */
        fun setType(type: DialogType): Builder {
            when (type) {
                DialogType.MENU -> {
                    rootBackground = R.drawable.shape_corner_32dp_solid_242424
                    titleColor = R.color.color_white_p90
                    contentColor = R.color.color_white_p80
                    confirmTextColor = R.color.color_white_p70
                    cancelTextColor = R.color.color_white_p90
                    confirmBackground = R.drawable.shape_corner_16dp_solid_white_15
                    cancelBackground = R.drawable.shape_corner_16dp_solid_277af7
                }
                // A light variant: white root, dark text and blue cancel button, against the dark
                // default scheme.
                DialogType.SAVE_EDITION -> {
                    rootBackground = R.drawable.shape_corner_32dp_solid_white
                    titleColor = R.color.dark_color_black
                    contentColor = R.color.dark_color_black_p80
                    confirmTextColor = R.color.dark_color_black_p80
                    cancelTextColor = R.color.dark_color_white
                    confirmBackground = R.drawable.shape_corner_16dp_solid_white_6
                    cancelBackground = R.drawable.shape_corner_16dp_solid_3482ff
                }
                else -> {
                }
            }
            return this
        }

        /**
         * Nullable strings are written as null; onCreate turns them into "".
         */
        fun build(): CommonDialogFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putFloat("contentTextSize", contentTextSize)
            bundle.putString("leftBtnText", confirmText)
            bundle.putString("rightBtnText", cancelText)

            bundle.putInt("rootWidth", rootWidth)
            bundle.putInt("rootBackground", rootBackground)
            bundle.putInt("titleTextColor", titleColor)
            bundle.putInt("contentTextColor", contentColor)
            bundle.putInt("leftTextColor", confirmTextColor)
            bundle.putInt("rightTextColor", cancelTextColor)
            bundle.putInt("leftButtonBackground", confirmBackground)
            bundle.putInt("rightButtonBackground", cancelBackground)

            // Listeners are set on the new instance directly, since lambdas are not written to the
            // Bundle.
            return newInstance(bundle)
                .apply {
                    setConfirmListener(this@Builder.confirmListener)
                    setCancelListener(this@Builder.cancelListener)
                }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CommonDialogFragment {
            return CommonDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
