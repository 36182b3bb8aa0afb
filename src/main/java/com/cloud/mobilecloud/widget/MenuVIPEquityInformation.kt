/*
 * Displays a VIP benefit as a count, an optional unit and a description, in the color and one of
 * the two text-size sets chosen by setStyle.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cloud.mobilecloud.databinding.ViewMenuVipEquityInformationBinding

/**
 * VIP 特权信息展示组件（可视控件）
 */
class MenuVIPEquityInformation@JvmOverloads constructor(context:Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs){

    private var binding = ViewMenuVipEquityInformationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * count may carry a unit after "&": "3&days" puts "3" in tvCount and "days" in tvTimes.
     * Without "&", only tvCount is set and tvTimes keeps its previous text.
     */
    fun setCountAndDesc(count: String, desc: String) {
        if(count.contains("&"))
        {
            // With more than one "&", the parts after the second are dropped.
            val split = count.split("&")
            binding.tvCount.text = split[0]
            binding.tvTimes.text = split[1]
        }
        else{
            binding.tvCount.text = count
        }
        binding.tvDesc.text = desc
    }

    fun setStyle(resColor: Int, needReduceSpacing: Boolean) {
        binding.tvCount.setTextColor(resColor)
        binding.tvTimes.setTextColor(resColor)

        binding.tvDesc.setTextColor(resColor)

        setShowType(needReduceSpacing)
    }

    /**
     * true selects the smaller sizes (11.8, 10.3 and 8 dp) for tight spacing; false selects the
     * regular 16, 14 and 11 dp.
     */
    private fun setShowType(changeShowType: Boolean) {
        if(changeShowType)
        {
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.8f)
            binding.tvTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.3f)
            binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f)
        }
        else{
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            binding.tvTimes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        }
    }
}
