/*
 * Follows the soft keyboard's show and hide animation and reports its height to an
 * ImeKeyboardListener. onPrepare marks an IME animation as running, onProgress reports the start
 * height once and then throttled heights, and onEnd clears both marks and reports the duration and
 * last reported height. onEnd then re-dispatches the insets last stored by onApplyWindowInsets,
 * which happens only after that method has run at least once.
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

import com.obrevo.utils.listener.ImeKeyboardListener;
import com.obrevo.utils.log.WLLog;

import java.util.List;

/**
 * 监听输入法动画，回调键盘高度变化
 */
@Keep
public class WLCGDeferringInsetsCallbackForIME extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    private View view;
    private WindowInsetsCompat lastWindowInsets;
    private final ImeKeyboardListener mImeKeyboardListener;

    /**
     * Bit 1 (FLAT_DEFERRED_INSETS) marks an IME animation in progress; bit 2 (FLAT_START_HEIGHT)
     * marks that the start height has been sent.
     */
    private int flag;
    public WLCGDeferringInsetsCallbackForIME(ImeKeyboardListener imeKeyboardListener) {
        this(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE, imeKeyboardListener);
    }

    public WLCGDeferringInsetsCallbackForIME(int dispatchMode, ImeKeyboardListener imeKeyboardListener) {
        super(dispatchMode);
        this.flag = 0;
        this.mImeKeyboardListener = imeKeyboardListener;
    }

    private boolean hasDeferredInsets() {
        return (flag & FLAT_DEFERRED_INSETS) != 0;
    }

    private boolean hasStartHeight() {
        return (flag & FLAT_START_HEIGHT) != 0;
    }

    private long lastCallbackTime = 0;

    private long startTime = 0;

    private int calculateKeyboardHeight = 0;

    private final static int FLAT_DEFERRED_INSETS = 1;

    private final static int FLAT_START_HEIGHT = 1 << 1;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.view = view;
        lastWindowInsets = insets;
        // Returning CONSUMED stops the insets at this view; the raw insets are kept so onEnd can
        // dispatch them.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0 && hasDeferredInsets()) {
            // Clearing with ~3 removes both bits, so the next animation sends its start height
            // again.
            flag = flag & ~3;
            long animEndTime = animation.getDurationMillis();
            // If the animation reports no positive duration, the time since onPrepare set
            // startTime is used instead.
            if (animEndTime <= 0) {
                WLLog.d("WindowInsetsCompat", "animation.getDurationMillis() is less than 0");
                animEndTime = System.currentTimeMillis() - startTime;
            }
            startTime = System.currentTimeMillis();
            mImeKeyboardListener.onKeyBoardAnimEnd(animEndTime, calculateKeyboardHeight);
            if (lastWindowInsets != null) {
                ViewCompat.dispatchApplyWindowInsets(view, lastWindowInsets);
            }
        }
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            // Sets FLAT_DEFERRED_INSETS and resets the per-animation timers and height; zeroing
            // lastCallbackTime makes the first progress frame always report.
            flag |= 1;
            mImeKeyboardListener.onKeyBoardAnimStart();
            lastCallbackTime = 0;
            calculateKeyboardHeight = 0;
            startTime = System.currentTimeMillis();
        }
    }

    @NonNull
    private static Insets getInsets(WindowInsetsCompat windowInsetsCompat) {
        Insets typesInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        Insets otherInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets subtract = Insets.subtract(typesInset, otherInset);
        Insets diff = Insets.max(subtract, Insets.NONE);
        WLLog.d("WindowInsetsCompat", "---->"
                + "typesInset:" + typesInset.toString() + "\n"
                + "otherInset:" + otherInset + "\n"
                + "subtract:" + subtract + "\n"
                + "diff:" + diff);
        return typesInset;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        // Stays at -1 when no animation is listed, which forces the report below.
        float fraction = -1.0F;
        if (runningAnimations != null && !runningAnimations.isEmpty()){
            fraction = runningAnimations.get(0).getFraction();
        }
        if (hasDeferredInsets()) {
            Insets typesInset = getInsets(insets);
            if (!hasStartHeight()) {
                flag |= FLAT_START_HEIGHT;
                mImeKeyboardListener.onKeyBoardAnimStartWithHeight(typesInset.bottom);
            }

            // Reports when there is no fraction, when the animation has finished, or when more
            // than 100 ms have passed since the last report. With 16 ms frames this reports the
            // first frame and then about one frame in every seven. calculateKeyboardHeight holds
            // the last height reported, not the last one seen.
            if (fraction == -1 || fraction >= 1 || System.currentTimeMillis() - lastCallbackTime > 100) {
                lastCallbackTime = System.currentTimeMillis();
                mImeKeyboardListener.onKeyBoardAnimHeightChange(typesInset.bottom);
                calculateKeyboardHeight = typesInset.bottom;
            }
        }
        return insets;
    }
}
