/*
 * Shared top-level helpers for the app: a readiness check on AppGlobal, game navigation, an RxBus
 * exit-tracking post, margin changes, opening URLs and building dialogs. openUrlInBrowser is the
 * common end point, and the privacy dialog's two clickable links call it with the context passed
 * to createPrivacyDialog. The two game-start builders each pack a ReportGameInfo into a Bundle
 * under the same key and hand it to GameStartTipDialog.newInstance. They differ only in where the
 * module type, module id and game fields come from. The only shared state read here is AppGlobal's
 * singleton, for its ready flag and session id.
 */
package com.cloud.mobilecloud.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.GameStartTipDialog
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameAtomBean
import com.zennorio.xianjian.mi.bean.GameItemBean
import com.zennorio.xianjian.mi.bean.ReportGameInfo
import com.zennorio.xianjian.mi.bean.event.TrackExitEvent
import com.hwangjr.rxbus.RxBus
import unnamed.Logger
import unnamed.PrivacyDialogFragment
import unnamed.ResUtils

/**
 * 应用通用工具函数
 */

fun navigateToLoginIfNeeded() {
    // Does nothing once AppGlobal is marked ready; otherwise the app exits.
    if (!AppGlobal.getInstance().ready) {
        AppUtils.exitApp()
    }
}

/** 跳转到指定游戏页 */
fun navigateToGame(gameId: String) {
    // The current session id goes along as the global id, as openZennoRio passes it.
    AppNavigator.getInstance().navigateToGame(gameId, AppGlobal.getInstance().sessionId ?: "")
}

/** 通知埋点系统退出游戏 */
fun postTrackExitEvent() {
    // The event is posted under a string tag, so only subscribers registered with that exact tag
    // and a TrackExitEvent parameter receive it. The event carries no data.
    RxBus.get().post("track_exit_game", TrackExitEvent())
}

/** 动态设置 View 的 margin 值（仅支持 ConstraintLayout.LayoutParams） */
fun setViewMargins(v: View, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // Any other layout params are left untouched, so the call does nothing outside a
    // ConstraintLayout. Because every side defaults to 0, a side that is not passed is reset to
    // zero rather than kept.
    if (v.layoutParams is ConstraintLayout.LayoutParams) {
        (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        // Margins changed in place on the params take effect only after a new layout pass, which
        // this call requests.
        v.requestLayout()
    }
}

/**
 * 打开浏览器访问指定 URL
 * @param context Context
 * @param url 要访问的 URL
 */
fun openUrlInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // This first checks that some activity with the default category accepts the intent, so
    // devices with no browser only log the message.
    val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (resolveInfo == null) {
        Logger.log("have no default web")
    } else {
        // startActivity can still throw after resolution succeeds, so the exception is caught and
        // logged with the same message. The caller gets no signal in either failure case.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("have no default web")
        }
    }
}

/**
 * 创建隐私政策弹窗
 * @param context Context（用于点击事件中打开浏览器）
 * @param isFirstLaunch 是否首次启动（影响按钮文案和内容）
 * @return PrivacyDialogFragment 实例
 */
