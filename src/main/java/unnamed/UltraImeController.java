/*
 * Manages the local input-method edit view during a cloud game session in response to game
 * lifecycle events. Pausing or exiting the game calls closeIme. closeIme asks the config class to
 * close the cloud IME, sends a JSON report of the recorded keyboard heights and timings, and hides
 * the local edit view if its IME is active. Exit also resets the tracked values, closes the
 * keyboard-height popup, removes the root layout's insets animation callback, and drops the
 * activity and view references. applyCloudImeHeightRatio, onGameExit and closeIme return at once
 * when enabled is false.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGKeyboardHeightUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.view.WLCGUltraImeEditText;

import org.json.JSONException;
import org.json.JSONObject;

public final class UltraImeController implements GameLifecycleListener, UltraImeProtocol {

    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("UltraImeImpl");
    public final KeyboardHeightHandler mainHandler = new KeyboardHeightHandler(this, Looper.getMainLooper());

    public FrameLayout rootLayout;
    public int statusBarHeight;


    public int imeMode = 1;
    public WLCGUltraImeEditText imeView;
    /**
     * The edit view's own input type, used in place of a password type the cloud asks for.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public WLCGKeyboardHeightUtils imeDialog;
    public long imeOpenTime;

    /**
     * KeyboardUtils回调的键盘高度
     */
    public int lastKeyboardUtilsImeHeight = -9999;

    /**
     * InsetsAnimationCallback回调的最后一次imeHeight的值
     */
    public int lastInsetsCallbackImeHeight = 0;


    public boolean enabled = true;

    public boolean imeShowing = false;

    public boolean imeInsetsPending = false;


    public long insertHeightStart = 0;

    public long insertHeightEnd = 0;

    public long insertTimeStart = 0;

    public long insertTimeEnd = 0;

    /**
     * 键盘插入的动画时长
     */
    public long imeInsertAniDuration = 0;


    public long keyboardUtilsChangeTime = 0;


    public long shortAnimDuration = 200;
    public long mediumAnimDuration = 600;
    public long longAnimDuration = 1500;

    public Activity activity;


    /**
     * The controller is passed in explicitly. Negative ratios are logged and clamped to 0, so -0.3
     * is sent as 0.0, while values above 1 pass through unchanged.
     */
    public static void applyCloudImeHeightRatio(UltraImeController controller, float ratio) {
        if (!controller.enabled) {
            return;
        }
        float clampedRatio = ratio;
        if (ratio < 0.0f) {
            WLLog.d(LOG_TAG, clampedRatio + " is too small");
            clampedRatio = 0.0f;
        }
        WLLog.d(LOG_TAG, "setCloudImeHeightRatio:" + clampedRatio);
        WLCGConfig.setCloudImeHeightRatio(clampedRatio);
    }

    @Override // unnamed.GameLifecycleListener
    public final void onGameStart(GameSchemeEnum scheme) {

    }

    @Override // unnamed.GameLifecycleListener
    public final void onGameExit(boolean normalExit) {
        if (!this.enabled) {
            return;
        }
        // These resets run before closeIme(1), so the exit report carries -9999, 0 and 0 for these
        // fields, while insert heights, times and durations keep their last values.
        this.lastKeyboardUtilsImeHeight = -9999;
        this.lastInsetsCallbackImeHeight = 0;
        this.imeInsetsPending = false;
        this.imeOpenTime = 0L;
        // This must run before imeView is cleared below, because closeIme reaches the edit view
        // only through that field.
        closeIme(1);
        WLCGKeyboardHeightUtils imeDialog = this.imeDialog;
        if (imeDialog != null) {
            // close() dismisses the popup and drops its listener and activity, so it keeps no
            // references past the game.
            imeDialog.close();
            this.imeDialog = null;
        }
        FrameLayout frameLayout = this.rootLayout;
        if (frameLayout != null) {
            // Passing null unregisters the insets animation callback before the root layout
            // reference is dropped.
            ViewCompat.setWindowInsetsAnimationCallback(frameLayout, null);
            this.rootLayout = null;
        }
        this.activity = null;
        this.imeView = null;
    }

    @Override // unnamed.GameLifecycleListener
    public final void onGamePause() {
        WLLog.d(LOG_TAG, "onGamePause");
        // There is no enabled check here; closeIme does its own.
        closeIme(2);
    }

    @Override // unnamed.GameLifecycleListener
    public final void onGameResume() {
    }

    /**
     * closeType is turned into a name by GameEventNames.nameOf for the report; onGameExit passes 1
     * and onGamePause passes 2.
     */
    public final void closeIme(int closeType) {
        if (!this.enabled) {
            return;
        }
        WLLog.d(LOG_TAG, "close ime");
        this.imeShowing = false;
        // The cloud IME is closed and the report is sent before the local view is checked, so both
        // happen even when the local IME is already closed or no view exists.
        WLCGConfig.closeCloudIme();
        JSONObject report = new JSONObject();
        try {
            report.put("closeType", GameEventNames.nameOf(closeType));
            report.put("statusBarHeight", this.statusBarHeight);
            report.put("imeOpenTime", this.imeOpenTime);
            report.put("imeInsertAniDuration", this.imeInsertAniDuration);
            report.put("lastInsetsCallbackImeHeight", this.lastInsetsCallbackImeHeight);
            // Start and end values are joined as "start--end", so heights 0 and 820 become
            // "0--820".
            report.put("imeInsertHeight", this.insertHeightStart + "--" + this.insertHeightEnd);
            report.put("imeInsertTime", this.insertTimeStart + "--" + this.insertTimeEnd);
            report.put("keyboardUtilsChangeTime", this.keyboardUtilsChangeTime);
            report.put("lastKeyboardUtilsImeHeight", this.lastKeyboardUtilsImeHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "type" is put in its own try so it is still added when one of the earlier puts throws.
        try {
            report.put("type", "ultraIme");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameMessageSender.sendJsonMessage(report, WLCGStartService.getInstance(), 6998);
        WLCGUltraImeEditText inputEditText = this.imeView;
        if (inputEditText != null) {
            // When the local IME is already inactive the method returns here, and the view's
            // visibility is left unchanged.
            if (!inputEditText.isImeActive()) {
                WLLog.d(LOG_TAG, "本地输入法已经关闭");
                return;
            }
            inputEditText.closeIme();
            this.imeView.setVisibility(View.GONE);
        }
    }
}
