/*
 * Shows a dialog of announcements taken from AnnouncementManager's game config, with a
 * RecyclerView of sub-announcements beside a WebView that renders the selected one's HTML.
 * onViewCreated sets up the WebView, sizes the layout, wires the click listeners, fills the list
 * and shows the first item. Tapping a row marks it read, redraws the list and reloads the WebView.
 * Links with one custom scheme are caught by the WebViewClient and opened through openUri as an
 * ACTION_VIEW intent. updateLayoutParams runs at view creation and again on each configuration
 * change, and the WebView follows the fragment's resume, pause and destroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.databinding.DialogFragmentAnnouncementBinding

/**
 * binding is assigned in onCreateView, so every method that reads it must run after that point in
 * the lifecycle.
 */
class AnnouncementDialogFragment : BaseFoldDialogFragment() {

    companion object {
        /**
         * The bundle is stored as the fragment's arguments, which the framework restores when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): AnnouncementDialogFragment =
            AnnouncementDialogFragment().apply {
                arguments = bundle
            }
    }

    private lateinit var binding: DialogFragmentAnnouncementBinding
    /**
     * Held only in memory, so a recreated instance notifies nobody until this is set again; null
     * means onDismiss forwards nothing.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Created with the fragment rather than the view, so it survives view recreation;
     * setupAnnouncementList attaches it to each new RecyclerView.
     */
    private val adapter = AnnouncementAdapter()

    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialogStyle()

        val tab = "公告"
        // Fires once per fragment creation, so a recreated dialog is tracked again.
        AppEventTrack.getInstance().trackPageView(tab)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentAnnouncementBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A zero colour plus zero background alpha lets the dialog's own background show through
        // the HTML, whose injected style draws white text.
        binding.webview.setBackgroundColor(0)
        binding.webview.background.alpha = 0

        // Settings are applied before setupAnnouncementList, because that call starts loading the
        // first announcement.
        setupWebView()

        updateLayoutParams()

        // Setup event click listeners
        bindListeners()

        // show the announcement list
        setupAnnouncementList()
        // This is assigned after the first load has started, but it only handles link navigations,
        // which come from taps on the loaded content.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    Logger.log("Announce content hyper link :${request.url},  scheme:${request.url.scheme}")
                    // Only this exact scheme is handled here, and returning true stops the WebView
                    // from navigating; other links go to the default handling.
                    if (request.url.scheme == "migamecenter") {
                        openUri(request.url)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    }

    /**
     * Runs only when the activity handles configuration changes itself; otherwise the fragment is
     * recreated and onViewCreated sizes the layout again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log("onConfigurationChanged config $newConfig")
        updateLayoutParams()
    }

    /**
     * 适配不同横竖屏
     */
    fun updateLayoutParams() {

        // Orientation comes from the activity's locked orientation, not from newConfig.
        val isLandScape = DisplayHelper.isLandscapeLocked(activity)

        val screenSize = getScreenSize(if (isLandScape) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)
        // Example: in landscape, 1080x2400 becomes (2400,1080), so needSmall is true; in portrait,
        // 1080x2400 stays as it is, so needSmall is false.
        val needSmall = screenSize.x > 0 && screenSize.y > 0 && screenSize.x > screenSize.y



        // All four params are edited in place and only reassigned at the end, so later branches
        // overwrite values set by earlier ones.
        val clContainerLayoutParams = binding.clContainer.layoutParams as ViewGroup.MarginLayoutParams
        val ivTopLayoutParams = binding.ivTop.layoutParams as ViewGroup.MarginLayoutParams
        val rvListLayoutParams = binding.rvList.layoutParams as ViewGroup.MarginLayoutParams
        val ivCloseLayoutParams = binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        val resUtils = ResUtils
        // Every size below up to the fold checks changes only on tablet-level devices; other
        // devices keep the layout XML values apart from the fold adjustments.
        if (DensityManager.isTabletLevel()) {
            binding.tvTopTitle.textSize = 24f
            ivCloseLayoutParams.height = resUtils.dpToPx(28.92f)
            ivCloseLayoutParams.width = resUtils.dpToPx(28.92f)
            if (isLandScape) {
                clContainerLayoutParams.width = resUtils.dpToPx(849.3f)
                clContainerLayoutParams.height = resUtils.dpToPx(550.5f)
                clContainerLayoutParams.topMargin = resUtils.dpToPx(19.28f)

                binding.clContainer.setPadding(
                    binding.clContainer.paddingLeft,
                    resUtils.dpToPx(47.42f),
                    binding.clContainer.paddingRight,
                    binding.clContainer.paddingBottom
                )

                ivTopLayoutParams.height = resUtils.dpToPx(47.72f)
                ivTopLayoutParams.marginStart = resUtils.dpToPx(135f)
                ivTopLayoutParams.marginEnd = resUtils.dpToPx(134f)
                rvListLayoutParams.width = resUtils.dpToPx(176f)
                ivCloseLayoutParams.topMargin = resUtils.dpToPx(6.75f)
                ivCloseLayoutParams.marginEnd = resUtils.dpToPx(9.32f)
            } else {
                Logger.log("公告 竖屏 设备判断 ${PluginUtils().isTargetDevice}")
                if(PluginUtils().isTargetDevice){
                    // flContent is nullable in the binding, so the safe casts leave it untouched
                    // when the current layout lacks that view.
                    val flContentLayoutParams = binding.flContent?.layoutParams as? ViewGroup.MarginLayoutParams
                    flContentLayoutParams?.marginEnd = resUtils.dpToPx(24F)
                    flContentLayoutParams?.marginStart = resUtils.dpToPx(24F)
                    binding.flContent?.layoutParams = flContentLayoutParams
                    clContainerLayoutParams.width = resUtils.dpToPx(605f)
                    clContainerLayoutParams.height = resUtils.dpToPx(549f)
                    clContainerLayoutParams.topMargin = resUtils.dpToPx(19f)

                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        resUtils.dpToPx(42.7f),
                        binding.clContainer.paddingRight,
                        binding.clContainer.paddingBottom
                    )

                    ivTopLayoutParams.height = resUtils.dpToPx(47.72f)
                    ivTopLayoutParams.marginStart = resUtils.dpToPx(70.5f)
                    ivTopLayoutParams.marginEnd = resUtils.dpToPx(70.5f)
                    rvListLayoutParams.width = resUtils.dpToPx(176f)
                    ivCloseLayoutParams.topMargin = resUtils.dpToPx(7.03f)
                    ivCloseLayoutParams.marginEnd = resUtils.dpToPx(10.08f)
                }else{
                    Logger.log("公告 pad普通竖屏")
                    clContainerLayoutParams.width = resUtils.dpToPx(707f)
                    clContainerLayoutParams.height = resUtils.dpToPx(550f)
                    clContainerLayoutParams.topMargin = resUtils.dpToPx(18f)

                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        resUtils.dpToPx(42.7f),
                        binding.clContainer.paddingRight,
                        binding.clContainer.paddingBottom
                    )

                    ivTopLayoutParams.height = resUtils.dpToPx(47.72f)
                    ivTopLayoutParams.marginStart = resUtils.dpToPx(110f)
                    ivTopLayoutParams.marginEnd = resUtils.dpToPx(110f)
                    rvListLayoutParams.width = resUtils.dpToPx(176f)
                    ivCloseLayoutParams.topMargin = resUtils.dpToPx(7.03f)
                    ivCloseLayoutParams.marginEnd = resUtils.dpToPx(2.08f)
                }
            }
            // The posted runnable only logs the parent's width once layout has run.
            binding.clContainer.post(Runnable {
                Log.d("ParentWidth", "Parent layout width: " + (binding.clContainer.parent as View).width)
            })

            // With no game info, gameType defaults to 1, which takes the non-zero branch of the
            // compact check below.
            val gameType = GameInfoManager.getInstance().getGameInfo()?.verticalScreen ?: 1
            val gameVerticalScreenRatio = GameInfoManager.getInstance().restoreGameInfo()?.gameVerticalScreenRatio

            // Both dimensions fall back to 0 when the fragment has no activity.
            val screenWidth = getActivity()?.windowManager?.defaultDisplay?.width ?: 0
            val screenHeight = getActivity()?.windowManager?.defaultDisplay?.height ?: 0

            val isAppLand = DisplayHelper.isLandscapeLocked(activity)

            // Example of the second case: gameType 0, app landscape-locked, display 1200x1100,
            // screen size (2000,1200). Then 1200>=1100 and 1200<=1200+10, so the compact sizes
            // apply.
            if (
                (gameType != 0 && !isAppLand && needSmall) ||
                (gameType == 0 && isAppLand && screenWidth >= screenHeight && screenWidth <= Math.min(screenSize.x, screenSize.y) + 10)
            ) {
                if (gameType != 0) {
                    Logger.log("AnnounceFragment  竖屏游戏 横屏展示 设置小公告")
                } else {
                    Logger.log("AnnounceFragment  横屏游戏 竖屏展示 设置小公告")
                }
                Logger.log(" gameType 横屏：   ${gameType == 0}   isAppland ： ${isAppLand}  needSmall: ${needSmall}  point ${screenSize}  screenWidth $screenWidth  screenHeight $screenHeight")
                // These compact sizes replace every tablet value set above.
                clContainerLayoutParams.width = resUtils.dpToPx(356f)
                clContainerLayoutParams.height = resUtils.dpToPx(403f)
                clContainerLayoutParams.topMargin = resUtils.dpToPx(14.5f)

                binding.clContainer.setPadding(
                    binding.clContainer.paddingLeft,
                    resUtils.dpToPx(32.3f),
                    binding.clContainer.paddingRight,
                    binding.clContainer.paddingBottom
                )

                ivTopLayoutParams.height = resUtils.dpToPx(32.6f)
                ivTopLayoutParams.marginStart = resUtils.dpToPx(48.6f)
                ivTopLayoutParams.marginEnd = resUtils.dpToPx(52.1f)
                rvListLayoutParams.width = resUtils.dpToPx(87f)
                ivCloseLayoutParams.topMargin = resUtils.dpToPx(4.3f)
                ivCloseLayoutParams.marginEnd = resUtils.dpToPx(5f)
            }
        }
        // These checks run on every device after the tablet block, so they override its margins
        // and list width; the normal-layout check takes precedence over the fold check.
        if (FoldDeviceUtils.isNormalLayout()) {
            clContainerLayoutParams.marginStart = resUtils.dpToPx(13f)
            clContainerLayoutParams.marginEnd = resUtils.dpToPx(13f)
            ivTopLayoutParams.marginStart = resUtils.dpToPx(37.7f)
            ivTopLayoutParams.marginEnd = resUtils.dpToPx(40.7f)
            rvListLayoutParams.width = resUtils.dpToPx(67.4f)
        } else if (FoldDeviceUtils.isFoldDevice()) {
            clContainerLayoutParams.marginStart = resUtils.dpToPx(62f)
            clContainerLayoutParams.marginEnd = resUtils.dpToPx(62f)
            ivTopLayoutParams.marginStart = resUtils.dpToPx(100.8f)
            ivTopLayoutParams.marginEnd = resUtils.dpToPx(100.8f)
            rvListLayoutParams.width = resUtils.dpToPx(142f)
        }
        // Reassigning the edited params makes each view request a new layout with them.
        binding.clContainer.layoutParams = clContainerLayoutParams
        binding.ivTop.layoutParams = ivTopLayoutParams
        binding.rvList.layoutParams = rvListLayoutParams
        binding.ivClose.layoutParams = ivCloseLayoutParams


    }

    /**
     * ScreenUtils supplies the raw size. Landscape returns (longer side, shorter side); any other
     * orientation returns the raw width and height, e.g. 1080x2400 stays (1080,2400).
     */
    fun getScreenSize(orientation: Int): Point {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Point(Math.max(screenWidth, screenHeight), Math.min(screenWidth, screenHeight))
        } else {
            Point(screenWidth, screenHeight)
        }
    }

    fun bindListeners() {
        binding.ivClose.setOnClickListener {
            // Allowing state loss keeps a close tap after onSaveInstanceState from throwing.
            dismissAllowingStateLoss()
        }

        // selectedPosition is set before the lookup; an out-of-range position yields null, so only
        // the highlight changes. notifyDataSetChanged redraws every row, so both the old and new
        // highlight and the read marker update.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.getItemOrNull(position)?.also {
                AnnouncementManager.markAnnouncementRead(it)
                adapter.notifyDataSetChanged()
                showNotice(it.content, position, it.title)
            }
        }
    }

    fun setupAnnouncementList() {
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        // Reset to 0 to match the item shown first below.
        adapter.selectedPosition = 0
        val gameConfigInfo = AnnouncementManager.getGameConfigInfo()
        // Only the first announcement is used. Its title replaces the header only when non-empty,
        // and a null or empty sub-list leaves both the list and the WebView blank.
        gameConfigInfo?.announcement?.also {
            it.let {
                if(it.isNotEmpty()){
                   val announement = it.get(0)
                    if(!TextUtils.isEmpty(announement.title)) binding.tvTopTitle.text =
                        announement.title
                    announement.subAnnouncement?.also {
                        if(it.isNotEmpty()){
                            // toMutableList gives the adapter its own copy of the config list.
                            adapter.setList(it.toMutableList())
                            showNotice(it.get(0).content, 0,it.get(0).title)
                            AnnouncementManager.markAnnouncementRead(it.get(0))
                            // Only row 0 changed read state, so only that row is refreshed.
                            adapter.notifyItemChanged(0)
                        }
                    }
                }
            }
        }
    }

    fun showNotice(
        content: String?,
        pos: Int,
        title:String?
    ) {
        try {
            // A style block forcing 16px white text is prefixed to the HTML; with a null base URL,
            // relative links in the content have no base to resolve against.
            binding.webview.loadDataWithBaseURL(
                null,
                " <style>* {font-size:16px;line-height:20px;color:#FFFFFF;} p {color:#FFFFFF;} a {color:#FFFFFF;} \u007fpre {font-size:9pt;line-height:12pt;font-family:Courier New,Arial;border:1px solid #ddd;border-left:5px solid #6CE26C;background:#f6f6f6;padding:5px;}</style>" + content,
                "text/html", "uft-8", null
            )
            // The item id embeds the position, e.g. pos 2 gives "gameNotice_0_2", and a null title
            // is sent as an empty string. An exception from the load or the tracking is caught,
            // leaving the dialog open.
            AppEventTrack.getInstance().trackViewItem("gameNotice_0_${pos}" , "公告", hashMapOf("notice_name" to title.orEmpty()))
        } catch (e: Exception) {
        }
    }


    /**
     * 公告文案里面各自跳转数据
     */
    fun openUri(uri: Uri) {
        try {
            // NEW_TASK and CLEAR_TOP are added to the view intent. If no activity can start it,
            // startActivity throws and the catch shows the failure toast.
            val intent = Intent(Intent.ACTION_VIEW).also {
                it.data = uri
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // The failure toast is handed to BackgroundExecutor rather than shown inline.
            BackgroundExecutor.executor.execute {
                showOpenFailedToast()
            }
        }
    }

    private fun showOpenFailedToast() {
        ToastHelper.showToastMessage("页面打开失败！")
    }

    override fun onResume() {
        super.onResume()
        // The WebView's pause and resume mirror the fragment's, so its content is paused while the
        // dialog is not in the foreground.
        binding.webview.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own onPause runs.
        binding.webview.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is emptied and detached from its parent before destroy is called on it.
        binding.webview.removeAllViews()
        (binding.webview.parent as ViewGroup).removeView(binding.webview)
        binding.webview.destroy()

        super.onDestroy()
        Log.d("TAG", "xxxxx onDestroy: ")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val settings: WebSettings = binding.webview.getSettings()
        // JavaScript and zoom are enabled for the announcement HTML, and text defaults to utf-8.
        settings.setJavaScriptEnabled(true)
        settings.setSupportZoom(true)
        settings.setDefaultTextEncodingName("utf-8")

        // 移动端文字缩放优化
        if(DeviceTypeUtils.isTablet()){
            // textZoom scales rendered text: at 80, the injected 16px style shows at 12.8px on
            // non-tablets, while tablets keep 100.
            settings.textZoom = 100
        }else{
            settings.textZoom = 80
        }
    }

}