fun createPrivacyDialog(context: Context, isFirstLaunch: Boolean): PrivacyDialogFragment {
    val privacyDialog = PrivacyDialogFragment()
    // The branch below fills these vars, and the shown listener captures and reads them later.
    var privacyStr = ""
    var typedefAgreement = ""
    privacyDialog.setCancelable(false)
    privacyDialog.setTitleResId(R.string.dialog_title_tip)
    // On first launch the dialog uses the privacy title, the disagree label and the plain content
    // strings. Otherwise it uses the warn title, the exit-app label and the warn content strings.
    if (isFirstLaunch) {
        privacyDialog.setTitleResId(R.string.privacy_dialog_title)
        privacyDialog.setNoResId(R.string.dialog_no_agree)
        privacyStr = ResUtils.getString(R.string.privacy_dialog_content)
        typedefAgreement = ResUtils.getString(R.string.privacy_dialog_content_with)
    } else {
        privacyDialog.setTitleResId(R.string.privacy_dialog_warn_title)
        privacyDialog.setNoResId(R.string.privacy_dialog_exit_app)
        privacyStr = ResUtils.getString(R.string.privacy_dialog_warn_content)
        typedefAgreement = ResUtils.getString(R.string.privacy_dialog_content_typedef_with)
    }
    // 内容在弹窗视图可用时才构建
    privacyDialog.setShownListener {
        // SpanUtils applies each setter to the segment appended just before it. The click span and
        // colour after the user agreement text style only that text, and the colour and click span
        // after the private agreement text style only that one. privacyStr and typedefAgreement
        // stay plain. create() writes the built text into the content view.
        SpanUtils.with(privacyDialog.getContentView()).append(privacyStr)
            .append(ResUtils.getString(R.string.user_agreement))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInBrowser(context, "https://static.example/game/newAct/legalRegulations/index.html#/agreement")
                }

                // This drops the default link underline and paints the link in the same blue that
                // setForegroundColor applies, so the click span's own styling doesn't override
                // that colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).setForegroundColor(ResUtils.getColor(R.color.color_3b82f7)).append(typedefAgreement)
            .append(ResUtils.getString(R.string.private_agreement))
            .setForegroundColor(ResUtils.getColor(R.color.color_3b82f7))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInBrowser(context, "https://privacy.example/game-sdk/zh_CN/")
                }

                // The second link gets the same styling as the first.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).append("。").create()
    }
    // The confirm label is the same in both branches.
    privacyDialog.setConfirmResId(R.string.dialog_agree_with_use)
    return privacyDialog
}

/**
 * 从 feed 流数据创建 GameStartTipDialog
 */
fun createGameStartTipDialogFromFeed(
    fromPage: String,
    feedResBean: FeedResBean
): GameStartTipDialog {
    val moduleType = feedResBean.moduleType
    // Only module type 4 is passed through, and any other value is reported as "1". With type 4
    // the module id is sent empty. Otherwise it is the feed's id as text, so type 2 with id 35
    // gives type "1" and id "35".
    val tipModuleType = if (moduleType == 4) moduleType.toString() else "1"
    val reportGameInfo = ReportGameInfo(
        fromPage = fromPage,
        moduleType = tipModuleType,
        moduleId = if (tipModuleType == "4") "" else feedResBean.moduleId.toString(),
        gameAtomBean = GameAtomBean(
            gameName = feedResBean.gameName ?: "",
            gameId = feedResBean.gameId ?: "",
            gameIcon = feedResBean.icon ?: ""
        )
    )
    val bundle = Bundle()
    // Both builders use this key, so the dialog reads the same argument whichever source built it.
    bundle.putParcelable("tip_dialog_report_game", reportGameInfo)
    return GameStartTipDialog.newInstance(bundle)
}

/**
 * 从游戏列表数据创建 GameStartTipDialog
 */
fun createGameStartTipDialogFromItem(
    fromPage: String,
    moduleType: String,
    moduleId: String,
    gameItemBean: GameItemBean
): GameStartTipDialog {
    // Unlike the feed builder, this passes module type and module id through unchanged. It only
    // replaces a null game name, id or icon with an empty string.
    val reportGameInfo = ReportGameInfo(
        fromPage = fromPage,
        moduleType = moduleType,
        moduleId = moduleId,
        gameAtomBean = GameAtomBean(
            gameName = gameItemBean.gameName ?: "",
            gameId = gameItemBean.gameId ?: "",
            gameIcon = gameItemBean.icon ?: ""
        )
    )
    val bundle = Bundle()
    bundle.putParcelable("tip_dialog_report_game", reportGameInfo)
    return GameStartTipDialog.newInstance(bundle)
}
