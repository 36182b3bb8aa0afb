/*
 * Shows a list of nodes in a grid dialog, lets the user mark one, and on confirm writes that node
 * into the activity-shared LaunchGameViewModel and into AppGlobal before closing. onCreate reads
 * the arguments, onCreateView inflates the binding and sizes the dialog, and onViewCreated builds
 * the RecyclerView and then the listeners. In manual mode the list is handed to the view model's
 * refreshNodeList, and the adapter is filled by the nodeListLiveData observer; otherwise the list
 * is set on the adapter directly. If the dark-mode state no longer matches AppGlobal's isEnabled
 * on a configuration change, the dialog closes and posts its nodes, index and mode on RxBus.
 */
package com.cloud.mobilecloud.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.NodeResultItem
import com.cloud.mobilecloud.databinding.DialogFragmentNodeSelectBinding
import com.cloud.viewmodel.LaunchGameViewModel
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNodeFragmentEvent
import com.hwangjr.rxbus.RxBus
import kotlin.jvm.JvmStatic
import kotlin.math.min
import unnamed.BaseFoldDialogFragment
import unnamed.DeviceTypeUtils
import unnamed.DisplayHelper
import unnamed.FoldDeviceUtils
import unnamed.Logger
import unnamed.NodeResultAdapter
import unnamed.ResUtils
import unnamed.ToastHelper

/**
 * 节点选择对话框组件
 *
 * 【数据生命周期】
 * - 数据来源：通过Bundle传入，类型为ArrayList<NodeResultItem>
 * - 实时更新：通过LiveData监听ViewModel的节点列表变化
 *
 * 【核心功能】
 * 1. 展示节点列表，支持选择
 * 2. 自适应屏幕尺寸（平板/折叠屏）
 * 3. 深色模式切换时关闭对话框，并通过RxBus传递当前数据
 *
 */
class NodeListDialogFragment : BaseFoldDialogFragment() {

    /**
     * newInstance puts everything into the fragment arguments rather than fields, so the values
     * are read back in onCreate, including after the framework re-creates the fragment.
     */
    companion object {
        /**
         * 创建节点选择对话框
         *
         * @param data 节点列表数据（ArrayList<NodeResultItem>）
         * @param selectPos 选中节点的位置索引
         * @param manualSwitchNode 是否为手动切换节点模式
         * @return NodeListDialogFragment 实例
         */
        @JvmStatic
        fun newInstance(
            data: ArrayList<NodeResultItem>,
            selectPos: Int,
            manualSwitchNode: Boolean
        ): NodeListDialogFragment {
            val fragment = NodeListDialogFragment()
            // 【参数传递】：通过Bundle传递节点数据和选择状态
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(ARG_NODE_DATA, data)
                putInt(ARG_SELECT_POS, selectPos)
                putBoolean(ARG_MANUAL_SWITCH_NODE, manualSwitchNode)
            }
            return fragment
        }

