/*
 * A selectable icon-with-caption view: init inflates the layout, reads the normal and selected
 * drawables, caption text and caption size from XML attributes, draws the normal state, and then
 * marks itself unselected. setSelectState swaps the icon between picNor and picSel and recolors
 * the caption. setEvTitleSize changes the caption size later. Icon changes made to picNor or
 * picSel after construction appear on the next setSelectState call. titleRes changes are not
 * redrawn, because refreshViews runs only in init.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewExpressionBinding
import unnamed.ResUtils

class ExpressionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @DrawableRes
    var picNor = 0

    @DrawableRes
    var picSel = 0
    var titleRes: String = ""
    /**
     * Applied with COMPLEX_UNIT_DIP, so 16f means 16 dp and does not follow the user's font scale.
     */
    var titleResSize = 16f //dp
    private lateinit var binding: ViewExpressionBinding

    /**
     * The binding must exist before refreshViews and setSelectState touch its views, and
     * attributes load first so the first draw uses the XML values.
     */
    init {
        // 解析布局
        binding =
            ViewExpressionBinding.inflate(LayoutInflater.from(context), this, true)
        //读取属性
        loadAttributes(attrs)
        //刷新视图
        refreshViews()
        //默认为未选中状态
        setSelectState(false)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        // A view built from code with no attrs keeps the defaults 0, empty text and 16f.
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.ExpressionView
            )
            // A missing attribute falls back to the first face drawables.
            picNor = ta.getResourceId(
                R.styleable.ExpressionView_altv_pic_nor,
                R.drawable.ic_face_01_normal
            )
            picSel = ta.getResourceId(
                R.styleable.ExpressionView_altv_pic_sel,
                R.drawable.ic_face_01_select
            )
            titleRes = ta.getString(R.styleable.ExpressionView_altv_text) ?: ""
            // Read as a plain float and later applied as dp, so a value of 14 gives 14 dp.
            titleResSize = ta.getFloat(
                R.styleable.ExpressionView_altv_text_size,
                16f
            )
            // Called only after every attribute has been read.
            ta.recycle()
        }
    }

    private fun refreshViews() {
        binding.ivPic.setImageResource(picNor)
        binding.tvTitle.text = titleRes
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleResSize)
    }

    fun setEvTitleSize(textSize: Float) {
        this.titleResSize = textSize
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            titleResSize
        )
    }

    fun setSelectState(state: Boolean) {
        if (state) {
            binding.ivPic.setImageResource(picSel)
            //区别于普通选择的问题等级
            if (picSel == R.drawable.ic_face_01_select) {
                // The "very bad" caption color is used only when picSel is the first face's
                // selected drawable. Any other selected drawable gets the shared selected color.
                binding.tvTitle.setTextColor(
                    ResUtils.getColor(
                        R.color.dark_ev_select_title_very_bad
                    )
                )
            } else {
                binding.tvTitle.setTextColor(
                    ResUtils.getColor(R.color.dark_ev_select_title)
                )
            }
        } else {
            binding.ivPic.setImageResource(picNor)
            // Unselected caption color.
            binding.tvTitle.setTextColor(resources.getColor(R.color.dark_ev_title))
        }
    }
}
