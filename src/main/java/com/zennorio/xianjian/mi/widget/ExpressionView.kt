/*
 * Selectable face item with an icon and a title. Icons and title come from XML attributes once in
 * init. refresh shows the normal icon and title, and setSelectState swaps the icon and the title
 * colour.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import databinding.ExpressionBinding

class ExpressionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ExpressionBinding.inflate(LayoutInflater.from(context), this, true)

    var titleRes: String? = ""
    /**
     * Drawable ids for the normal and selected states; when built without attributes they stay 0,
     * which leaves the image empty.
     */
    var picNor = 0
    var picSel = 0

    init {
        loadAttributes(attrs)
        refresh()
        setSelectState(false)
    }

    fun loadAttributes(attrs: AttributeSet?) {
        // Missing attributes fall back to the first face icons and an empty title; the typed array
        // is recycled once read.
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.ExpressionView
            )
            this.picNor =
                typedArray.getResourceId(R.styleable.ExpressionView_cloud_pic_icon_nor, R.drawable.ic_face_01_normal)
            this.picSel =
                typedArray.getResourceId(R.styleable.ExpressionView_cloud_pic_icon_sel, R.drawable.ic_face_01_select)
            this.titleRes = typedArray.getString(R.styleable.ExpressionView_cloud_title) ?: ""
            typedArray.recycle()
        }
    }

    fun refresh() {
        binding.ivFace.setImageResource(picNor)
        binding.tvTitle.text = titleRes
    }

    fun setSelectState(isSelect: Boolean) {
        // Selected shows picSel with dark text; otherwise picNor with grey text, the state init
        // starts in.
        if (isSelect) {
            binding.ivFace.setImageResource(picSel)
            binding.tvTitle.setTextColor(resources.getColor(R.color.dark_color_1A1A1A))
        } else {
            binding.ivFace.setImageResource(picNor)
            binding.tvTitle.setTextColor(resources.getColor(R.color.color_999999))
        }
    }
}
