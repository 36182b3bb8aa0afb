/*
 * Draws one on-screen key-mapping button: a background circle, an image shown either full-size or
 * as a small top icon, a description label, and a keycode badge that can show a second key after a
 * "+" for combos. The base pixel sizes come from setInnerViewSize (pad or phone) and stay zero
 * until it runs. setIconSize multiplies them by the inherited ratio, writes them into the child
 * layout params and then calls onDataApplied to scale the text. loadIcon and centerDescInIcon set
 * the descCentered flag, which setIconSize reads to decide whether the description keeps its
 * bottom margin.
 */
package com.cloud.mobilecloud.widget.simulation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewSimulationIconBinding
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import unnamed.ImageLoader
import unnamed.ResUtils

class SimulationIconView(context: Context, attrs: AttributeSet? = null) : BaseSimulationView(context, attrs) {
    private val binding: ViewSimulationIconBinding
    private var tag2: String

    init {
        binding = ViewSimulationIconBinding.inflate(LayoutInflater.from(context), this, true)
        tag2 = "SimulationIconView"
    }

    /**
     * Unscaled pixel sizes set by setInnerViewSize and multiplied by ratio in setIconSize; they
     * are zero until setInnerViewSize has run.
     */
    private var iconSize: Int = 0
    private var topIconSize: Int = 0
    private var keycodeIconSize: Int = 0
    private var descWidth: Int = 0
    private var descHeight: Int = 0

    //组合按键"+"图标宽高
    private var comboAddHeight: Int = 0

    private var comboAddWidth: Int = 0
    private var cornerRadius: Int = 0
    /**
     * Set to true by centerDescInIcon and never set back to false in this class, so once centered
     * the description stays centered.
     */
    private var descCentered: Boolean = false // 描述是否居中显示
    /**
     * Long and short sides of an arrow badge in pixels; left and right arrows are short-wide and
     * long-tall, all other arrows the reverse.
     */
    private val arrowLong: Int = ResUtils.dpToPx(9.6f)
    private val arrowShort: Int = ResUtils.dpToPx(5.6f)


    override fun hideView() {
        binding.flRoot.visibility = View.GONE
    }

    override fun showView() {
        binding.flRoot.visibility = View.VISIBLE
    }

