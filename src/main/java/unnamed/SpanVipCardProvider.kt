/*
 * Binds a menu card that shows either the plain open-membership block or a member status card with
 * play time, priority queue count and saved time. convert ignores the item and reads the current
 * user from UserInfoManager on every bind, then chooses the card by membership value.
 * needReduceSpacing picks a compact folded size set for backgrounds, dividers, button and margins.
 * A tap on either open-member button goes through onChildClick, which calls
 * VipMenuHelper.postGameAlive; jumpToVip then posts a JumpVipEvent on the bus and records a click
 * tagged with pageName.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.widget.MenuVIPEquityInformation
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.zennorio.xianjian.mi.bean.event.JumpVipEvent
import com.hwangjr.rxbus.RxBus

/**
 * pageName only labels the tracking call, and needReduceSpacing selects the folded, smaller size
 * set throughout convert.
 */
class SpanVipCardProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val needReduceSpacing: Boolean
) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    /**
     * Registering both button ids is what routes their taps to onChildClick.
     */
    init {
        // 开通会员按钮
        addChildClickViewIds(R.id.tv_normal_open_vip, R.id.tv_user_open_vip)
    }

    /**
     * With a null user, only the backgrounds are refreshed, and both containers keep the
     * visibility an earlier bind of this recycled holder set.
     */
    override fun convert(holder: BaseViewHolder, item: MenuComponentBean) {
        val clNormal = holder.getView<ConstraintLayout>(R.id.cl_normal)
        val clVipCard = holder.getView<ConstraintLayout>(R.id.cl_vip_card)
        val llVipStatus = holder.getView<LinearLayout>(R.id.ll_vip_status)
        val tvVipStatus = holder.getView<TextView>(R.id.tv_vip_status)
        val vipDuration = holder.getView<MenuVIPEquityInformation>(R.id.vip_duration)
        val vipPriorityCount =
            holder.getView<MenuVIPEquityInformation>(R.id.vip_priority_count)
        val vipSaveTime = holder.getView<MenuVIPEquityInformation>(R.id.vip_save_time)
        val tvOpenVipBtn = holder.getView<TextView>(R.id.tv_user_open_vip)
        val llVipEquity = holder.getView<LinearLayout>(R.id.ll_vip_equity)
        val vipDivider = holder.getView<View>(R.id.vip_divider)
        val countDivider = holder.getView<View>(R.id.count_divider)
        val dpConverter = ResUtils
        // 获取到最终样式
        val finalBg = if (needReduceSpacing) {
            // 折叠
            dpConverter.getDrawable(R.drawable.bg_menu_vip_card_fold_small)
        } else {
            // 展开
            dpConverter.getDrawable(R.drawable.bg_menu_vip_card)
        }
        // Both containers get the same drawable, chosen only by needReduceSpacing.
        clVipCard.background = finalBg
        clNormal.background = finalBg

        // 获取member信息
        val userBean = UserInfoManager.getInstance().getUserInfo()
        // Only membership 1 or 2 shows the member card; any other value with a user present shows
        // the plain block.
        if (null != userBean && ((userBean.membership == 1) || (userBean.membership == 2))) {
            // 展示状态区域背景
            val vipBg = if (userBean.membership == 1) {
                dpConverter.getDrawable(R.drawable.bg_menu_open_vip_card)
            } else {
                dpConverter.getDrawable(R.drawable.bg_menu_open_vip_card_expired)
            }
            // The status area background depends on membership alone, not on folding.
            llVipStatus.background = vipBg
            clNormal.visibility = View.GONE
            clVipCard.visibility = View.VISIBLE

            // 控制分割线尺寸和文案开关样式 - 折叠和展开需要调整
            val vipDividerLayoutParams = vipDivider.layoutParams as ViewGroup.MarginLayoutParams
            val countDividerLayoutParams = countDivider.layoutParams as ViewGroup.MarginLayoutParams
            val tvOpenVipBtnLayoutParams = tvOpenVipBtn.layoutParams as ViewGroup.MarginLayoutParams
            // These casts require each view's parent to supply MarginLayoutParams; the values are
            // pixels converted from dp by ResUtils.
            val llVipEquityLayoutParams = llVipEquity.layoutParams as ViewGroup.MarginLayoutParams
            // 获取到最终样式
            if (needReduceSpacing) {
                // 折叠
                vipDividerLayoutParams.marginStart = dpConverter.dpToPx(5.3f)
                vipDividerLayoutParams.marginEnd = dpConverter.dpToPx(5.3f)
                vipDividerLayoutParams.height = dpConverter.dpToPx(17.6f)
                countDividerLayoutParams.marginStart = dpConverter.dpToPx(5.3f)
                countDividerLayoutParams.marginEnd = dpConverter.dpToPx(5.3f)
                countDividerLayoutParams.height = dpConverter.dpToPx(17.6f)

                tvOpenVipBtnLayoutParams.width = dpConverter.dpToPx(53.6f)
                tvOpenVipBtnLayoutParams.height = dpConverter.dpToPx(19.8f)
                tvOpenVipBtnLayoutParams.marginEnd = dpConverter.dpToPx(8f)
                // Text size is given in dip, so it scales with density like the converted sizes.
                tvOpenVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.5f)

                llVipEquityLayoutParams.marginStart = dpConverter.dpToPx(8f)
                llVipEquityLayoutParams.marginEnd = dpConverter.dpToPx(4.5f)
                llVipEquityLayoutParams.bottomMargin = dpConverter.dpToPx(23.57f)
            } else {
                // 展开
                vipDividerLayoutParams.marginStart = dpConverter.dpToPx(8f)
                vipDividerLayoutParams.marginEnd = dpConverter.dpToPx(8f)
                vipDividerLayoutParams.height = dpConverter.dpToPx(24f)
                countDividerLayoutParams.marginStart = dpConverter.dpToPx(8f)
                countDividerLayoutParams.marginEnd = dpConverter.dpToPx(8f)
                vipDividerLayoutParams.height = dpConverter.dpToPx(24f)

                tvOpenVipBtnLayoutParams.width = dpConverter.dpToPx(73f)
                tvOpenVipBtnLayoutParams.height = dpConverter.dpToPx(27f)
                tvOpenVipBtnLayoutParams.marginEnd = dpConverter.dpToPx(13f)
                tvOpenVipBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

                llVipEquityLayoutParams.marginStart = dpConverter.dpToPx(12f)
                llVipEquityLayoutParams.marginEnd = dpConverter.dpToPx(8f)
                llVipEquityLayoutParams.bottomMargin = dpConverter.dpToPx(16f)
            }
            // Assigning the changed params back requests a new layout so the new sizes take
            // effect.
            vipDivider.layoutParams = vipDividerLayoutParams
            countDivider.layoutParams = countDividerLayoutParams
            tvOpenVipBtn.layoutParams = tvOpenVipBtnLayoutParams
            llVipEquity.layoutParams = llVipEquityLayoutParams

            val layoutParams = llVipStatus.layoutParams as ViewGroup.MarginLayoutParams
            // Status area width and accent colour switch together with membership: 94 dp and one
            // colour for 1, 139 dp and another for 2.
            if (userBean.membership == 1) {
                // 已开通会员
                layoutParams.width = dpConverter.dpToPx(94f)
                tvVipStatus.text = dpConverter.getString(R.string.vip_unlimited_play)
                val color4b87d7 = R.color.color_4B87D7
                // All three equity rows get the same colour and the same folding flag.
                vipDuration.setStyle(dpConverter.getColor(color4b87d7), needReduceSpacing)
                vipPriorityCount.setStyle(dpConverter.getColor(color4b87d7), needReduceSpacing)
                vipSaveTime.setStyle(dpConverter.getColor(color4b87d7), needReduceSpacing)
            } else {
                // 已过期
                layoutParams.width = dpConverter.dpToPx(139f)
                tvVipStatus.text = dpConverter.getString(R.string.menu_expire_vip_card)
                val color586d88 = R.color.color_586D88
                vipDuration.setStyle(dpConverter.getColor(color586d88), needReduceSpacing)
                vipPriorityCount.setStyle(dpConverter.getColor(color586d88), needReduceSpacing)
                vipSaveTime.setStyle(dpConverter.getColor(color586d88), needReduceSpacing)
            }
            llVipStatus.layoutParams = layoutParams

            // 填充玩游戏时长
            val formatDuration = DurationFormatter.formatDurationZh(
                userBean.lengthOfTime ?: 0, true
            )
            // A null lengthOfTime is formatted as 0.
            vipDuration.setCountAndDesc(formatDuration, dpConverter.getString(R.string.play_game_time))
            // 填充加速次数
            val queuedTimes =
                if ((userBean.priorityQueuedTimes ?: 0) > 99999) 99999 else userBean.priorityQueuedTimes
            // 这里要特殊处理
            val priorityQueuedTime = "${queuedTimes ?: 0}&" + "次"
            // Counts above 99999 are capped, so 123456 shows as 99999; a null count becomes 0,
            // giving the string 0&次 with & between the number and the unit.
            vipPriorityCount.setCountAndDesc(priorityQueuedTime, dpConverter.getString(R.string.queue_count))
            // 填充节约时间
            val formatSaveTime = DurationFormatter.formatDurationZh(
                (userBean.priorityQueuedSavedSeconds ?: 0) / 60, true
            )
            // Saved seconds are integer-divided by 60 before formatting, so 150 becomes 2 and the
            // remainder is dropped.
            vipSaveTime.setCountAndDesc(formatSaveTime, dpConverter.getString(R.string.save_time))
        } else if (null != userBean) {
            // 非会员
            clNormal.visibility = View.VISIBLE
            // Non-members see the plain block with its open-member button.
            clVipCard.visibility = View.GONE
        }
    }

    // 启动开通会员页面
    fun jumpToVip() {
        // Posts under a string tag, so only subscribers registered for that tag receive the event;
        // the click is then logged against this provider's pageName.
        RxBus.get().post("menu_jump_vip_h5", JumpVipEvent())
        // 上报埋点
        AppEventTrack.getInstance().trackClick(
            "712.0.0.0.17333", "menuPay_0_0", pageName
        )
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MenuComponentBean,
        position: Int
    ) {
        // Both registered buttons take the same path, because the clicked view's id is not
        // checked.
        super.onChildClick(helper, view, data, position)

        // postGameAlive runs before the jump event is posted.
        VipMenuHelper.postGameAlive()
        // 点击开通会员
        jumpToVip()
    }

}
