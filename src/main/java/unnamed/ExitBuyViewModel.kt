package unnamed

import com.cloud.mobilecloud.R

/**
 * 退出购买弹窗
 */
data class ExitBuyViewModel(
    val topText: String = "开通云玩卡",
    val topBg: Int = R.drawable.shape_exit_buy_vip_top_vip,
    val topTextColor: Int = R.color.color_26547D_p80,
    val infoText: String = "享优先进入、不限时畅玩",
    var newVisible: Boolean = true,
    var newText: String = "首充",
    val continueText: String = "立即开通",
    val skewX: Float = -0.1f,
    val mainBg: Int = R.drawable.shape_exit_buy_vip_center_bg,
    val isOpen: Boolean = true
)
