package unnamed;

import android.os.Message;

import com.obrevo.utils.listener.KeyboardHeightListener;
import com.obrevo.utils.log.WLLog;

/**
 * Takes the keyboard heights the WLCGKeyboardHeightUtils popup measures for its UltraImeController.
 * While an insets animation runs the height is only recorded (DeferringInsetsCallbackForIME decides
 * at its end).
 * A low height soon after the cloud IME opened counts as a floating keyboard; any other height
 * reaches the controller's handler after 400 ms without a newer one.
 */
public final class ImePopupListener implements KeyboardHeightListener {
    public final UltraImeController controller;

    public ImePopupListener(UltraImeController controller) {
        this.controller = controller;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        UltraImeController c = this.controller;
        WLLog.d(UltraImeController.LOG_TAG, "KeyboardHeightUtils-->onKeyboardHeightChanged:" + height + " last:"
                + c.lastKeyboardUtilsImeHeight + " statusBarHeight:" + c.statusBarHeight);
        if (c.activity == null) {
            return;
        }
        c.keyboardUtilsChangeTime = System.currentTimeMillis();
        c.lastKeyboardUtilsImeHeight = height;
        if (c.imeInsetsPending) {
            WLLog.d(UltraImeController.LOG_TAG, "wait WindowInsetsAnimationCallback ime...");
            return;
        }
        if (height <= c.statusBarHeight << 1 && System.currentTimeMillis() - c.imeOpenTime <= c.mediumAnimDuration) {
            UltraImeController.applyCloudImeHeightRatio(c, 0.1111f);
        } else {
            c.mainHandler.removeMessages(0x222);
            Message message = c.mainHandler.obtainMessage(0x222);
            message.arg1 = height;
            c.mainHandler.sendMessageDelayed(message, 400);
        }
    }
}
