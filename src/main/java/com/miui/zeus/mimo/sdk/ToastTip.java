/*
 * Shows a one-line text tip as a white rounded popup at a given position, and reports show and
 * dismiss to a TipCallback. Each show replaces any popup still open, and dismiss closes the popup
 * and calls the stored callback once.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;

/**
 * a toast-like tip shown in a popup window
 */
public class ToastTip implements TipDisplay {

    private PopupWindow2 popup;
    private TipCallback callback;

    public ToastTip() {
    }

    @Override
    public void show(Context context, String tip, int position, TipCallback callback) {
        int padding = AndroidUtils.dipToPx(context, 13.1f);
        TextView textView = new TextView(context);
        textView.setText(tip);
        // Text is limited to one line and cut with an ellipsis at the end when it is wider than
        // the popup.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.1f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#E6000000"));
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AndroidUtils.dipToPx(context, 10.9f));
        background.setColor(0xffffffff);
        textView.setBackground(background);

        // Width is the measured text plus padding on both sides; if measuring throws, the width
        // falls back to 0.
        float contentWidth;
        try {
            contentWidth = textView.getPaint()
                    .measureText(tip) + 2 * padding;
        } catch (Exception e) {
            contentWidth = 0f;
        }

        // If getScreenWidth gives 1080 and dipToPx(36f) gives 108, the width is capped at 1080 −
        // 216 = 864.
        float maxContentWidth = AndroidUtils.getScreenWidth(context) - AndroidUtils.dipToPx(context, 36f) * 2;

        if (contentWidth > maxContentWidth) {
            contentWidth = maxContentWidth;
        }

        // An earlier popup is closed without calling the old callback, which is simply replaced
        // below.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        popup = new PopupWindow2.PopupBuilder()
                .setContentView(textView)
                .setPosition(position)
                .setSize((int) contentWidth, AndroidUtils.dipToPx(context, 43.6f))
                .build();
        popup.show();
        // The callback is kept so that dismiss can report to it.
        this.callback = callback;
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        // The callback is cleared after onDismiss, so calling dismiss again does not report twice.
        if (callback != null) {
            callback.onDismiss();
            callback = null;
        }
    }
}
