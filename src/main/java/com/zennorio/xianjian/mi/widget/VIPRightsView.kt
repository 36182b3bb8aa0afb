/*
 * Shows a rights entry: a count text and a title. When the count contains "&", it is built as a
 * styled span.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.SpanUtils
import com.zennorio.xianjian.mi.R
import j2.VipRightsViewBinding

class VIPRightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = VipRightsViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(count: String, desc: String) {
        // SpanUtils applies setFontFamily and setFontSize to the last appended item, so only the
        // first part gets the medium font and the larger size. A gap sized by cloud_view_dimen_5
        // follows, then the second part in plain style.
        if (count.contains("&")) {
            count.split("&").let {
                SpanUtils.with(binding.rightsUnit)
                    .append(it[0])
                    .setFontFamily(ResUtils.getString(R.string.base_font_medium))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_36))
                    .appendSpace(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_5))
                    .append(it[1])
                    .create()
            }
        } else {
            // Without "&", the whole count is set as plain text.
            binding.rightsUnit.text = count
        }
        binding.rightsTitle.text = desc
    }
}
