/*
 * Shows a non-cancelable dialog before a game launches. The game details come from a
 * ReportGameInfo in the fragment arguments, which sets the title and icon and triggers a
 * compliance request on the view model. When that request succeeds, initView fills the developer,
 * version, age and registration rows and keeps the data in complianceInfo. The row click handlers
 * read that data to open the permission list, the detail screen or a browser, and each click is
 * tracked with the shared reportMap. The start button runs pre-login, then opens the game and
 * dismisses the dialog.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.DialogGameStartTipBinding
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.openGame
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.GameAtomBean
import com.zennorio.xianjian.mi.bean.GameComplianceInfo
import com.zennorio.xianjian.mi.bean.GameIntroductionInfo
import com.zennorio.xianjian.mi.bean.ReportGameInfo
import unnamed.BaseFoldDialogFragment
import unnamed.CloudEnvironment
import unnamed.ImageLoader
import unnamed.ResUtils
import unnamed.ToastHelper

class GameStartTipDialog : BaseFoldDialogFragment() {

    /**
     * Assigned in onCreateView, and every view setup step reads it.
     */
    private lateinit var mDataBinding: DialogGameStartTipBinding

    private val viewModel by viewModels<GameStartTipViewModel>()

    /**
     * Read from arguments in initData. If it is null, no event is tracked, no compliance request
     * is made and the start button does nothing.
     */
    private var reportInfo: ReportGameInfo? = null

    /**
     * Set only from a successful compliance response in initView. Until then the permission,
     * privacy and introduction clicks do nothing.
     */
    private var complianceInfo: GameComplianceInfo? = null

    private var gameAtomBean: GameAtomBean? = null

    /**
     * Defaults to empty, so the permission screen always gets a non-null name.
     */
    private var gameName = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the fold-screen layout to the root on a configuration change, the same call
        // that onViewCreated makes.
        commonCompatFoldScreen(mDataBinding.llRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialogStyle()
        setDialogType(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogGameStartTipBinding.inflate(inflater)
        configureWindow(true, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With neither an outside tap nor the default cancel allowed, the dialog closes only
        // through the exit button, the back key handler or a successful start.
        setOutsideCancelable(false)
        setCancelable(false)
        commonCompatFoldScreen(mDataBinding.llRoot)
        // initData must run before getReportMap because the map reads reportInfo. reportMap must
        // be set before bindListener, since the click tracking reads this lateinit field.
        initData()
        reportMap = getReportMap()
        // Sends the view event with the report map once per view creation, and only when report
        // info exists.
        reportInfo?.run {
            @Suppress("UNCHECKED_CAST")
            AppEventTrack.getInstance().trackViewError(
                fromPage,
                "game_launch",
                false,
                extra = reportMap as Map<String, String>
            )
        }
        bindListener()
    }

    private fun initData() {
        // Callers must put the ReportGameInfo under this key in the bundle they pass to
        // newInstance.
        reportInfo = arguments?.getParcelable("tip_dialog_report_game")
        reportInfo?.run {
            this@GameStartTipDialog.gameAtomBean = gameAtomBean
            mDataBinding.dialogTitle.text = gameAtomBean.gameName
            this@GameStartTipDialog.gameName = gameAtomBean.gameName ?: ""
            ImageLoader.loadImage(
                gameAtomBean.gameIcon,
                R.drawable.default_icon,
                mDataBinding.imageView
            )
            // The result comes back through gameComplianceInfo, which bindListener observes.
            viewModel.requestGameCompliance(gameAtomBean.gameId)
        }
    }

    private fun bindListener() {
        // Observed with the fragment as owner, and every emission refills the info rows.
        viewModel.gameComplianceInfo.observe(this) { result ->
            initView(result)
        }
        // 取消
        mDataBinding.tvExit.singleClick {
            trackItemClick("button_close")
            dismissAllowingStateLoss()
        }

        // 返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this@GameStartTipDialog.dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }

        // app权限
        mDataBinding.gameinfoPermission.singleClick {
            trackItemClick("app_permission")
            // Opens the permission list, with the game name, only after compliance data holding
            // permissions has loaded.
            complianceInfo?.permissions?.run {
                AppNavigator.getInstance().navigateTarget("/app/permissionListActivity",
                    Bundle().apply {
                        putStringArrayList("extra_permission_key", this@run as ArrayList<String>)
                        putString("extra_game_name_key", gameName)
                    }
                )
            }
        }

        // app隐私政策
        mDataBinding.gameinfoPrivacyPolicy.singleClick {
            trackItemClick("app_privacy")
            // startActivity throws when no app can handle the VIEW intent. The catch turns that
            // into a toast with an error code plus an error report.
            try {
                complianceInfo?.privacyUrl?.run {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
                }
            } catch (e: Exception) {
                showErrorTip(154)
            }
        }

        // app介绍
        mDataBinding.gameinfoDesc.singleClick {
            trackItemClick("app_introduction")
            // Needs both the compliance data and the game bean, and bundles the version,
            // introduction and change log with the bean for the detail screen.
            complianceInfo?.let { info ->
                gameAtomBean?.let { bean ->
                    AppNavigator.getInstance()
                        .navigateTarget(
                            "/app/gameDetailActivity",
                            Bundle().apply {
                                putParcelable(
                                    "game_desc_key", GameIntroductionInfo(
                                        bean, info.versionName, info.introduction, info.changeLog
                                    )
                                )
                            }
                        )
                }
            }
        }

        // 适龄提醒
        mDataBinding.gameinfoAgeTip.singleClick {
            trackItemClick("appropriate_age")
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(CloudEnvironment.ageAppropriateUrl)
                    )
                )
            } catch (e: Exception) {
                showErrorTip(154)
            }
        }

        // 备案号
        mDataBinding.gameinfoRecordNumber.singleClick {
            trackItemClick("record_no")
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RECORD_NUMBER_URL)
                    )
                )
            } catch (e: Exception) {
                showErrorTip(156)
            }
        }

        // 开始游戏
        mDataBinding.startGame.singleClick {
            trackItemClick("button_start")
            reportInfo?.run {
                // openGame and the dismissal both run inside the pre-login callback, so the dialog
                // stays open until that callback runs.
                gamePreLogin(activity) {
                    openGame(
                        gameAtomBean.gameId,
                        fromPage,
                        false,
                    )
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initView(responseResult: ApiResponse<GameComplianceInfo>?) {
        // Null, failed or data-less responses are ignored, which leaves the rows as inflated and
        // complianceInfo unchanged.
        responseResult?.takeIf { r -> r.isSucceed() }?.data?.let { data ->
            this@GameStartTipDialog.complianceInfo = data
            with(mDataBinding) {
                gameinfoDeveloper.text = data.publisherName
                // 版本信息 -- 为空隐藏
                if (data.versionName.isNullOrEmpty()) {
                    gameinfoVersion.visibility = View.GONE
                    divideLine2.visibility = View.GONE
                } else {
                    gameinfoVersion.text = data.versionName
                }
                // 适龄
                if (data.age != null) {
                    // An age of 12 shows the underlined age label, while an age of 8 or lower
                    // hides the age row and its divider, the same as a null age does.
                    data.age!!.let { age ->
                        // 8岁以上显示
                        if (age > 8) gameinfoAgeTip.text = "${age}岁以上".underlineText()
                        else {
                            gameinfoAgeTip.visibility = View.GONE
                            divideLine.visibility = View.GONE
                        }
                    }
                } else {
                    gameinfoAgeTip.visibility = View.GONE
                    divideLine.visibility = View.GONE
                }
                // 备案号
                if (data.registrationNumber.isNullOrEmpty()) {
                    // Without a registration number, the row shows fallback text and is marked not
                    // clickable.
                    gameinfoRecordNumber.text = ResUtils.getString(R.string.gameinfo_no_record_number)
                    gameinfoRecordNumber.isClickable = false
                } else {
                    gameinfoRecordNumber.text = (data.registrationNumber ?: "").underlineText()
                }
            }
        }
    }

    private fun showErrorTip(errorCode: Int) {
        // Shows the formatted error code to the user, then reports it under TRACK_INFO_START_TIP.
        ToastHelper.showToastMessage(ResUtils.getFormattedString(R.string.err_tip, errorCode))
        AppProcessTrack.reportApiError(
            TRACK_INFO_START_TIP, errorCode.toString(), "1"
        )
    }

    /**
     * Built once in onViewCreated with pos_name, module_type and module_id. It stays empty when
     * reportInfo is null, and its values may be null.
     */
    private lateinit var reportMap: HashMap<String, String?>

    /**
     * itemPos names the control that was clicked, and every click reuses the same reportMap as
     * extra data.
     */
    private fun trackItemClick(itemPos: String) {
        reportInfo?.run {
            @Suppress("UNCHECKED_CAST")
            AppEventTrack.getInstance().trackClickError(
                fromPage,
                itemPos,
                false,
                extra = reportMap as Map<String, String>
            )
        }
    }

    private fun getReportMap(): HashMap<String, String?> {
        // The module fields are put in as-is, so an entry can hold a null value.
        return hashMapOf<String, String?>().apply {
            reportInfo?.run {
                put("pos_name", gameAtomBean.gameId)
                put("module_type", moduleType)
                put("module_id", moduleId)
            }
        }
    }

    /**
     * Underlines the whole string, from index 0 to its length, with span flags 0.
     */
    private fun String.underlineText(): SpannableString {
        return SpannableString(this).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    companion object {
        /**
         * The bundle should carry the ReportGameInfo under "tip_dialog_report_game"; otherwise the
         * dialog shows no game data.
         */
        fun newInstance(bundle: Bundle): GameStartTipDialog {
            return GameStartTipDialog().apply {
                arguments = bundle
            }
        }

        /**
         * Tag used when showErrorTip reports an API error.
         */
        const val TRACK_INFO_START_TIP = "start_tip"
        private const val RECORD_NUMBER_URL = "https://beian.miit.gov.cn"
    }
}
