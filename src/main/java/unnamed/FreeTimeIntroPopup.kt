/*
 * Builds a popup listing how free play time is earned and when it refreshes. The init block runs
 * in order: it sets the content view, a transparent background and outside-touch dismissal, and
 * wires a vertical list with its divider. It then sizes the root container for the device class in
 * updateLayout and fills the list in fillTips. fillTips turns the fields of the duration
 * specification into formatted lines and hands them all to the adapter in one setItems call.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.mobile.R
import com.cloud.mobile.databinding.ViewIntroductionFreeTimeBinding

/**
 * 免费时长介绍弹窗。
 *
 * @param context 上下文
 */
class FreeTimeIntroPopup(
    private val context: Context
) : BasePopup(context) {

    /** 视图绑定实例 */
    private val binding = ViewIntroductionFreeTimeBinding.inflate(LayoutInflater.from(context))

    /** 时长提示列表适配器 */
    private val adapter = TimeDetailAdapter()

    private val titleText = "时长明细"

    init {
        // 设置内容视图
        contentView = binding.root

        // 设置背景为透明
        setBackgroundDrawable(
            context.resources.getDrawable(R.drawable.shape_solid_translate)
        )

        // 设置点击外部可关闭
        isOutsideTouchable = true

        // 初始化 RecyclerView
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The builder sets only the size, so the divider stays a transparent ColorDrawable. Under
        // the vertical LinearLayoutManager this gives each row a 3dp empty bottom offset. skipLast
        // is not set, so the last row gets the offset too.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setSize(ResUtils.dpToPx(3f))
                .build()
        )

        // 布局更新
        updateLayout()

        // 初始化提示数据
        fillTips()
    }

    /**
     * 填充提示数据。
     *
     * 从GameConfigManager获取时长配置,并格式化为提示文本。
     */
    private fun fillTips() {
        // 获取时长配置
        val specification = GameConfigManager.getInstanceLazy()
            .getDurationSpecification()

        // With no specification, setItems is never called and the adapter is left as it was.
        if (specification != null) {
            val data = ArrayList<String>()
            val converter = ResUtils

            // TextUtils.isEmpty is true for both null and "", so a missing field simply drops its
            // line. The order of the add calls is the order the lines appear in the list.
            if (!TextUtils.isEmpty(specification.loginReward)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_login,
                        specification.loginReward
                    )
                )
            }

            if (!TextUtils.isEmpty(specification.startReward)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_start_game,
                        specification.startReward
                    )
                )
            }

            if (!TextUtils.isEmpty(specification.durationMax)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_reward_max,
                        specification.durationMax
                    )
                )
            }

            // This line needs no argument and is added whenever a specification exists, even if
            // every optional field is empty. For example, with all fields blank the list holds
            // just this one line.
            data.add(converter.getString(R.string.tip_time))

            if (!TextUtils.isEmpty(specification.loginDailyRefreshTime)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_refresh_sign_in_time,
                        specification.loginDailyRefreshTime
                    )
                )
            }

            if (!TextUtils.isEmpty(specification.loginDailyRefreshTime)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_refresh_login_time,
                        specification.loginDailyRefreshTime
                    )
                )
            }

            if (!TextUtils.isEmpty(specification.startDailyRefreshTime)) {
                data.add(
                    converter.getFormattedString(
                        R.string.tip_refresh_start_game,
                        specification.startDailyRefreshTime
                    )
                )
            }

            // 设置适配器数据
            adapter.setItems(data)
        }
    }

    /**
     * 根据设备类型更新布局。
     *
     * 支持以下设备类型:
     * - 折叠屏设备
     * - 平板设备
     * - 普通设备
     */
    private fun updateLayout() {
        val layoutParams = binding.llTipRoot.layoutParams
        val converter= ResUtils

        // Only the first true condition applies, so the order of these checks decides which
        // background and width win.
        when {
            // 折叠屏设备
            FoldDeviceUtils.isFoldDevice() -> {
                binding.llTipRoot.background = converter.getDrawable(
                    com.cloud.mobilecloud.R.drawable.bg_free_time_introduction_fold_mix1
                )
                // Each branch pairs a background with a fixed width in dp, converted to pixels
                // here. In this branch, 318dp becomes 954px on a screen at 3x density.
                layoutParams.width = converter.dpToPx(318f)
            }
            // 普通设备
            FoldDeviceUtils.isNormalLayout() -> {
                binding.llTipRoot.background = converter.getDrawable(
                    com.cloud.mobilecloud.R.drawable.bg_free_time_introduction_fold_normal
                )
                layoutParams.width = converter.dpToPx(388f)
            }
            // 平板设备
            DensityManager.isTabletLevel() -> {
                binding.llTipRoot.background = converter.getDrawable(
                    com.cloud.mobilecloud.R.drawable.bg_free_time_introduction_table
                )
                layoutParams.width = converter.dpToPx(408f)
            }
            // 其他设备
            else -> {
                binding.llTipRoot.background = converter.getDrawable(
                    com.cloud.mobilecloud.R.drawable.bg_free_time_introduction_fold_big_screen
                )
                layoutParams.width = converter.dpToPx(396f)
            }
        }

        // Assigning the params back makes the view pick up the changed width. Changing the field
        // on the shared object alone may not take effect until the next layout pass.
        binding.llTipRoot.layoutParams = layoutParams
    }
}
