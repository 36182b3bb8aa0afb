/*
 * Tracks screen rotation and orientation for a game activity and posts a localized landscape or
 * portrait text with display metrics to the message handler. register resets the rotation, reads
 * the orientation and posts it. It then hooks componentCallbacks and enables the orientation
 * listener when it can detect orientation; unregister undoes the hooks. The registered flag turns
 * repeated calls into logged no-ops. getScreenRotation prefers currentRotation while the listener
 * can detect orientation and otherwise asks the default display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.obrevo.mobile.GameActivity;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

/**
 * Tracks the screen rotation and reports the local screen orientation to the game message handler.
 */
public final class RotationHelper {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("RotationUtils");
    /**
     * Stays landscape until register reads the real orientation.
     */
    public int lastOrientation = Configuration.ORIENTATION_LANDSCAPE;

    public int currentRotation = Surface.ROTATION_0;
    public boolean registered = false;
    public Context context;

    public ScreenOrientationListener orientationListener;
    public GameMessageHandler messageHandler;
    public GameCallback2 gameCallback;

    public RotationHelper(Activity activity, GameMessageHandler messageHandler, GameActivity gameCallback) {
        // With no activity every field stays null, so register and unregister later log and return
        // at the listener check.
        if (activity == null) {
            WLLog.w(TAG, "context is null");
            return;
        }
        this.gameCallback = gameCallback;
        this.messageHandler = messageHandler;
        this.context = activity;
        logCalculateMode();

        //初始化屏幕方向的监听
        orientationListener = new ScreenOrientationListener(this, activity);
    }

    public static void logCalculateMode() {
        WLLog.d(TAG, "useCalculateScreenRotation=true");
    }

    public final void unregister() {
        if (orientationListener == null) {
            logCalculateMode();
            WLLog.e(TAG, "unRegister, mOrientationListener is null,mabye not use calculateScreenRotation=true");
            return;
        }
        // Guards against unregistering twice, which would pass the same callbacks to
        // unregisterComponentCallbacks again.
        if (!registered) {
            WLLog.w(TAG, "already unRegister");
            return;
        }
        registered = false;
        if (context != null) {
            context.unregisterComponentCallbacks(componentCallbacks);
        }
        orientationListener.disable();
        WLLog.d(TAG, "unRegister success");
    }

    public final void register() {
        if (orientationListener == null) {
            logCalculateMode();
            WLLog.e(TAG, "register, mOrientationListener is null,mabye not use calculateScreenRotation=true");
            return;
        }
        // Returns while already registered, so componentCallbacks is not registered a second time.
        if (registered) {
            WLLog.w(TAG, "already register");
            return;
        }
        // registered is set even when the listener cannot detect orientation, so a later
        // unregister still runs.
        registered = true;
        currentRotation = Surface.ROTATION_0;
        // The orientation is read before sendScreenInfo, which reports lastOrientation.
        lastOrientation = WLCGScreenUtils.getScreenOrientation(context);
        sendScreenInfo();
        if (context != null) {
            context.registerComponentCallbacks(componentCallbacks);
        }
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
            WLLog.d(TAG, "register success");
        } else {
            WLLog.d(TAG, "register fail");
        }
    }

    /**
     * Builds the localized orientation text, a comma, then "," plus the DisplayMetrics text,
     * giving "<text>,,DisplayMetrics{...}". If the metrics cannot be read, the text ends in a
     * single trailing comma.
     */
    public final void sendScreenInfo() {
        String displayJsonString = "";
        try {
            DisplayMetrics displayMetrics = WLCGScreenUtils.getDisplayMetrics(context);
            displayJsonString = "," + displayMetrics.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int orientation = this.lastOrientation;
        String displayInfoString;
        // Any value other than landscape, including undefined, is reported as portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            displayInfoString = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_local_screen_is_landscape);
        } else {
            displayInfoString = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_local_screen_is_portrait);
        }
        displayInfoString = displayInfoString + "," + displayJsonString;
        Handler messageHandler = this.messageHandler;
        if (messageHandler != null) {
            // Posted as message 100 with arg1 6160 and the text as obj; skipped when no handler
            // was given.
            Message message = messageHandler.obtainMessage(100);
            message.arg1 = 6160;
            message.obj = displayInfoString;
            message.sendToTarget();
        }
    }

    public final int getScreenRotation() {
        int screenRotation;
        // Falls back to the default display's rotation when the listener cannot detect
        // orientation, and to ROTATION_0 without a context.
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            screenRotation = this.currentRotation;
        } else {
            if (context != null) {
                screenRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            } else {
                WLLog.w(TAG, "context is null will return 0");
                screenRotation = Surface.ROTATION_0;
            }
        }
        // Maps the four Surface rotations to themselves and any other value to ROTATION_0; for
        // example, 3 stays ROTATION_270 and 7 becomes ROTATION_0.
        switch (screenRotation) {
            case Surface.ROTATION_90:
                return Surface.ROTATION_90;
            case Surface.ROTATION_180:
                return Surface.ROTATION_180;
            case Surface.ROTATION_270:
                return Surface.ROTATION_270;
            default:
                return Surface.ROTATION_0;
        }
    }

    /**
     * Field initializers run before the constructor body, so this is set even when the constructor
     * returns early.
     */
    public final ScreenConfigCallbacks componentCallbacks = new ScreenConfigCallbacks(this);
}
