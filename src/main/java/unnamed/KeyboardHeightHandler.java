/*
 * Handler on a given Looper that acts on keyboard-height messages for an UltraImeController. For
 * message 0x222, arg1 holds the raw keyboard height. The handler either closes the IME or reports
 * the height to the controller as a fraction of screen height.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.log.WLLog;

public final class KeyboardHeightHandler extends Handler {

    public final UltraImeController host;

    public KeyboardHeightHandler(UltraImeController host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // Normal dispatch runs first; the keyboard handling below runs after it.
        super.dispatchMessage(msg);
        if (msg.what == 0x222) {
            if (this.host.activity == null) {
                WLLog.e(UltraImeController.LOG_TAG, "SWITCH_KEYBOARD_HEIGHT is exitGame!!!!");
                return;
            }
            int keyboardHeightRaw = msg.arg1;
            WLLog.d(UltraImeController.LOG_TAG, "SWITCH_KEYBOARD_HEIGHT----" + keyboardHeightRaw + " " + host.statusBarHeight);
            // Heights up to twice the status bar count as no keyboard; e.g. a 60 px status bar
            // makes 120 px or less call closeIme(3).
            if (keyboardHeightRaw <= (host.statusBarHeight << 1)) {
                host.closeIme(3);
            } else {
                float screenHeight = WLCGScreenUtils.getScreenHeight(host.activity);
                // E.g. 800 px on a 2400 px screen gives a ratio of about 0.333.
                UltraImeController.applyCloudImeHeightRatio(this.host, (keyboardHeightRaw * 1.0f) / screenHeight);
            }
        }
    }
}
