/*
 * Shows one equity entry: a count, split into an amount and a unit when it contains "&", plus a
 * description.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import j2.VipEquityInformationBinding

class VIPEquityInformation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = VipEquityInformationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(count: String, desc: String) {
        // For "30&天" the amount shows 30 and the unit shows 天. Parts after a second "&" are
        // dropped. Without "&", the unit text is left unchanged.
        if (count.contains("&")) {
            count.split("&").let {
                binding.equityInformationAccount.text = it[0]
                binding.equityInformationUnit.text = it[1]
            }
        } else {
            binding.equityInformationAccount.text = count
        }
        binding.equityInformationTxt.text = desc
    }
}
