/*
 * Tracks the soft keyboard's show and hide animation to measure its final height and report it to
 * the cloud IME controller held by the listener. As a window insets listener, it captures and
 * consumes the view's insets. As an animation callback, onPrepare marks an IME animation as
 * started, onProgress samples the IME bottom inset with throttling, and onEnd turns the last
 * sample into a screen height ratio, or treats the keyboard as floating or closed. onEnd then
 * replays the saved insets. The flag bits and timing fields link the callbacks of one animation,
 * so onProgress and onEnd act only after onPrepare has run.
 */
package com.obrevo.utils;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obrevo.utils.log.WLLog;

import java.util.List;

import com.obrevo.utils.listener.ImeKeyboardListener;
import unnamed.ImeInsetsListener;
import unnamed.LogUtil2;
import unnamed.UltraImeController;

/**
 * 处理输入法键盘弹出收起时回调API
 * 由外部提供实现：ImeInsetsListener
 * 辅助根据屏幕高度计算键盘高度：WLCGScreenUtils
 * 通过监听IME的insets动画来获取最终键盘高度
 * 回调顺序：onPrepare->onProgress->onEnd
 */
@Keep
public class DeferringInsetsCallbackForIME extends WindowInsetsAnimationCompat.Callback
        implements OnApplyWindowInsetsListener {
    /**
     * Both view and lastWindowInsets come from the latest onApplyWindowInsets call and stay null
     * until it first runs; onEnd replays them.
     */
    private View view;
    private WindowInsetsCompat lastWindowInsets;
    /**
     * A bit set: FLAT_DEFERRED_INSETS is on while an IME animation runs, and FLAT_START_HEIGHT
     * once its first height is recorded; onEnd clears both.
     */
    private int flag;
    /**
     * Time of the last height sample in onProgress; onPrepare resets it to 0 so the first frame is
     * always sampled.
     */
    private long lastCallbackTime = 0;
    /**
     * Set in onPrepare and again in onEnd; it is used to estimate the duration when the animation
     * reports none.
     */
    private long startTime = 0;
    /**
     * The last sampled IME bottom inset; onPrepare sets it to 0, so it stays 0 if no progress
     * frame arrives.
     */
    private int calculateKeyboardHeight = 0;

    private static final int FLAT_DEFERRED_INSETS = 1 /* << 0 */;
    private static final int FLAT_START_HEIGHT = 1 << 1;
    /**
     * The listener must be an ImeInsetsListener, because every callback casts to it to reach its
     * controller. Any other implementation throws ClassCastException.
     */
    private final ImeKeyboardListener mImeKeyboardListener;


    public DeferringInsetsCallbackForIME(ImeKeyboardListener listener) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views receive the animation callbacks as
        // well.
        this(DISPATCH_MODE_CONTINUE_ON_SUBTREE, listener);
    }

    public DeferringInsetsCallbackForIME(int dispatchMode, ImeKeyboardListener listener) {
        super(dispatchMode);
        this.flag = 0;
        mImeKeyboardListener = listener;
    }



    @NonNull
    private static Insets getInsets(@NonNull WindowInsetsCompat windowInsets) {
        Insets typesInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        Insets otherInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The system-bar-subtracted value, clamped at zero, is only logged; callers get the raw
        // IME insets, and their bottom is taken as the keyboard height.
        Insets subtract = Insets.subtract(typesInset, otherInset);
        Insets diff = Insets.max(subtract, Insets.NONE);
        WLLog.d("WindowInsetsCompat", "---->typesInset:" +
                typesInset.toString() + "\n"+
                "otherInset:" + otherInset + "\n"+
                "subtract:" + subtract + "\n"+
                "diff:" + diff );
        return typesInset;
    }

    private boolean hasDeferredInsets() {
        return (flag & FLAT_DEFERRED_INSETS) != 0;
    }
    private boolean hasStartHeight() {
        return (flag & FLAT_START_HEIGHT) != 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        view = v;
        lastWindowInsets = insets;
        // Returning CONSUMED keeps the insets from reaching the view's children now; onEnd
        // dispatches the saved insets once the IME animation ends.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * 键盘方式动画结束
     */
    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        // Non-IME animations, or an end with no matching onPrepare, do nothing here.
        if (hasDeferredInsets() && (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            // Clearing both bits lets the next animation record a fresh start height.
            flag &= ~(FLAT_DEFERRED_INSETS | FLAT_START_HEIGHT);
            long imeAnimationDuration = animation.getDurationMillis();
            if (imeAnimationDuration <= 0) {
                WLLog.d("WindowInsetsCompat", "animation.getDurationMillis() is "
                        +"less than 0");
                // Example: onPrepare at 1000 and an end at 1280 with a reported duration of 0 give
                // 280 ms.
                imeAnimationDuration = System.currentTimeMillis() - startTime;
            }
            startTime = System.currentTimeMillis();
            UltraImeController controller = ((ImeInsetsListener) mImeKeyboardListener).controller;
            // Without an activity nothing is notified, but the stored insets are still replayed
            // below.
            if (controller.activity != null) {
                // Cancels the same pending handler message that onPrepare cancels, then stores the
                // end time, duration and measured height on the controller.
                controller.mainHandler.removeMessages(546);
                controller.insertTimeEnd = System.currentTimeMillis();
                controller.imeInsertAniDuration = imeAnimationDuration;
                controller.insertHeightEnd = calculateKeyboardHeight;
                controller.lastInsetsCallbackImeHeight = calculateKeyboardHeight;
                boolean useLastHeight = false;
                controller.imeInsetsPending = false;
                WLLog.d(UltraImeController.LOG_TAG, "InsetsCallbackForIME-->onKeyBoardAnimEnd:" + controller.lastInsetsCallbackImeHeight + " "
                        + controller.lastKeyboardUtilsImeHeight + " " + imeAnimationDuration);
                //本次未得到键盘高度时使用上一次的高度
                if (controller.lastInsetsCallbackImeHeight <= 0) {
                    controller.lastInsetsCallbackImeHeight = controller.lastKeyboardUtilsImeHeight;
                    useLastHeight = true;
                }
                // A height measured in this animation only needs to be positive. A fallback height
                // counts only if it exceeds twice the status bar height: with a status bar of 60
                // it must exceed 120.
                if (controller.lastInsetsCallbackImeHeight > 0
                        && (!useLastHeight || controller.lastInsetsCallbackImeHeight > controller.statusBarHeight << 1)) {
                    int screenHeight = WLCGScreenUtils.getScreenHeight(controller.activity);
                    // Example: 840 px on a 2400 px screen gives a ratio of 0.35.
                    UltraImeController.applyCloudImeHeightRatio(controller, controller.lastInsetsCallbackImeHeight * 1.0f / screenHeight);
                } else {
                    WLLog.d(UltraImeController.LOG_TAG, "InsetsCallbackForIME-->onKeyBoardAnimEnd: \ndurationMillis:" + imeAnimationDuration
                            + " \ncloudImeOpenTimeMills:" + controller.imeOpenTime
                            + " \nimeInsertStartTime:" + controller.insertTimeStart
                            + " \nimeInsertEndTime:" + controller.insertTimeEnd);
                    // Both intervals count back from the end time: one to controller.imeOpenTime,
                    // the other to the start time set in onPrepare.
                    long endOpenInterval = controller.insertTimeEnd - controller.imeOpenTime;
                    long endStartInterval = controller.insertTimeEnd - controller.insertTimeStart;
                    // Example: a duration of 250 and the 200 ms short interval give
                    // animationInterval 450. An end within 650 ms of imeOpenTime then counts as a
                    // floating keyboard.
                    long animationInterval = imeAnimationDuration + controller.shortAnimDuration;
                    WLLog.debug_d(UltraImeController.LOG_TAG, "endOpenInterval:" + endOpenInterval
                            + "\nendStartInterval:" + endStartInterval + "\nanimationInterval:" + animationInterval);
                    //动画间隔很短时按悬浮输入法处理
                    if (endOpenInterval <= controller.shortAnimDuration + animationInterval) {
                        WLLog.d(UltraImeController.LOG_TAG, "InsetsCallbackForIME-->0 mabye is float ime open(end-open)!!!");
                        UltraImeController.applyCloudImeHeightRatio(controller, 0.1112F);
                    } else if (controller.insertHeightEnd >= controller.insertHeightStart
                            && endOpenInterval <= controller.longAnimDuration && endStartInterval <= animationInterval) {
                        // The second test matches when the keyboard did not shrink, ended within
                        // longAnimDuration of the open time, and took no longer than
                        // animationInterval.
                        WLLog.d(UltraImeController.LOG_TAG, "InsetsCallbackForIME-->0 mabye is float ime open(end-start)!!!");
                        UltraImeController.applyCloudImeHeightRatio(controller, 0.1113F);
                    } else {
                        // When neither test matches, the cloud IME is closed (close type 4,
                        // INSETS_CALLBACK_FOR_IME) instead of sending a height ratio.
                        controller.closeIme(4);
                    }
                }
            }

            // view is non-null whenever lastWindowInsets is, because onApplyWindowInsets sets both
            // together.
            if (lastWindowInsets != null) {
                ViewCompat.dispatchApplyWindowInsets(view, lastWindowInsets);
            }
        }
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        // Only IME animations start the tracking; other animations leave the flags unchanged.
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            flag |= FLAT_DEFERRED_INSETS;
            ImeInsetsListener listener = (ImeInsetsListener) mImeKeyboardListener;
            WLLog.d(UltraImeController.LOG_TAG, "InsetsCallbackForIME-->onKeyBoardAnimStart");
            listener.controller.insertTimeStart = System.currentTimeMillis();
            // imeInsetsPending stays true until onEnd clears it.
            listener.controller.imeInsetsPending = true;
            listener.controller.mainHandler.removeMessages(546);
            lastCallbackTime = 0;
            calculateKeyboardHeight = 0;
            startTime = System.currentTimeMillis();
        }
    }


    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets,
                                         List<WindowInsetsAnimationCompat> runningAnimations) {
        // The value -1 marks that no running animation was passed in.
        float animationFraction = -1.0f;
        if (runningAnimations != null && !runningAnimations.isEmpty()){
            animationFraction = runningAnimations.get(0).getFraction();
        }
        if (hasDeferredInsets()) {
            Insets typeInsets = getInsets(insets);
            // The first frame's bottom inset is stored as the start height, which onEnd compares
            // with the end height.
            if (!hasStartHeight()) {
                flag |= FLAT_START_HEIGHT;
                ((ImeInsetsListener) mImeKeyboardListener).controller.insertHeightStart = typeInsets.bottom;
                LogUtil2.log("InsetsCallbackForIME-->onKeyBoardAnimStart height:", typeInsets.bottom, UltraImeController.LOG_TAG);
            }
            //无运行中的动画、动画已结束或距上次记录超过100ms时才更新键盘高度，避免回调过于频繁
            if (animationFraction == -1 || animationFraction >= 1 || System.currentTimeMillis() - lastCallbackTime > 100) {
                lastCallbackTime = System.currentTimeMillis();
                calculateKeyboardHeight = typeInsets.bottom;
            }
        }
        // The insets pass through unchanged; this callback only observes them.
        return insets;
    }
}
