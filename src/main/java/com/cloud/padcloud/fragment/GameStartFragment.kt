/*
 * Shows launch details for one game and lets the user start it. The game data comes as a
 * ReportGameInfo in the arguments. onViewCreated reads it, fills the title and icon, asks the view
 * model for compliance info, builds the tracking map and wires the clicks. When a compliance
 * response is observed, the private initView fills the developer, version, age and record number
 * rows. It also keeps the info for the permission, privacy and description buttons. Every click is
 * tracked with the same map, and starting the game goes through pre-login before the game opens
 * and the host activity finishes.
 */
package com.cloud.padcloud.fragment

import com.welbenia.common.utils.singleClick
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobilecloud.databinding.DialogGameStartTipBinding
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.openGame
import com.cloud.padcloud.dialog.ProductionDetailDialog
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameStartTipViewModel
import com.zennorio.xianjian.mi.bean.GameAtomBean
import com.zennorio.xianjian.mi.bean.GameComplianceInfo
import com.zennorio.xianjian.mi.bean.GameIntroductionInfo
import com.zennorio.xianjian.mi.bean.ReportGameInfo
import com.welbenia.common.mvi.base.BaseFragment
import unnamed.CloudEnvironment
import unnamed.ImageLoader
import unnamed.ResUtils

class GameStartFragment : BaseFragment<DialogGameStartTipBinding>() {

    companion object

    private var reportGameInfo: ReportGameInfo? = null
    private val viewModel by viewModels<GameStartTipViewModel>()
    private var gameComplianceInfo: GameComplianceInfo? = null
    private var gameAtomBean: GameAtomBean? = null
    private var gameName = ""

    /**
     * Set in onViewCreated before any listener is bound, so trackClickEvent can read it. It is
     * empty when the arguments carry no report info.
     */
    private lateinit var reportMap: HashMap<String, String>

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


    private fun bindListener() {
        // Each response goes to the private initView overload, not the framework override.
        viewModel.gameComplianceInfo.observe(this) { initView(it) }
        mBinding.dialogExit.singleClick {
            trackClickEvent("button_close")
            activity?.finish()
        }
        mBinding.gameinfoPermission.singleClick {
            trackClickEvent("app_permission")
            // Nothing happens until compliance info with a permission list has arrived.
            gameComplianceInfo?.permissions?.let { permissions ->
                AppNavigator.getInstance().navigateTarget(
                    "/app/permissionListActivity",
                    Bundle().apply {
                        putStringArrayList(
                            "extra_permission_key",
                            permissions as ArrayList<String>
                        )
                        putString("extra_game_name_key", this@GameStartFragment.gameName)
                    })
            }
        }
        mBinding.gameinfoPrivacyPolicy.singleClick {
            trackClickEvent("app_privacy")
            gameComplianceInfo?.privacyUrl?.let { url ->
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            }
        }
        mBinding.gameinfoDesc.singleClick {
            trackClickEvent("app_introduction")
            // The bean comes from the arguments and the compliance info from the request, so a
            // click before the response arrives is ignored.
            val gameComplianceInfo = gameComplianceInfo ?: return@singleClick
            val gameAtomBean = gameAtomBean ?: return@singleClick
            ProductionDetailDialog.newInstance(Bundle().apply {
                putParcelable(
                    "game_desc_key", GameIntroductionInfo(
                        gameAtomBean,
                        gameComplianceInfo.versionName,
                        gameComplianceInfo.introduction,
                        gameComplianceInfo.changeLog
                    )
                )
            }).showWithDefaultTag(childFragmentManager)
        }
        mBinding.gameinfoAgeTip.singleClick {
            trackClickEvent("appropriate_age")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(CloudEnvironment.ageAppropriateUrl)
                )
            )
        }
        mBinding.gameinfoRecordNumber.singleClick {
            trackClickEvent("record_no")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://beian.miit.gov.cn")
                )
            )
        }
        mBinding.startGame.singleClick {
            trackClickEvent("button_start")
            // Without report info the button does nothing. Otherwise the game opens with its id
            // and source page only once pre-login calls back, and the host activity is then
            // closed.
            reportGameInfo?.let {
                gamePreLogin(activity) {
                    openGame(it.gameAtomBean.gameId, it.fromPage, false)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Holds the game id, module type and module id for event tracking; with no report info the map
     * is empty.
     */
    private fun buildReportMap(): HashMap<String, String> {
        return reportGameInfo?.let {
            hashMapOf("pos_name" to it.gameAtomBean.gameId, "module_type" to it.moduleType, "module_id" to it.moduleId)
        } ?: hashMapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the tracking map and the view event both depend on the report
        // info it reads.
        readArguments()
        reportMap = buildReportMap()
        reportGameInfo?.let {
            AppEventTrack.getInstance().trackViewError(it.fromPage, "game_launch", false, extra = reportMap)
        }
        bindListener()
    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    /**
     * Underlines the whole string, from index 0 to its length.
     */
    private fun underlineText(str: String) = SpannableString(str).apply {
        setSpan(UnderlineSpan(), 0, str.length, 0)
    }

    private fun readArguments() {
        reportGameInfo = arguments?.getParcelable("tip_dialog_report_game")
        reportGameInfo?.let {
            gameAtomBean = it.gameAtomBean
            mBinding.dialogTitle.text = it.gameAtomBean.gameName
            gameName = it.gameAtomBean.gameName
            ImageLoader.loadImage(it.gameAtomBean.gameIcon, R.drawable.default_icon, mBinding.imageView)
            // Its result reaches the screen through the observer set up in bindListener.
            viewModel.requestGameCompliance(it.gameAtomBean.gameId)
        }
    }

    private fun initView(responseResult: ApiResponse<GameComplianceInfo>?) {
        // A null response, a failed one or one without data leaves the rows unchanged.
        responseResult ?: return
        if (responseResult.isSucceed()) {
            responseResult.data?.let { complianceInfo ->
                gameComplianceInfo = complianceInfo
                mBinding.gameinfoDeveloper.text = complianceInfo.publisherName
                mBinding.gameinfoVersion.text = complianceInfo.versionName
                val ageTip = complianceInfo.age

                // Only ages above 8 are shown: age 12 gives the number followed by a fixed suffix,
                // underlined. A null age, or 8 and below, hides the age row and its divider.
                if ( ageTip!= null && ageTip.toInt() > 8) {
                    val tipStr = "${ageTip.toInt()}岁以上"
                    mBinding.gameinfoAgeTip.text = underlineText(tipStr)
                } else {
                    mBinding.gameinfoAgeTip.visibility=View.GONE
                    mBinding.divideLine.visibility=View.GONE
                }

                val recordNumber = complianceInfo.registrationNumber
                // A missing or empty number shows a placeholder string and turns off clicks on the
                // row; otherwise the number is shown underlined.
                if (recordNumber.isNullOrEmpty()) {
                    mBinding.gameinfoRecordNumber.text = ResUtils.getString(R.string.gameinfo_no_record_number)
                    mBinding.gameinfoRecordNumber.isClickable = false
                } else {
                    mBinding.gameinfoRecordNumber.text = underlineText(complianceInfo.registrationNumber ?: "")
                }
            }
        }
    }

    /**
     * Sends the source page, item name and shared tracking map; nothing is sent without report
     * info.
     */
    private fun trackClickEvent(item_pos: String) {
        reportGameInfo?.let {
            AppEventTrack.getInstance().trackClickError(it.fromPage, item_pos, false, extra = reportMap)
        }
    }
}
