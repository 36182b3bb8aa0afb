package com.cloud.mobilecloud.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.mobilecloud.databinding.LayoutSuperResolutionBinding
import com.welbenia.common.utils.singleClick
import unnamed.BaseFoldDialogFragment
import unnamed.DensityManager
import unnamed.FoldDeviceUtils
import unnamed.ResUtils

/**
 * 超分对话框组件
 *
 * 【功能职责】：
 * 1. 展示超分说明
 * 2. 支持平板/手机适配
 */
class SuperResolutionDialogFragment : BaseFoldDialogFragment() {

    companion object {
        /**
         * 创建超分对话框
         */
        fun create(): SuperResolutionDialogFragment {
            return SuperResolutionDialogFragment()
        }
    }

    /** ViewBinding实例 */
    private lateinit var mBinding: LayoutSuperResolutionBinding

    /**
     * 配置变化回调（多屏幕切换、深色模式切换）
     *
     * 【触发场景】：
     * - 横竖屏切换
     * - 深色/浅色模式切换
     * - 多屏幕切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is reapplied because the tablet level can change with the configuration, for
        // example when a folding device changes screens.
        updateContainerLayout()
    }

    /**
     * 更新容器布局
     *
     * 【平板适配】：
     * - 底部边距置零，居中显示
     */
    private fun updateContainerLayout() {
        // On tablets the container is centred through its FrameLayout params. If the params are of
        // another type nothing changes, but adaptWidth is still skipped.
        if (DensityManager.isTabletLevel()) {
            (mBinding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                bottomMargin = 0
                gravity = Gravity.CENTER
            }
            return
        }
        this.adaptWidth(mBinding.clContainer, true)
    }

    /**
     * 更新图片容器高度（折叠屏适配）
     */
    override fun onFoldLayout() {
        // This cast throws unless the image container's params are MarginLayoutParams.
        val layoutParams = mBinding.clImageContainer.layoutParams as ViewGroup.MarginLayoutParams

        // Only the normal fold layout overrides the height; otherwise the height from the layout
        // file stays.
        if (FoldDeviceUtils.isNormalLayout()) {
            if (ScreenUtils.isPortrait()) {
                // 固定高度143.15dp
                layoutParams.height = ResUtils.dpToPx(143.15f)
            } else {
                // 固定高度195dp
                layoutParams.height = ResUtils.dpToPx(195f)
            }
        }
    }

    /**
     * 对话框创建
     *
     * 【窗口配置】：
     * - 使用 FEATURE_NO_TITLE 隐藏标题栏
     * - 设置窗口尺寸
     * - 设置背景暗度 0.8f（模态遮罩）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 【窗口配置】：隐藏标题栏
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 设置对话框尺寸
        this.setWindowSize(true, false)
        // 设置背景暗度
        this.setDimAmount(0.8f)
    }

    /**
     * 创建DataBinding布局
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存状态
     * @return 对话框的根View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutSuperResolutionBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * View创建完成后的初始化
     *
     * @param view 视图
     * @param savedInstanceState 保存状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs mBinding, so it runs only once the view exists.
        updateContainerLayout()
        // 【点击处理】：点击外层容器关闭对话框
        mBinding.flContainer.singleClick { dismissAllowingStateLoss() }
    }
}