    /**
     * Scales text with the same ratio as the layout; for example, ratio 1.5 gives a 18dip
     * description and 12dip keycode labels.
     */
    override fun onDataApplied() {
        binding.tvSimulationIconDesc.setStrokeWidth(ratio)
        binding.tvSimulationIconDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f * ratio)
        binding.tvSimulationKeycodeIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * ratio)
        binding.tvCombineIcon2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * ratio)
        binding.tvCombineNormalIcon2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * ratio)
    }

    /**
     * Reapplies the bound data: the name only if isValidName accepts it, so an invalid name leaves
     * the previous text, then the icon, which may center the description.
     */
    override fun resetState() {
        data?.let {
            if (it.isValidName(it.keyMappingName)) {
                setDesc(it.keyMappingName)
            }
            loadIcon(it)
        }
    }

    /**
     * 将描述TextView居中到图标内部
     */
    fun centerDescInIcon() {
        // Set before the constraint change so a later setIconSize skips the bottom margin that
        // would push the centered text off-center.
        descCentered = true

        val constraintSet = ConstraintSet()
        // Starting from a clone of the current constraints means only the description's vertical
        // anchors change; every other child keeps its layout.
        constraintSet.clone(binding.flRoot)

        // 清除之前的约束
        constraintSet.clear(R.id.tv_simulation_icon_desc, ConstraintSet.TOP)
        constraintSet.clear(R.id.tv_simulation_icon_desc, ConstraintSet.BOTTOM)

        // 将描述TextView的上下边对齐到图标的上下边
        constraintSet.connect(R.id.tv_simulation_icon_desc, ConstraintSet.TOP, R.id.bg_simulation_icon, ConstraintSet.TOP)
        constraintSet.connect(R.id.tv_simulation_icon_desc, ConstraintSet.BOTTOM, R.id.bg_simulation_icon, ConstraintSet.BOTTOM)

        // 应用约束
        constraintSet.applyTo(binding.flRoot)
    }

    /**
     * Three cases: no icon hides both image views and centers the description; a full icon fills
     * ivSimulationIcon; anything else goes to the small ivTopIcon. The hidden image view is set to
     * GONE so it takes no space.
     */
    fun loadIcon(data: SimulationIconBean) {
        if (TextUtils.isEmpty(data.icon)) {
            binding.ivTopIcon.visibility = GONE
            binding.ivSimulationIcon.setVisibility(GONE)
            // 当没有图标时，将描述居中
            centerDescInIcon()
            return
        }
        if (data.isFullIcon()) {
            binding.ivTopIcon.visibility = GONE
            binding.ivSimulationIcon.setVisibility(VISIBLE)
            if (!TextUtils.isEmpty(data.icon)) {
                ImageLoader.loadImage(
                    data.icon, R.drawable.bg_transparent,
                    ResUtils.getDrawable(R.drawable.bg_fail_normal_icon), binding.ivSimulationIcon
                )
            } else {
                ImageLoader.clearImage(binding.ivSimulationIcon)
            }
        } else {
            binding.ivTopIcon.visibility = VISIBLE
            binding.ivSimulationIcon.setVisibility(GONE)
            if (!TextUtils.isEmpty(data.icon)) {
                ImageLoader.loadImage(
                    data.icon, R.drawable.bg_transparent,
                    ResUtils.getDrawable(R.drawable.bg_fail_normal_icon), binding.ivTopIcon
                )
            } else {
                ImageLoader.clearImage(binding.ivTopIcon)
            }
        }
    }

    /**
     * keycode2 of -1 means a single key: the "+" and both second-key views are hidden and only the
     * main badge is bound.
     */
    override fun setComboKeycodes(keycode1: Int, keycode2: Int) {
        //键盘键位显示
        val mainView = binding.tvSimulationKeycodeIcon
        bindKeycodeView(keycode1, mainView)
        //-1 说明无组合按键
        if (keycode2 == -1) {
            binding.tvCombineIcon2.visibility = View.GONE
            binding.tvCombineNormalIcon2.visibility = View.GONE
            binding.ivCombinationAdd.visibility = View.GONE
            return
        }
        binding.ivCombinationAdd.visibility = View.VISIBLE
        // Direction keys draw an arrow as the view background, so they need a separate view from
        // normal keys, which show text; only one of the two is made visible.
        if (SimulationUtil.directionIconMap.containsKey(keycode2)) {
            binding.tvCombineIcon2.visibility = View.VISIBLE
            binding.tvCombineNormalIcon2.visibility = View.GONE
            bindKeycodeView(keycode2, binding.tvCombineIcon2)
        } else {
            binding.tvCombineNormalIcon2.visibility = View.VISIBLE
            binding.tvCombineIcon2.visibility = View.GONE
            bindKeycodeView(keycode2, binding.tvCombineNormalIcon2)
        }
    }

    /**
     * Direction keys get an arrow drawable as background and a size from arrowLong and arrowShort;
     * for example, with ratio 1.2, an up arrow becomes about arrowLong*1.2 wide and arrowShort*1.2
     * tall.
     */
    fun bindKeycodeView(keycode: Int, view: TextView) {
        // 判断是否是箭头按键
        if (SimulationUtil.directionIconMap.containsKey(keycode)) {
            val drawableId = SimulationUtil.directionIconMap[keycode]
            val drawable: Drawable? = drawableId?.let {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                when (drawableId) {
                    R.drawable.ic_direction_left -> {
                        // 左箭头的样式
                        layoutParams.width = (arrowShort * ratio).toInt()
                        layoutParams.height = (arrowLong * ratio).toInt()
                    }

                    R.drawable.ic_direction_right -> {
                        // 右箭头的样式
                        layoutParams.width = (arrowShort * ratio).toInt()
                        layoutParams.height = (arrowLong * ratio).toInt()
                    }

                    else -> {
                        layoutParams.width = (arrowLong * ratio).toInt()
                        layoutParams.height = (arrowShort * ratio).toInt()
                    }
                }
                view.layoutParams = layoutParams
                ResUtils.getDrawable(drawableId)
            }
            view.background = drawable
        } else {
            // 其他按键的处理
            SimulationUtil.keyCodeToName[keycode]?.let {
                view.text = it
            }
        }
    }

    override fun setDesc(desc: String) {
        binding.tvSimulationIconDesc.text = desc
    }

    override fun setIconSize(keyMappingSize: Int) {
        // Runs before any size below is computed, since each of them is multiplied by ratio.
        setRatio(isPressed)
        val bgIconLayoutParams = binding.bgSimulationIcon.layoutParams as MarginLayoutParams
        val descLayoutParams =
            binding.tvSimulationIconDesc.layoutParams as MarginLayoutParams
        val flIconParams = binding.flSimulationIcon.layoutParams as MarginLayoutParams
        val topIconParams = binding.ivTopIcon.layoutParams as MarginLayoutParams
        val keycodeIconParams = binding.flSimulationKeycodeIcon.layoutParams as MarginLayoutParams
        val comboAddParam = binding.ivCombinationAdd.layoutParams as MarginLayoutParams

        // For example, an iconSize of 104px with ratio 1.2 gives a scaled icon frame of 124px,
        // because the result is truncated by toInt.
        val size = (normalViewSize * ratio).toInt()
        val iconSize = (this.iconSize * ratio).toInt()
        val topIconSize = (this.topIconSize * ratio).toInt()
        val keycodeIconSize = (this.keycodeIconSize * ratio).toInt()

        bgIconLayoutParams.width = size
        bgIconLayoutParams.height = size
        descLayoutParams.width = (descWidth * ratio).toInt()
        descLayoutParams.height = (descHeight * ratio).toInt()
        //如果描述居中，不需要设置底部边距,具体位置有布局约束指定
        if (!descCentered) {
            // An 8dp gap from the bottom, scaled by ratio.
            descLayoutParams.bottomMargin = (ResUtils.dpToPx(8f) * ratio).toInt()
        }
        binding.ivSimulationIcon.setCornerRadius(cornerRadius * ratio)
        topIconParams.width = topIconSize
        topIconParams.height = topIconSize

        data?.let {
            // Top icons get a scaled 4dp top margin. Full icons instead replace the corner radius
            // set above with half the scaled icon size, which rounds the image into a circle.
            if (!it.isFullIcon()) {
                topIconParams.topMargin = (ResUtils.dpToPx(4f) * ratio).toInt()
            } else {
                binding.ivSimulationIcon.setCornerRadius((iconSize / 2).toFloat())
            }
        }
        //组合按键"+"图标
        comboAddParam.height = (comboAddHeight * ratio).toInt()
        comboAddParam.width = (comboAddWidth * ratio).toInt()

        flIconParams.width = iconSize
        flIconParams.height = iconSize
        binding.bgSimulationIcon.setLayoutParams(bgIconLayoutParams)
        binding.flSimulationIcon.setLayoutParams(flIconParams)

        binding.flSimulationKeycodeIcon.setMinimumWidth(keycodeIconSize)
        binding.flSimulationKeycodeIcon.setMinimumHeight(keycodeIconSize)
        // A negative top margin of half the badge's minimum size raises it so it straddles the top
        // edge; getExtraHeight reports this overhang.
        keycodeIconParams.topMargin = -keycodeIconSize / 2
        binding.flSimulationKeycodeIcon.layoutParams = keycodeIconParams

        val verticalPadding = (ResUtils.dpToPx(1.5f) * ratio).toInt()
        val horizontalPadding = (ResUtils.dpToPx(4f) * ratio).toInt()
        binding.flSimulationKeycodeIcon.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Text sizes are refreshed last, so they use the same ratio as the layout sizes.
        onDataApplied()
    }

    /**
     * Pad values are larger throughout; in both sets cornerRadius is half of iconSize (35 of 70,
     * 26 of 52), so the image corners form a circle.
     */
    override fun setInnerViewSize(isPad: Boolean) {
        if (isPad) {
            //pad对应ui
            iconSize = ResUtils.dpToPx(70f)
            topIconSize = ResUtils.dpToPx(40f)
            keycodeIconSize = ResUtils.dpToPx(24.5f)
            descWidth = ResUtils.dpToPx(64f)
            descHeight = ResUtils.dpToPx(21f)
            comboAddHeight = ResUtils.dpToPx(15f)
            comboAddWidth = ResUtils.dpToPx(8f)
            cornerRadius = ResUtils.dpToPx(35f)
        } else {
            iconSize = ResUtils.dpToPx(52f)
            topIconSize = ResUtils.dpToPx(30f)
            keycodeIconSize = ResUtils.dpToPx(16f)
            descWidth = ResUtils.dpToPx(48f)
            descHeight = ResUtils.dpToPx(16f)
            comboAddHeight = ResUtils.dpToPx(11f)
            comboAddWidth = ResUtils.dpToPx(6f)
            cornerRadius = ResUtils.dpToPx(26f)
        }
    }

    override fun setKeycodeShow(show: Boolean) {
        if (show) {
            binding.flSimulationKeycodeIcon.visibility = View.VISIBLE
        } else {
            binding.flSimulationKeycodeIcon.visibility = View.GONE
        }
    }

    override fun setOpacity(opacity: Int) {
        // Opacity is a percentage; for example, 60 gives alpha 0.6 on the whole root.
        binding.flRoot.alpha = opacity / 100f
    }

    /**
     * Uses the measured height, so it is 0 before the first layout pass; this can differ from the
     * minimum height used for the margin.
     */
    fun getExtraHeight(): Int {
        //键位图标向上偏移了自身一半高度
        return binding.flSimulationKeycodeIcon.height / 2
    }

    /**
     * The background, icon frame and keycode badge all take the same selected state, so they
     * change appearance together.
     */
    override fun setSelectStatus(isSelect: Boolean) {
        binding.bgSimulationIcon.isSelected = isSelect
        binding.flSimulationIcon.isSelected = isSelect
        binding.flSimulationKeycodeIcon.isSelected = isSelect
    }
}
