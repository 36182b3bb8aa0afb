/*
 * Shows a pre-launch dialog for one cloud game, then opens it. The arguments carry a
 * ReportGameInfo that fills the title and icon and starts a compliance request through
 * GameStartTipViewModel. When the view model's gameComplianceInfo delivers a successful response,
 * initView fills the publisher, version, age and registration rows and stores the data in
 * complianceInfo. The permission, privacy and introduction click handlers read that stored data
 * later. Pressing start runs gamePreLogin, and only its callback opens the game and closes the
 * dialog.
 */
package com.cloud.padcloud.dialog

import com.welbenia.common.utils.singleClick
import android.content.Intent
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
import com.cloud.mobile.databinding.PadDialogGameStartTipBinding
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
    companion object {
        /**
         * Creates the dialog with the bundle as its arguments; without a ReportGameInfo under
         * "tip_dialog_report_game" the dialog shows no game data and start does nothing.
         */
        fun newInstance(bundle: Bundle): GameStartTipDialog {
            val fg = GameStartTipDialog()
            fg.arguments = bundle
            return fg
        }
    }

    /**
     * Assigned in onCreateView; every method that touches the binding depends on the view having
     * been inflated first.
     */
    private lateinit var mDataBinding: PadDialogGameStartTipBinding

    private val viewModel by viewModels<GameStartTipViewModel>()
    private var reportGameInfo: ReportGameInfo? = null

    /**
     * Assigned once in onViewCreated after bindArguments; trackItemClick reads it, and click
     * listeners are attached only after the assignment.
     */
    private lateinit var reportMap: HashMap<String, String>
    private var gameName = ""
    /**
     * Null until a successful compliance response arrives; handlers that need it return early or
     * do nothing while it is null.
     */
    private var complianceInfo: GameComplianceInfo? = null
    private var gameAtomBean: GameAtomBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle(1)
        setBackPressEnabled(true)
    }

    /**
     * Covers the whole string with one UnderlineSpan from index 0 to its length, so "12" gets an
     * underline under both characters.
     */
    private fun underlineText(str: String): SpannableString {
        val ds = SpannableString(str)
        ds.setSpan(UnderlineSpan(), 0, str.length, 0)
        return ds
    }

    private fun bindArguments() {
        // A missing bundle or key leaves data null, which skips the title, icon and compliance
        // request and leaves complianceInfo null for good.
        val data: ReportGameInfo? = getArguments()?.getParcelable("tip_dialog_report_game")
        reportGameInfo = data
        if (null != data) {
            gameAtomBean = data.gameAtomBean
            mDataBinding.dialogTitle.setText(data.gameAtomBean.gameName)
            gameName = data.gameAtomBean.gameName
            ImageLoader.loadImage(
                data.gameAtomBean.gameIcon,
                R.drawable.default_icon,
                mDataBinding.imageView
            )
            // The response is handled by the observer registered in bindListeners, which passes it
            // to initView.
            viewModel.requestGameCompliance(data.gameAtomBean.gameId)
        }
    }

    private fun initView(responseResult: ApiResponse<GameComplianceInfo>?) {
        // Null or failed responses leave every row at its layout default; a successful response
        // with null data returns on the next line the same way.
        if (responseResult == null) return
        if (responseResult.isSucceed()) {
            val data: GameComplianceInfo = responseResult.data ?: return
            complianceInfo = data
            mDataBinding.gameinfoDeveloper.setText(data.publisherName)

            // A null or empty version hides both the version text and its divider, so no stray
            // separator remains.
            if (data.versionName.isNullOrEmpty()) {
                mDataBinding.gameinfoVersion.setVisibility(View.GONE)
                mDataBinding.divideLine2.setVisibility(View.GONE)
            } else {
                mDataBinding.gameinfoVersion.setText(data.versionName)
            }

            val age: Int? = data.age
            // Only ages above 8 get a row; for example, age 12 shows "12" plus the suffix,
            // underlined. Null, or 8 and below, hides the row and its divider.
            if (age != null && age > 8) {
                val ageText = "${age}岁以上"
                mDataBinding.gameinfoAgeTip.setText(underlineText(ageText))
            } else {
                mDataBinding.gameinfoAgeTip.setVisibility(View.GONE)
                mDataBinding.divideLine.setVisibility(View.GONE)
            }

            // Without a registration number a fixed resource string is shown and the row is made
            // non-clickable; otherwise the number is shown underlined.
            if (data.registrationNumber.isNullOrEmpty()) {
                mDataBinding.gameinfoRecordNumber.setText(ResUtils.getString(R.string.gameinfo_no_record_number))
                mDataBinding.gameinfoRecordNumber.setClickable(false)
            } else {
                mDataBinding.gameinfoRecordNumber.setText(underlineText(data.registrationNumber ?: ""))
            }
        }
    }

    /**
     * Sends a click event only when reportGameInfo exists, using its fromPage and the shared
     * reportMap as extra data.
     */
    private fun trackItemClick(itemPos: String) {
        reportGameInfo?.let {
            AppEventTrack.getInstance().trackClickError(
                it.fromPage, itemPos, false, extra = reportMap
            )
        }
    }

    /**
     * Shows a toast formatted with the code, and reports the same code as text to process tracking
     * under "start_tip_pad".
     */
    private fun showError(errorCode: Int) {
        ToastHelper.showToastMessage(ResUtils.getFormattedString(R.string.err_tip, errorCode))
        AppProcessTrack.reportApiError("start_tip_pad", errorCode.toString(), "1")
    }

    private fun bindListeners() {
        viewModel.gameComplianceInfo.observe(this@GameStartTipDialog) { responseResult ->
            initView(responseResult)
        }

        mDataBinding.tvExit.singleClick {
            trackItemClick("button_close")
            dismissAllowingStateLoss()
        }
        // Consumes the back key and dismisses the dialog; other keys return false so default
        // handling continues.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        mDataBinding.gameinfoPermission.singleClick {
            trackItemClick("app_permission")
            // Does nothing until compliance data with a permission list has loaded; the list is
            // then cast to an ArrayList to fit putStringArrayList.
            if (complianceInfo == null || complianceInfo!!.permissions == null) {
                return@singleClick
            }
            val bundle = Bundle()
            bundle.putStringArrayList(
                "extra_permission_key",
                complianceInfo!!.permissions as java.util.ArrayList<String?>?
            )
            bundle.putString("extra_game_name_key", gameName)
            AppNavigator.instance.navigateTarget("/app/permissionListActivity", bundle)
        }
        mDataBinding.gameinfoPrivacyPolicy.singleClick {
            trackItemClick("app_privacy")
            // An exception from parsing the URL or starting the view intent is reported through
            // showError rather than escaping the click handler.
            try {
                if (complianceInfo != null && complianceInfo!!.privacyUrl != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(complianceInfo!!.privacyUrl)))
                }
            } catch (e: java.lang.Exception) {
                showError(154)
            }
        }
        mDataBinding.gameinfoDesc.singleClick {
            trackItemClick("app_introduction")
            // Needs both the loaded compliance data and the game bean from the arguments to build
            // the introduction shown in a child dialog.
            if (complianceInfo == null || null == gameAtomBean) {
                return@singleClick
            }
            val bundle = Bundle()
            val intro = GameIntroductionInfo(
                gameAtomBean!!, complianceInfo!!.versionName, complianceInfo!!.introduction,
                complianceInfo!!.changeLog
            )
            bundle.putParcelable("game_desc_key", intro)
            ProductionDetailDialog.newInstance(bundle).showWithDefaultTag(getChildFragmentManager())
        }

        mDataBinding.gameinfoAgeTip.singleClick {
            trackItemClick("appropriate_age")
            try {
                // The age page address comes from CloudEnvironment, not from the compliance
                // response.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CloudEnvironment.ageAppropriateUrl)))
            } catch (e: java.lang.Exception) {
                showError(154)
            }
        }
        mDataBinding.gameinfoRecordNumber.singleClick {
            trackItemClick("record_no")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
            } catch (e: java.lang.Exception) {
                // This row reports a different error code than the privacy and age rows.
                showError(156)
            }
        }
        mDataBinding.startGame.singleClick {
            trackItemClick("button_start")
            // Without game info start does nothing; otherwise the game opens with the original
            // source page once pre-login completes.
            reportGameInfo?.let { reportInfo ->
                gamePreLogin(activity) {
                    openGame(reportInfo.gameAtomBean.gameId, reportInfo.fromPage, false)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Holds game id, module type and module id for tracking; with no reportGameInfo the map is
     * empty but still non-null.
     */
    private fun buildReportMap(): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap<String, String>()
        reportGameInfo?.let {
            map["pos_name"] = it.gameAtomBean.gameId
            map["module_type"] = it.moduleType
            map["module_id"] = it.moduleId
        }
        return map
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = PadDialogGameStartTipBinding.inflate(inflater)
        setTitleBarVisible(false, false)
        return mDataBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelation off, default back handling and outside touches do not close the dialog;
        // the key listener in bindListeners handles back instead.
        setBackPressEnabled(false)
        setCancelable(false)
        // Order matters: reportMap needs reportGameInfo from bindArguments, and the listeners and
        // view event read reportMap.
        bindArguments()
        reportMap = buildReportMap()
        reportGameInfo?.let {
            AppEventTrack.getInstance().trackViewError(
                it.fromPage, "game_launch", false, extra = reportMap
            )
        }
        bindListeners()
    }
}
