/*
 * Helpers for the privacy consent dialog. showPrivacyDialog builds and returns a non-cancelable
 * PrivacyDialogFragment with one of two sets of title, button and body text; it does not show the
 * dialog itself. Once the dialog reports it has been shown, its content view is filled with text
 * whose user agreement and privacy agreement parts are clickable. Each click reads the current URL
 * from CloudEnvironment and passes it to openUrlInBrowser.
 */
package com.cloud.platform

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.cloud.mobile.common.R
import unnamed.CloudEnvironment
import unnamed.Logger
import unnamed.PrivacyDialogFragment
import unnamed.ResUtils

/**
 * 用默认浏览器打开链接
 */
fun openUrlInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Asks the package manager for a default-matching activity first, so a URL that no app handles
    // is only logged and never reaches startActivity.
    val defaultBrowser = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (defaultBrowser == null) {
        Logger.error("have no default web")
        return
    }
    // startActivity can still throw, for example ActivityNotFoundException, so the call is caught
    // and logged with the same message.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Logger.error("have no default web")
    }
}

/**
 * 隐私协议弹窗
 */
fun showPrivacyDialog(
    context: Context,
    state: Boolean
): PrivacyDialogFragment {
    var introText: String
    var andText: String
    val privacyDialog = PrivacyDialogFragment()
    /**
     * 防止用户点击弹窗外的区域关闭弹窗
     */
    privacyDialog.isCancelable = false
    privacyDialog.setTitleResId(R.string.dialog_title_tip)
    // When state is true, the dialog gets the regular title, no-button text and body strings; when
    // false, it gets the warn title, an exit-app no button and the warn body text.
    if (state) {
        privacyDialog.setTitleResId(R.string.privacy_dialog_title)
        privacyDialog.setNoResId(R.string.dialog_no_agree)
        introText = ResUtils.getString(R.string.privacy_dialog_content)
        andText = ResUtils.getString(R.string.privacy_dialog_content_with)
    } else {
        privacyDialog.setTitleResId(R.string.privacy_dialog_warn_title)
        privacyDialog.setNoResId(R.string.privacy_dialog_exit_app)
        introText = ResUtils.getString(R.string.privacy_dialog_warn_content)
        andText = ResUtils.getString(R.string.privacy_dialog_content_typedef_with)
    }
    // The spans are built inside the shown listener, so the content view is filled only after the
    // dialog reports it was shown, using the two strings chosen above.
    privacyDialog.setShownListener {
        // In SpanUtils, each setClickSpan and setForegroundColor call styles the segment appended
        // just before it. The resulting order is the intro text, the clickable user agreement, the
        // joining text, the clickable privacy agreement, and a closing full stop.
        SpanUtils.with(privacyDialog.getContentView()).append(introText)
            .append(ResUtils.getString(R.string.user_agreement))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val userPolicyUrl = CloudEnvironment.instance.userPolicyUrl
                    openUrlInBrowser(context, userPolicyUrl)
                }

                // Removes the default link underline and paints the link in the same color that
                // the foreground span sets.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).setForegroundColor(ResUtils.getColor(R.color.color_3b82f7)).append(andText)
            .append(ResUtils.getString(R.string.private_agreement))
            .setForegroundColor(ResUtils.getColor(R.color.color_3b82f7)).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val privacyPolicyUrl = CloudEnvironment.instance.privacyPolicyUrl
                    openUrlInBrowser(context, privacyPolicyUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResUtils.getColor(R.color.color_3b82f7)
                }
            }).append("。").create()
    }
    // The confirm label is the same for both values of state.
    privacyDialog.setConfirmResId(R.string.dialog_agree_with_use)
    return privacyDialog
}
