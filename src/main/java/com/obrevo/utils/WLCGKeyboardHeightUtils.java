/*
 * Measures keyboard height with a zero-width, full-height PopupWindow whose soft-input mode
 * resizes it when the keyboard opens. handleOnGlobalLayout subtracts the bottom of the popup's
 * visible frame from the screen height and notifies the listener only when the value changes.
 * start shows the popup, and waits with post until the activity content has a window token. close
 * dismisses it and clears the listener and activity.
 */
package com.obrevo.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Keep;

import com.obrevo.utils.listener.KeyboardHeightListener;
import com.obrevo.utils.log.WLLog;

import unnamed.LayoutListener;
import unnamed.ShowPopupRunnable;

/**
 * 通过全屏 PopupWindow 的可见区域计算键盘高度
 */
@Keep
public class WLCGKeyboardHeightUtils extends PopupWindow {
    //activity 引用
    private Activity activity;
    //回调接口
    private KeyboardHeightListener mListener;
    //上一次键盘高度
    private int lastKeyboardHeight;
    //获取view
    public View parentView;
    public View popupView;

    @SuppressWarnings("deprecation")
    public WLCGKeyboardHeightUtils(Activity act) {
        super(act);
        activity = act;
        popupView = new LinearLayout(act);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        popupView.setLayoutParams(params);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, so the bottom of
        // its visible frame follows the top of the keyboard.
        int flags = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        setSoftInputMode(flags);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //父 view
        parentView = act.findViewById(android.R.id.content);
        // Zero width leaves nothing of the popup visible, while full height gives it a frame that
        // follows the resize.
        setWidth(0);
        // 键盘高度 = 屏幕高度 - PopupWindow 可见区域底部
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    public final void handleOnGlobalLayout() {
        if (activity == null) {
            WLLog.w("UltraImeImpl", "handleOnGlobalLayout activity is null");
            return;
        }

        Point screenResolution = WLCGScreenUtils.getScreenDefaultSize(activity);
        //真实可显示区域
        Rect activityRect = new Rect();
        popupView.getWindowVisibleDisplayFrame(activityRect);
        //计算高度
        int heightDifference = (screenResolution.y - activityRect.bottom);
        notifyKeyboardHeightChanged(heightDifference);
    }

    private void notifyKeyboardHeightChanged(int height) {
        // lastKeyboardHeight is updated even when no listener is set, so a listener registered
        // later is told only about the next change.
        if (lastKeyboardHeight != height) {
            if (mListener != null) {
                mListener.onKeyboardHeightChanged(height);
            }
        }
        lastKeyboardHeight = height;
    }

    public void close() {
        dismiss();
        mListener = null;
        activity = null;
        // After close, activity is null, so handleOnGlobalLayout returns early until the object is
        // built again.
        lastKeyboardHeight = 0;
    }

    public void registerKeyboardHeightListener(KeyboardHeightListener kbHeightListener) {
        mListener = kbHeightListener;
    }

    public void start() {
        WLLog.d("UltraImeImpl", isShowing() + "----" + parentView.getWindowToken());
        if (!isShowing()) {
            //页面View未创建完成
            ShowPopupRunnable runnable = new ShowPopupRunnable(this);
            // Without a window token the popup cannot be shown yet, so the runnable is posted to
            // run later on the content view's queue.
            if (parentView.getWindowToken() == null) {
                parentView.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

}
