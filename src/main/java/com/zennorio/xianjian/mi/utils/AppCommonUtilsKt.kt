/*
 * Collects app-level helpers: exiting when GameManager is not ready, opening a URL in a browser,
 * posting RxBus events for game start and exit tracking, building a coloured network-strength
 * label, setting view margins and building the privacy consent dialog. The privacy dialog's two
 * links go through openUrlInBrowser, which checks that some activity can resolve the URL before
 * starting it. The RxBus helpers post under string tags, so subscribers must use the same tags to
 * receive the events.
 */
package com.zennorio.xianjian.mi.utils

import unnamed.ResUtils
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.NeedRefreshGameRecordEvent
import com.zennorio.xianjian.mi.bean.TrackExitEvent
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.ui.dialog.PrivacyDialog
import com.hwangjr.rxbus.RxBus
import unnamed.Logger
import network.NetworkSignalManager

/**
 * Exits the whole app through AppUtils.exitApp when GameManager reports not ready, and does
 * nothing otherwise.
 */
fun ensureAppReady() {
    if (!GameManager.isReady()) {
        AppUtils.exitApp()
    }
}

fun openUrlInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // resolveActivity with MATCH_DEFAULT_ONLY checks for a handler first; when there is none, or
    // the start still throws, the only effect is an error log, with no message to the user.
    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
        try {
            context.startActivity(intent)
        } catch (exc: Exception) {
            Logger.e("have no default web")
        }
        return
    }
    Logger.e("have no default web")
}

/**
 * Records the start with the analytics tracker first, then posts a NeedRefreshGameRecordEvent
 * under the has_start_game tag.
 */
fun onGameStarted(gameId: String) {
    AnalyticsTracker.getInstance().recordGameStart(gameId)
    RxBus.get().post("has_start_game", NeedRefreshGameRecordEvent())
}

/**
 * Colours only the level's own text by strength: 3 or more uses color_10CE8A, 2 uses color_F3CF50,
 * 0 or 1 uses color_FF6565, and a negative level returns the formatted text uncoloured.
 */
fun buildNetStrengthText(strengthLevel: Int): Spannable {
    val strengthText = NetworkSignalManager.getLevelText(strengthLevel)
    val display = SpannableString(
        ResUtils.getFormattedString(R.string.net_info_strength_level, strengthText)
    )
    if (strengthLevel < 0) {
        return display
    }
    // The last occurrence is taken, so matching words earlier in the template stay uncoloured.
    val start = display.lastIndexOf(strengthText)
    val end = start + strengthText.length
    val span = when {
        strengthLevel >= 3 ->
            ForegroundColorSpan(ResUtils.getColor(R.color.color_10CE8A))
        strengthLevel > 1 ->
            ForegroundColorSpan(ResUtils.getColor(R.color.color_F3CF50))
        else ->
            ForegroundColorSpan(ResUtils.getColor(R.color.color_FF6565))
    }
    // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the colour, while text
    // inserted at its end does not.
    display.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return display
}

/**
 * Posts a TrackExitEvent under the track_exit_game tag.
 */
fun postTrackExitEvent() {
    RxBus.get().post("track_exit_game", TrackExitEvent())
}

fun setViewMargins(
    v: View,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Margins change only when the view's layout params belong to ConstraintLayout; otherwise the
    // view is left as is. Sides that are not passed are reset to 0, not kept.
    if (v.layoutParams is ConstraintLayout.LayoutParams) {
        val p = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        // requestLayout makes the new margins take effect on the next layout pass.
        v.requestLayout()
    }
}

/**
 * A true state builds the consent text with a decline button; false builds the warning text whose
 * negative button is labelled for exiting the app. The dialog is made non-cancelable and returned
 * without being shown.
 */
fun showPrivacyDialog(context: Context, state: Boolean): PrivacyDialog {
    val dialog = PrivacyDialog()
    var content = ""
    var content2 = ""
    dialog.isCancelable = false
    dialog.setTitleText(R.string.dialog_title_tip)
    if (state) {
        dialog.setTitleText(R.string.privacy_dialog_title)
        dialog.setNegativeText(R.string.dialog_no_agree)
        content = ResUtils.getString(R.string.privacy_dialog_content)
        content2 = ResUtils.getString(R.string.privacy_dialog_content_with)
    } else {
        dialog.setTitleText(R.string.privacy_dialog_warn_title)
        dialog.setNegativeText(R.string.privacy_dialog_exit_app)
        content = ResUtils.getString(R.string.privacy_dialog_warn_content)
        content2 = ResUtils.getString(R.string.privacy_dialog_content_typedef_with)
    }
    // The content is built in the initializer from the captured content and content2: intro text,
    // a clickable user agreement link, connecting text, a clickable privacy agreement link, then
    // an ideographic full stop.
    dialog.setContentInitializer {
        SpanUtils.with(dialog.getContentView()).append(content)
            .append(ResUtils.getString(R.string.user_agreement)).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInBrowser(
                        context,
                        "https://static.portal.example/game/newAct/legalRegulations/index.html#/agreement"
                    )
                }

                // Removes the default underline and applies the link colour, so the span reads as
                // coloured text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).setForegroundColor(ResUtils.getColor(R.color.color_3b82f7))
            .append(content2)
            .append(ResUtils.getString(R.string.private_agreement))
            .setForegroundColor(ResUtils.getColor(R.color.color_3b82f7))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInBrowser(
                        context,
                        "https://privacy.portal.example/game-sdk/zh_CN/"
                    )
                }

                // Styles the privacy link the same way as the user agreement link.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).append("\u3002").create()
    }
    dialog.setPositiveText(R.string.dialog_agree_with_use)
    return dialog
}

fun resetAppState() {
    AppStateManager.getInstance().reset()
}
