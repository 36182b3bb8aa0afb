/*
 * Shows a floating window that slides its content halfway off the left edge to collapse and back
 * to expand, and collapses again on a timer after it expands or is dragged. The window holds a
 * draggable MoveView, and the inflated layout sits inside it. Each bindGameInfo call picks at most
 * one notification bubble from a flattened card list. Per-game progress, the date and the cards
 * already shown are stored in MMKV so that daily limits hold across calls. Tapping a bubble routes
 * its URL by prefix to the navigator, an RxBus event or a browser intent, then collapses the
 * window.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.LayoutFloatWindowBinding
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.NotificationCard
import com.zennorio.xianjian.mi.bean.NotificationCardItem
import com.zennorio.xianjian.mi.bean.event.BubbleGameCenterEvent
import com.zennorio.xianjian.mi.bean.event.BubbleJumpMenuTab
import com.welbenia.common.mmkv.PMMKV
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.Lazy
import kotlin.collections.eachCount

import unnamed.AnnouncementManager
import unnamed.ImageLoader
import unnamed.ResUtils
import unnamed.ToastHelper

/**
 * The view's only direct child is the MoveView, pinned to the bottom with a fixed bottom margin.
 */
class AppWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * onBubbleClick is called only when MoveView reports a click while the content is fully
     * expanded (translationX is 0).
     */
    interface OnWindowListener {
        fun onBubbleClick(context: Context)
    }

    private var windowListener: OnWindowListener? = null

    fun setOnWindowListener(listener: OnWindowListener) {
        windowListener = listener
    }

    private lateinit var binding: LayoutFloatWindowBinding
    /**
     * Lazy, so the init block can create the view on first access through the rootMoveView getter.
     */
    private val rootMoveViewLazy: Lazy<MoveView> = lazy { MoveView(context) }
    private lateinit var contentView: View
    /**
     * All delayed collapses go through this main-looper handler, so
     * removeCallbacksAndMessages(null) cancels every pending one; release sets it to null, which
     * turns later posts into no-ops through the safe calls.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Only updateBackground checks this flag, so animation-end callbacks that run after release
     * skip the background and icon updates.
     */
    private var isReleased = false
    private val dimRatio = 0.4F
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null

    private var matchedCards: List<NotificationCardItem>? = mutableListOf()
    /**
     * The number of bubbles shown today for the current game, read from MMKV under the game id; it
     * is used as the index into pendingCards.
     */
    private var displayIndex = 0
    private var totalDailyLimit = 0
    private var currentDate: String? = null
    private var savedDate: String? = null
    /**
     * Holds today's already-shown cards first, then the flattened cards not yet used, so index
     * displayIndex points at the next unshown entry.
     */
    private var pendingCards: List<NotificationCardItem>? = mutableListOf()
    private var shownCards: MutableList<NotificationCardItem>? = mutableListOf()
    private var shownListJson: String? = null

    /**
     * 获取当前日期（YYYY-MM-DD）
     */
    private fun getCurrentDate(): String {
        // Formats in the default locale and time zone; the daily reset in bindGameInfo depends
        // only on this string differing from the stored one.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * 将NotificationCardList展开为平铺的卡片列表
     * 每项按dailyDisplayLimit次数复制到目标列表
     * Sequence模式：按顺序遍历
     * 默认模式（Polling）：先展示每个卡片1次，再展示2次，直到所有卡片达到各自上限
     */
    private fun expandCardList(notificationCards: NotificationCard): List<NotificationCardItem> {
        val expandedList = mutableListOf<NotificationCardItem>()
        // A null card list yields an empty list, so nothing is ever shown.
        val cardList = notificationCards.notificationCardList ?: return expandedList
        // Example: A with limit 2 and B with limit 1 give A, A, B.
        if (notificationCards.disPlayMode == "sequence") {
            for (card in cardList) {
                val limit = card.dailyDisplayLimit ?: 0
                repeat(limit) {
                    expandedList.add(card)
                }
            }
        } else {
            // Same example in polling mode: round 1 adds A and B, round 2 adds A, giving A, B, A.
            // A null limit counts as 0 and an empty list makes 1..0 an empty range.
            val maxLimit = cardList.maxOfOrNull { it.dailyDisplayLimit ?: 0 } ?: 0
            for (round in 1..maxLimit) {
                for (card in cardList) {
                    val cardLimit = card.dailyDisplayLimit ?: 0
                    if (cardLimit >= round) {
                        expandedList.add(card)
                    }
                }
            }
        }
        return expandedList
    }

    // 展开悬浮窗，动画结束后延时收起
    fun expand() {
        // Calling cancel on a running set fires its end listener, which posts a collapse; clearing
        // the handler afterwards removes that post, so this order matters.
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        // Dragging is allowed only while expanded; collapseToSide turns it off again.
        rootMoveView.disableMove = false
        showAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(contentView.translationX, 0F).setDuration(300).apply {
                    addUpdateListener {
                        contentView.translationX = it.animatedValue as Float
                    }
                })
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.ivArrow.visibility = INVISIBLE
                    updateBackground(true)
                    // The view collapses itself 3 s after expanding unless a drag or another
                    // expand clears this post first.
                    handler?.postDelayed({ collapseToSide() }, 3000L)
                }
            })
            start()
        }
    }

    /**
     * 根据游戏信息绑定气泡数据，并展示气泡
     * notificationCard == null：不设置气泡内容
     * 传入 mGameInfo，判断次数是否超过限制，不超过则显示气泡内容，并更新id次数+1
     */
    fun bindGameInfo(gameConfigInfo: GameConfigInfo, mGameInfo: GameInfo?) {
        // The window expands even when mGameInfo is null; only the bubble logic needs the game.
        expand()
        if (mGameInfo == null) return

        val notificationCards = gameConfigInfo.notificationCards

        // 汇总总次数
        totalDailyLimit = 0
        // Each card appears exactly dailyDisplayLimit times in both expand modes, so this sum
        // equals the flattened list's size.
        val cardList = notificationCards?.notificationCardList
        cardList?.forEach { card ->
            totalDailyLimit += card.dailyDisplayLimit ?: 0
        }

        //初始化数据、获取当前显示次数
        displayIndex = PMMKV.instance.getMmkv()?.decodeInt(mGameInfo.id) ?: 1

        //每天重置
        currentDate = getCurrentDate()
        // A missing or different stored date resets the index and stores an empty shown list,
        // which is then read back just below.
        savedDate = PMMKV.instance.getMmkv()?.decodeString(mGameInfo.id + "_date")
        if (savedDate != currentDate) {
            displayIndex = 0
            PMMKV.instance.getMmkv()?.encode(mGameInfo.id + "_date", currentDate)
            shownCards = mutableListOf()
            PMMKV.instance.getMmkv()?.encode(mGameInfo.id + "_shown_list", Gson().toJson(shownCards))
        }

        // A TypeToken is needed so Gson can rebuild the generic MutableList element type.
        val listType = object : TypeToken<MutableList<NotificationCardItem>>() {}.type
        shownListJson = PMMKV.instance.getMmkv()?.decodeString(mGameInfo.id + "_shown_list")
        shownCards = if (shownListJson.isNullOrEmpty()) {
            mutableListOf()
        } else {
            Gson().fromJson(shownListJson, listType)
        }

        //将NotificationCardList展开为平铺的卡片列表
        val cardExpandList = notificationCards?.let { expandCardList(it) }
        matchedCards = cardExpandList


        if (cardExpandList != null) {
            // Counts matches using the item's equals, so equal items read back from JSON match the
            // configured cards.
            val shownCountMap = shownCards?.groupingBy { card -> card }?.eachCount() ?: emptyMap()
            val finalCards = mutableListOf<NotificationCardItem>()
            val shownThisRound = mutableMapOf<NotificationCardItem, Int>()
            // Example: flattened A, B, A with shown [A]. The first A is skipped because its round
            // count 0 is below 1, then B and the second A are kept, so pendingCards is A, B, A and
            // displayIndex 1 selects B.
            for (card in cardExpandList) {
                val shownCount = shownCountMap[card] ?: 0
                val roundCount = shownThisRound[card] ?: 0
                if (roundCount < shownCount) {
                    shownThisRound[card] = roundCount + 1
                } else {
                    finalCards.add(card)
                }
            }
            val allCards = mutableListOf<NotificationCardItem>()
            shownCards?.let { allCards.addAll(it) }
            allCards.addAll(finalCards)
            pendingCards = allCards
        }

        // 展示气泡（每次只展示1个）
        notificationCards?.let { cards ->
            // 超限时停止继续展示，避免读表越界
            if (displayIndex > totalDailyLimit - 1 ||
                displayIndex > (pendingCards?.size ?: 0) || cards.notificationCardList == null
            ) return
            // Continuing the example, get(1) returns B, the first card not yet shown today.
            val bubbleCard = pendingCards?.get(displayIndex)  // 展示气泡

            bubbleCard?.let {
                showBubble(it)
                bindBubbleClick(it)
                // Saving the extended list together with displayIndex + 1 makes the next bind pick
                // the following pending entry.
                shownCards?.add(it)
                PMMKV.instance.getMmkv()?.encode(mGameInfo.id + "_shown_list", Gson().toJson(shownCards))
                PMMKV.instance.getMmkv()?.encode(mGameInfo.id, displayIndex + 1)
            }
        }
    }

    /**
     * 更新悬浮窗背景以及游戏信息
     */
    fun updateBackground(expand: Boolean) {
        // Skips all view work after release.
        if (isReleased) {
            return
        }
        // Expanded shows a transparent root with a rounded black icon frame; collapsed shows the
        // rounded pill background instead.
        if (expand) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.flIcon.setBackgroundResource(R.drawable.shape_corner_100_solid_black)

        } else {
            binding.root.setBackgroundResource(R.drawable.bg_corner_40_1a1c2a_p10)
            binding.flIcon.setBackgroundColor(Color.TRANSPARENT)
        }
        // The game icon is reloaded on every call; if restoreGameInfo returns null, the icon is
        // left unchanged.
        with(GameInfoManager.getInstance()) {
            restoreGameInfo()?.run {
                ImageLoader.loadImage(staticIconUrl, binding.ivGameIcon)
            }
        }
    }

    fun setRedDotVisible(isVisible: Boolean) {
        binding.ivRedDot.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    private val rootMoveView: MoveView
        get() = rootMoveViewLazy.value

    /**
     * The order matters: the MoveView is added first, then the binding is inflated into it, and
     * contentView must be set before collapseToSide reads it.
     */
    init {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
            bottomMargin =
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_180)
        }
        addView(rootMoveView, lp)

        binding = LayoutFloatWindowBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        rootMoveView.addView(binding.root)
        updateBackground(true)
        // Toggles the state: fully expanded (translationX 0) collapses, otherwise it expands.
        rootMoveView.setOnClickListener {
            if (contentView.translationX == 0F) {
                collapseToSide()
            } else {
                expand()
            }
        }
        rootMoveView.mListener = object : MoveView.MoveListener {
            override fun onMove() {
                //防止拖动时候执行隐藏动画
                handler?.removeCallbacksAndMessages(null)
            }

            override fun onDragEnd() {
                handler?.postDelayed({ collapseToSide() }, 2000L)
            }

            // When expanded, the click goes to windowListener and a collapse is scheduled 2 s
            // later; when collapsed, the click only expands.
            override fun onClick() {
                //展开状态
                if (contentView.translationX == 0F) {
                    windowListener?.onBubbleClick(context)
                    handler?.postDelayed({ collapseToSide() }, 2000L)
                } else {
                    expand()
                }
            }
        }
        // The view starts collapsed, with the red dot matching the announcement state.
        collapseToSide()
        updateRedDot()
    }

    fun updateRedDot() {
        if (AnnouncementManager.hasUnreadAnnouncement()) {
            binding.ivRedDot.visibility = View.VISIBLE
        } else {
            binding.ivRedDot.visibility = View.INVISIBLE
        }
    }

    /**
     * 标记为已释放，取消动画并清除延时任务
     */
    fun release() {
        // After this, the handler is null, so no delayed collapse can run again.
        isReleased = true
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Each set is cancelled only if it is running, and both references are cleared so a new expand
     * or hide starts fresh.
     */
    fun cancelAnimators() {
        hideAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        hideAnimator = null

        showAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        showAnimator = null
    }

    private fun collapseToSide() {
        cancelAnimators()
        handler?.removeCallbacksAndMessages(null)
        rootMoveView.disableMove = true
        // Collapsing always hides the bubble; only a later bindGameInfo shows one again.
        binding.flBubble.visibility = GONE //收起时隐藏气泡
        // Posted so the hide runs after the pending layout pass and measuredWidth is current.
        binding.flBubble.post {
            startHideAnimation()
        }
    }


    private fun startHideAnimation() {
        //贴边收
        val halfWidth = contentView.measuredWidth / 2.0F
        // Example: a 200 px wide content goes to translationX -100, leaving half of it on screen.
        hideAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(
                    contentView.translationX, -halfWidth
                ).setDuration(300).apply {
                    addUpdateListener {
                        contentView.translationX = it.animatedValue as Float
                    }
                    // The end listener sits on the inner ValueAnimator, so the arrow and collapsed
                    // background appear when the slide finishes.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.ivArrow.visibility = VISIBLE
                            updateBackground(false)
                        }
                    })
                })
            start()
        }
    }

    private fun showBubble(card: NotificationCardItem) {
        binding.flBubble.visibility = VISIBLE
        // Records a bubble view event for the loading page.
        AppEventTrack.getInstance().trackViewError("加载页", "menuBubble", false)
        binding.tvBubble.text = card.content
        ImageLoader.loadImage(card.icon, binding.ivBubble)
    }

    private fun bindBubbleClick(card: NotificationCardItem) {
        // showBubble has just made the bubble visible, so in bindGameInfo the listener is always
        // attached.
        if (binding.flBubble.visibility == VISIBLE) {
            binding.tvBubble.setOnClickListener {
                val context = binding.flBubble.context
                card.actionUrl?.let { url ->
                    if (url.startsWith("https://page")) {
                        AppNavigator.instance.navigateWebViewBubble(url)
                    } else if (url.startsWith("micloudgame://menu/switchTab")) {
                        // Missing query parameters are posted as empty strings.
                        val uri = Uri.parse(url)
                        // 含参数的跳转链接，适用于跳转移动菜单内的tab页面
                        val menuTabTag = uri.getQueryParameter("menuTabTag")
                        val menuTabUrl = uri.getQueryParameter("menuTabUrl")
                        RxBus.get()
                            .post("bubble_jump_menu_tab", BubbleJumpMenuTab(menuTabTag ?: "", menuTabUrl ?: ""))
                    } else if (url.startsWith("migamecenter://")) {
                        // 跳转到游戏中心
                        if (url.contains("openWay=smallWindow")) {
                            // 小窗跳转逻辑
                            val newUrl = url.replace("openWay=smallWindow", "")
                            // Only the flag text is removed; every other part of the URL,
                            // separators included, stays in the event.
                            RxBus.get().post("bubble_jump_gamecenter", BubbleGameCenterEvent(false, newUrl))
                        } else {
                            // 唤起游戏中心逻辑
                            RxBus.get().post("bubble_jump_gamecenter", BubbleGameCenterEvent(true, url))
                        }
                    } else {
                        //使用系统浏览器打开链接
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // The bubble is hidden before launching; if startActivity throws, for
                            // example because no browser activity exists, a toast is shown and the
                            // bubble stays hidden.
                            binding.flBubble.visibility = GONE
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            ToastHelper.showToastMessage("打开链接失败")
                        }
                    }

                    // Every non-null actionUrl is tracked and collapses the window; a null
                    // actionUrl makes the tap do nothing.
                    AppEventTrack.getInstance().trackClickError("加载页", "menuBubble", false)
                    collapseToSide()
                }
            }
        }
    }
}