        // Bundle参数键名
        private const val ARG_NODE_DATA = "node_data"
        private const val ARG_SELECT_POS = "select_pos"
        private const val ARG_MANUAL_SWITCH_NODE = "manualSwitchNode"
    }

    /**
     * ViewModel
     *
     * 【共享策略】：使用 requireActivity().viewModelStore 获取共享实例
     *
     * 【数据获取】：
     * 1. 观察节点列表 LiveData，实时获取最新节点列表
     * 2. 读取 selectedNode，获取当前选中节点
     */
    private val viewModel by createViewModelLazy(
        LaunchGameViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /** ViewBinding实例 */
    private lateinit var mDataBinding: DialogFragmentNodeSelectBinding

    /** 节点列表数据 */
    private var nodes: List<NodeResultItem> = ArrayList()

    /** 当前选中节点的索引 */
    private var selectedIndex = 0

    /**
     * 是否为手动切换节点模式
     */
    private var manualSwitchNode = false

    /**
     * RecyclerView适配器
     *
     * 【数据持有】：
     * - 通过setNodes更新数据
     * - 通过setOnItemClickListener处理点击事件
     */
    private val adapter = NodeResultAdapter()

    /**
     * 确认选择节点后执行的回调
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * 初始化时读取Bundle参数
     * 设置对话框基础属性（底部对齐、不可取消）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 【参数读取】：从Bundle中获取节点数据、选中位置、模式标识
        nodes = arguments?.getParcelableArrayList<NodeResultItem>(ARG_NODE_DATA) ?: arrayListOf()
        // getInt returns 0 when the key is absent, and any out-of-range value is clamped later in
        // setNodeList through coerceIndex.
        selectedIndex = arguments?.getInt(ARG_SELECT_POS) ?: 0
        manualSwitchNode = arguments?.getBoolean(ARG_MANUAL_SWITCH_NODE, false) ?: false
        // 不可触摸，不可取消
        setCanceledOnTouchOutside(false)
        // With cancel disabled, back press and outside taps do not close the dialog, so it closes
        // through the close or confirm buttons, the dark-mode branch of onConfigurationChanged, or
        // confirmSelection.
        isCancelable = false
        setFullWindow()
        setWindowGravity(Gravity.BOTTOM)
        setWindowSize(true, false)
        // 【埋点】
        AppEventTrack.getInstance().trackViewError("加载页", "nodeSelect_0_0", false)
    }

    /**
     * 创建DataBinding布局
     * @return 对话框的根View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DialogFragmentNodeSelectBinding.inflate(inflater)
        // Needs mDataBinding, so it must run after inflate; it sizes clDialog before the view is
        // attached.
        updateDialogWidth()
        return mDataBinding.root
    }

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

        // 【深色模式处理】：模式变化时关闭对话框，数据通过RxBus传递
        if (DisplayHelper.isDarkMode() != AppGlobal.getInstance().isEnabled) {
            // dismissAllowingStateLoss does not throw if the host state is already saved, which
            // can be the case during a configuration change.
            dismissAllowingStateLoss()
            // 【RxBus消息】：通过RxBus传递节点数据
            RxBus.get().post(
                "ui_mode_change_node_fragment",
                UiModeChangeNodeFragmentEvent(
                    nodes,
                    selectedIndex,
                    manualSwitchNode
                )
            )
            // Returning here skips the resizing below for a dialog that is already closing.
            return
        }

        // 【尺寸更新】：平板和折叠屏需要更新尺寸
        if (DeviceTypeUtils.isTablet()) updateDialogWidth()
        // On multiple displays the grid is rebuilt so that GridLayoutManager reads
        // adapter.getSpanCount() again; in manual mode this also calls refreshNodeList again.
        if (FoldDeviceUtils.isMultiDisplay()) {
            setupRecyclerView()
            updateDialogWidth()
        }
    }

    /**
     * 更新对话框宽度（平板/折叠屏适配）
     *
     * 【平板适配】：
     * - ScreenUtils.isLandscape()：固定宽度850dp
     * - 其他情况：747dp，不超过屏幕宽高的较小值
     *
     * 【手机适配】：
     * - ScreenUtils.isPortrait()：全屏宽度
     * - 其他情况：根据是否折叠屏调整
     */
    private fun updateDialogWidth() {
        if (DeviceTypeUtils.isTablet()) {
            // 【平板适配】：
            //   - ScreenUtils.isLandscape()：固定宽度850dp
            //   - 其他情况：747dp
            if (ScreenUtils.isLandscape()) {
                // Landscape tablets always get 850dp, without checking it against the screen size.
                mDataBinding.clDialog.layoutParams.width = ResUtils.dpToPx(850f)
            } else {
                // Portrait tablets take the smaller of 747dp and the shorter screen side, e.g. a
                // 1200x1920px screen at density 2 gives 747dp = 1494px, so the width becomes
                // 1200px.
                val layoutParams = mDataBinding.clDialog.layoutParams
                // 屏幕宽高的较小值
                val minScreenSize = min(
                    AppGlobal.getInstance().screenHeight,
                    AppGlobal.getInstance().screenWidth
                )
                val expectedTabletWidth = ResUtils.dpToPx(747f)
                // 取较小值，防止超出屏幕
                layoutParams.width = if (minScreenSize > expectedTabletWidth) {
                    expectedTabletWidth
                } else {
                    minScreenSize
                }
            }
        } else {
            // 【手机适配】
            if (ScreenUtils.isPortrait()) {
                // 全屏宽度
                mDataBinding.clDialog.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // On fold devices in portrait the confirm button is widened to 264dp, while the
                // dialog itself stays full width.
                if (FoldDeviceUtils.isFoldDevice()) {
                    mDataBinding.tvRightButton.layoutParams.width = ResUtils.dpToPx(264f)
                }
            } else {
                // 折叠屏：546dp；其他手机：747dp
                val width = if (FoldDeviceUtils.isFoldDevice()) {
                    // Landscape phones get a fixed width, 546dp on fold devices and 747dp
                    // otherwise, with no cap against the screen width.
                    ResUtils.dpToPx(546f)
                } else {
                    ResUtils.dpToPx(747f)
                }
                mDataBinding.clDialog.layoutParams.width = width
                // 折叠屏常规布局：增加底部边距
                if (FoldDeviceUtils.isNormalLayout()) {
                    (mDataBinding.tvRightButton.layoutParams as ConstraintLayout.LayoutParams)
                        .bottomMargin = ResUtils.dpToPx(12f)
                }
            }
        }
    }

    /**
     * View创建完成后的初始化
     *
     * @param view 视图
     * @param savedInstanceState 保存状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    /**
     * 初始化RecyclerView
     *
     * 【核心逻辑】：
     * 1. 手动切换模式：刷新节点列表
     * 2. 设置Adapter和LayoutManager
     * 3. 非手动切换模式：立即设置节点列表数据
     */
    fun setupRecyclerView() {
        // 【手动切换模式】：刷新节点列表
        if (manualSwitchNode) {
            // In manual mode the adapter is not filled here; the observer registered in
            // setupListeners, which onViewCreated calls right after this, passes the LiveData
            // value to setNodeList.
            viewModel.refreshNodeList(nodes.toMutableList())
        }
        mDataBinding.rvList.adapter = adapter
        // A new GridLayoutManager is created on every call, so the span count is re-evaluated each
        // time.
        mDataBinding.rvList.layoutManager = GridLayoutManager(activity, adapter.getSpanCount())

        // 【非手动切换模式】：初始化时设置数据
        if (!manualSwitchNode) {
            // The initial arguments are shown at once, and the observer may later replace them
            // with the view model's list.
            setNodeList(nodes)
        }
    }

    /**
     * 设置监听器
     *
     * 【监听项】：
     * 1. LiveData 观察者：监听 ViewModel 中的节点列表变化
     * 2. 确认按钮点击：处理节点选择确认
     * 3. 关闭按钮点击：处理窗口关闭
     * 4. Adapter item点击：更新选中状态
     */
    private fun setupListeners() {
        /**
         *  LiveData 观察者 - 监听节点列表变化
         *
         * 【更新处理】：
         *   - nodeList != null：调用 setNodeList(nodeList)，更新 adapter
         *   - nodeList == null：调用 setNodeList(nodes)，使用初始数据
         */
        viewModel.nodeListLiveData.observe(
            this
        ) { nodeList -> if (nodeList != null) setNodeList(nodeList) else setNodeList(nodes) }
        // 确认按钮点击
        mDataBinding.tvRightButton.setOnClickListener {
            // confirmSelection runs first, so the tracked nodeId is the node just stored in the
            // view model, or the earlier one if needRestart blocked the change.
            confirmSelection()
            // When the view model has no selected node, the literal "NULL" is tracked.
            val nodeSelectMap = hashMapOf("select_nodeId" to (viewModel.selectedNode?.nodeId ?: "NULL"))
            AppEventTrack.getInstance().trackClickError("加载页", "nodeSelect_0_1", false,
                extra = nodeSelectMap)
        }
        // 关闭按钮点击
        mDataBinding.ivClose.setOnClickListener {
            // Outside manual mode, closing still commits the highlighted node; in manual mode it
            // closes without changing the selection or calling the callback.
            if (!manualSwitchNode) confirmSelection() else dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError("加载页", "nodeSelect_0_0", false)
        }
        // 列表项点击，更新选中状态
        adapter.setOnItemClickListener { _, _, position: Int ->
            adapter.setSelectedPosition(position)
            // A full refresh redraws both the previously highlighted item and the new one.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置节点列表数据
     *
     * @param nodeList 节点列表数据
     */
    fun setNodeList(nodeList: List<NodeResultItem>) {
        // An empty list is ignored, so the adapter keeps its previous content.
        if (nodeList.isNotEmpty()) {
            // The index is clamped against nodes from the arguments, not against nodeList, e.g.
            // selectedIndex 5 with 3 initial nodes becomes 2.
            selectedIndex = coerceIndex(selectedIndex)
            adapter.setSelectedPosition(selectedIndex)
            adapter.setList(nodeList.toMutableList())
            mDataBinding.rvList.scrollToPosition(selectedIndex)
        }
    }

    /**
     * 索引范围约束
     *
     * 【约束逻辑】：
     *   1. 确保索引不超过 nodes 的最大有效索引（size - 1）
     *   2. 确保索引不会小于 0
     *
     * @param index 初始索引（可能越界）
     * @return 约束后的索引
     */
    fun coerceIndex(index: Int): Int {
        // The upper bound is applied first, so an empty nodes list gives coerceAtMost(-1) and then
        // 0; index 7 with 4 nodes gives 3, and -2 gives 0.
        return index.coerceAtMost(nodes.size - 1).coerceAtLeast(0)
    }

    /**
     * 确认选择节点
     *
     * 【核心功能】：
     * 1. 获取选中节点
     * 2. 更新ViewModel状态和全局配置
     * 3. 执行回调
     * 4. 关闭对话框
     */
    fun confirmSelection() {
        // When needRestart is set, the dialog only shows a toast and closes, skipping quitQueue
        // and the dismiss callback.
        if (viewModel.needRestart) {
            // 【拦截逻辑】：游戏启动中时不重新选择节点
            ToastHelper.showToastMessage("游戏启动中，无法切换节点")
            Logger.log("当前已经处于isStartGame=true的状态，不重新选择节点")
            dismissAllowingStateLoss()
            return
        }

        // The item comes from the adapter's selected position, which item clicks or setNodeList
        // set last.
        val selectedItem = adapter.getItem(adapter.getSelectedPosition())
        // If no item is found, the stored node is left unchanged, but quitQueue, the callback and
        // dismiss still run.
        if (selectedItem != null) {
            // 【核心逻辑】：更新ViewModel和全局配置
            viewModel.selectedNode = selectedItem
            AppGlobal.getInstance().setNode(selectedItem.nodeId, selectedItem.nodeName)
            Logger.log("更新最优节点：$selectedItem")
        }
        // quitQueue runs before the callback, which in turn runs before the dialog closes.
        viewModel.quitQueue()
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * 供外部调用
     *
     * @param callback 确认选择节点后执行的回调
     */
    fun setDismissCallback(callback: () -> Unit) {
        // The callback is kept only in this field and not in the arguments, so a re-created
        // instance has null here and confirmSelection skips it.
        dismissCallback = callback
    }
}
