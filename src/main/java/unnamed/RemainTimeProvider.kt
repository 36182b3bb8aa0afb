/*
 * Menu item provider that shows the user's remaining play time and opens a detail popup from the
 * tip icon. convert reads the remaining seconds from UserInfoManager and passes them to
 * formatRemainTime, which applies 14dp spans to the number segments. onChildClick calls
 * VipMenuHelper.postGameAlive, shows the popup and tracks the click, while dismissTipPopup closes
 * the latest popup.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.MenuComponentBean

import java.util.HashMap

class RemainTimeProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val pageId: Int
) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    /**
     * Holds only the most recent popup; showTipPopup replaces the reference without dismissing an
     * earlier one.
     */
    private var tipPopup: FreeTimeDetailPopup? = null

    init {
        addChildClickViewIds(R.id.iv_remain_time_tip)
    }

    override fun convert(helper: BaseViewHolder, item: MenuComponentBean) {
        val tvRemainTime: TextView = helper.getView(R.id.tv_remain_time)
        // With no userInfo, the TextView keeps whatever text it had before.
        UserInfoManager.getInstanceLazy().userInfo?.let { userInfo ->
            val remainTimeText = formatRemainTime(userInfo.remainLengthOfTime ?: 0)
            tvRemainTime.text = remainTimeText
        }
    }

    fun dismissTipPopup() {
        tipPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MenuComponentBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        VipMenuHelper.postGameAlive()
        showTipPopup(view)

        val params = HashMap<String, String>()
        params["page_id"] = pageId.toString()
        AppEventTrack.getInstanceLazy().trackClickItem("menuDuraDetail_0_0", pageName, params)
    }

    fun showTipPopup(anchorView: View) {
        val args = Bundle().apply {
            putString("resource", "remain_time")
        }
        tipPopup = FreeTimeDetailPopup(anchorView.context, args).apply {
            // The negative x offset shifts the popup left of the anchor, and the y offset moves it
            // down.
            showAsDropDown(anchorView, -(ResUtils.dpToPx(130f) - ResUtils.dpToPx(6f)), ResUtils.dpToPx(4f))
        }
    }

    fun formatRemainTime(remainSeconds: Long): SpannableString {
        // Zero or negative seconds skip the formatter and use a fixed 0分钟 argument.
        var originStr = if (remainSeconds > 0) {
            var timeStr = DurationFormatter.formatDaysHoursMinutes(remainSeconds)
            ResUtils.getFormattedString(R.string.menu_game_remain_time, timeStr)
        } else {
            ResUtils.getFormattedString(R.string.menu_game_remain_time, "0分钟")
        }

        // Each index is -1 when its unit is missing; 分 also matches the first character of 分钟.
        val dayIndex = originStr.indexOf("天", 0, false)
        val hourIndex = originStr.indexOf("小时", 0, false)
        val minuteIndex = originStr.indexOf("分", 0, false)
        val spannableString = SpannableString(originStr)
        // The span starts at fixed index 6, so the text before the day number must be six
        // characters long, and dayIndex must be at least 6 or setSpan throws.
        if (dayIndex > 0) {
            val sizeSpan = AbsoluteSizeSpan(14, true)
            spannableString.setSpan(sizeSpan, 6, dayIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (hourIndex > 0) {
            val sizeSpan = AbsoluteSizeSpan(14, true)
            // Starts just after the day marker. If that marker is absent, dayIndex is -1, so the
            // span starts at index 0.
            spannableString.setSpan(sizeSpan, dayIndex + "天".length, hourIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (minuteIndex > 0) {
            // The minute number starts after the nearest earlier unit: hours, else days, else
            // fixed index 6. Example: for 2天3小时15分钟 after a six-character prefix, the spans cover
            // 2, 3 and 15.
            if (hourIndex > 0) {
                val sizeSpan = AbsoluteSizeSpan(14, true)
                spannableString.setSpan(sizeSpan, hourIndex + "小时".length, minuteIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (dayIndex > 0) {
                val sizeSpan = AbsoluteSizeSpan(14, true)
                spannableString.setSpan(sizeSpan, dayIndex + "天".length, minuteIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else{

                val sizeSpan = AbsoluteSizeSpan(14, true)
                // The zero fallback reaches this branch, where the span runs from index 6 to the 分
                // of 0分钟.
                spannableString.setSpan(sizeSpan, 6, minuteIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        }
        return spannableString
    }
}
