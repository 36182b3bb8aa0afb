/*
 * Connects a cloud-side input method to the device's local soft keyboard. When the cloud asks to
 * open its IME, a tiny edit text is focused to raise the local keyboard, and the keyboard height
 * is reported back to WLCGConfig as a fraction of screen height. Two sources feed that height: a
 * keyboard-height utility listener and a WindowInsets animation callback on the content root.
 * While an insets animation runs, the utility readings wait for it, and otherwise they are
 * debounced 400 ms through a main-looper Handler. Zero or small heights soon after opening are
 * reported as fixed tiny ratios instead of closing the cloud IME. startGame must run before
 * cloudImeOpen, and onGameExit detaches the listeners and drops the views.
 */
package com.obrevo.protocol.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.GlobalStaticConfig;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGDeferringInsetsCallbackForIME;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGKeyboardHeightUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.listener.ImeKeyboardListener;
import com.obrevo.utils.listener.KeyboardHeightListener;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.view.WLCGUltraImeEditText;
import com.obrevo.wlcgsdk.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImeGameService;

public class UltraImeImpl implements ImeGameService {
    /**
     * log
     */
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("UltraImeImpl");


    /**
     * 切换键盘的高度 - 转变延迟
     */
    private static final int MSG_WHAT_SWITCH_KEYBOARD_HEIGHT_DELAY = 400;//ms
    /**
     * 切换键盘高度的标识
     */
    private static final int MSG_WHAT_SWITCH_KEYBOARD_HEIGHT = 0x222;
    /**
     * 键盘工具类中无值
     */
    private static final int DEFAULT_UNREAD_HEIGHT = -9999;

    /**
     * 关闭原因
     */
    public enum CloseImeEnum {
        /**
         * 游戏退出
         */
        GAME_EXIT,

        /**
         * 游戏OnPause
         */
        GAME_ONPAUSE,

        /**
         * switchKeyboardHeight
         */
        KEYBOARD_HEIGHT,
        /**
         * 在sdk的WindowInsetsAnimationCallback模块
         */
        INSETS_CALLBACK_FOR_IME
    }

    /**
     * 默认软键盘高度
     */
    private static final float MOCK_KEYBOADR_HEIGHT = 0.1111f;

    /**
     * 默认软键盘高度-结束键盘动画(end-open)
     */
    private static final float MOCK_KEYBOADR_HEIGHT_INSERT_END_OPEN = 0.1112f;

    /**
     * 默认软键盘高度-结束键盘动画(end-start)
     */
    private static final float MOCK_KEYBOADR_HEIGHT_INSERT_END_START = 0.1113f;

    /**
     * ui层的最小动画
     * imeOpenIntervalKeyboardUtils 600
     * imeOpenIntervalInsert 200
     * minInputTextDuration 1500
     */
    private long imeOpenIntervalInsert = IME_OPEN_INTERVAL_INSERT;
    /**
     * Window after cloudImeOpen in which a utility height of at most twice the status bar is read
     * as the keyboard still opening rather than closed; updateImeConfig can override it.
     */
    private long imeOpenIntervalKeyboardUtils = IME_OPEN_INTERVAL_KEYBOARDUTILS;
    /**
     * Upper bound, from cloud open to insets animation end, for the end-start rule in
     * onKeyBoardAnimEnd.
     */
    private long minInputTextDuration = MIN_INPUT_TEXT_DURATION;


    /**
     * 默认属性
     */
    private static final int IME_OPEN_INTERVAL_KEYBOARDUTILS = 600;
    private static final int IME_OPEN_INTERVAL_INSERT = 200;
    private static final int MIN_INPUT_TEXT_DURATION = 1500;

    private Activity mActivity;
    private FrameLayout mRootContainer;
    private WLCGUltraImeEditText mUltraImeEditText;
    /**
     * Captured in startGame before cloudImeOpen changes it, so password input types can fall back
     * to this original type.
     */
    private int ultraImeOriginInputType = InputType.TYPE_CLASS_TEXT;
    private int statusBarHeight; //状态栏高度
    /**
     * The negative sentinel means no utility reading yet; being non-positive, it fails every
     * "height > 0" test in the insets fallback.
     */
    private int lastKeyboardUtilsImeHeight = DEFAULT_UNREAD_HEIGHT;
    private int lastInsetsCallbackImeHeight = 0;
    private WLCGKeyboardHeightUtils mKeyboardHeightUtils;
    /**
     * Read through sdkHandleIme by every public entry point and by closeCloudIme and
     * setCloudImeHeightRatio; when false they all return at once.
     */
    private boolean sdkListenerIme = true;
    /**
     * Set by cloudImeOpen and cleared by closeCloudIme; only updateSelection reads it.
     */
    private boolean isCloudImeOpen = false;
    /**
     * True from onKeyBoardAnimStart to onKeyBoardAnimEnd; while set, utility height changes are
     * recorded but not acted on.
     */
    private boolean isInsertEffect = false;//插值过程中

    /**
     * 记录时间戳
     */
    private long cloudImeOpenTimeMills; //云输入法打开时间
    /**
     * Start and end heights of the last insets animation, used by the end-start rule and sent in
     * close telemetry.
     */
    private long imeInsertStartHeight = 0,imeInsertEndHeight = 0; //键盘插值的高度
    private long imeInsertStartTime = 0,imeInsertEndTime = 0,imeInsertAniDuration = 0; //键盘插值的时间,+键盘动画执行的耗时
    /**
     * Only reported in close telemetry.
     */
    private long imeKeyboardUtilsChangeTime = 0; //键盘Util高度变化的时间

    /**
     * 分级处理键盘高度回调
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // super runs first, and the switch-height message is then handled here as well.
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == MSG_WHAT_SWITCH_KEYBOARD_HEIGHT) {
                // After onGameExit clears mActivity, a debounced message still in the queue is
                // dropped.
                if (mActivity == null) {
                    WLLog.e(TAG, "SWITCH_KEYBOARD_HEIGHT is exitGame!!!!");
                    return;
                }
                int arg1 = msg.arg1;
                WLLog.d(TAG, "SWITCH_KEYBOARD_HEIGHT----" + arg1 + " " + statusBarHeight);
                // Heights up to twice the status bar count as closed; e.g. status bar 72 px gives
                // a 144 px threshold, so 100 closes, while 800 on a 2400 px screen sends ratio
                // 0.333.
                if (arg1 <= (statusBarHeight << 1)) {
                    closeCloudIme(CloseImeEnum.KEYBOARD_HEIGHT);
                } else {
                    float heightRatio = 1.0f * arg1 / WLCGScreenUtils.getScreenHeight(mActivity);
                    setCloudImeHeightRatio(heightRatio);
                }
            }
        }
    };

    @Override
    public void onGameStart(GameSchemeEnum gse) {
    }

    @Override
    public void startGame(Activity pActicity, FrameLayout contentLayout) {
        if (!sdkHandleIme()) {
            return;
        }
        if (pActicity == null) {
            WLLog.e(TAG, "activity is null");
            return;
        }
        // Cached once per game; every "closed keyboard" threshold is derived from it.
        statusBarHeight = WLCGScreenUtils.getStatusBarHeight(pActicity);
        mActivity = pActicity;
        // The insets callback goes on the activity's content root, while the edit text goes into
        // the caller's contentLayout.
        mRootContainer = (FrameLayout) mActivity.findViewById(android.R.id.content);
        mUltraImeEditText = new WLCGUltraImeEditText(WLCGStartService.appContext);
        // A 1×100 px view at the top-left, so the edit text can hold focus and raise the keyboard.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, 100);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        contentLayout.addView(mUltraImeEditText, lp);
        ultraImeOriginInputType = mUltraImeEditText.getInputType();
        //键盘高度回调之WLKeyboardHeightUtils
        initKeyboardUtils();
        //键盘高度回调之WindowInsetsAnimationCompat
        initInsetsCallback();
    }

    private void initInsetsCallback() {
        if (mRootContainer == null) {
            WLLog.e(TAG, "mRootContainer is null");
            return;
        }
        WLCGDeferringInsetsCallbackForIME insetsCallbackForIME = new WLCGDeferringInsetsCallbackForIME(new ImeKeyboardListener() {
            @Override
            public void onKeyBoardAnimEnd(long animDuration, int animHeight) {
                if (mActivity == null) {
                    return;
                }
                // The animation end is taken as final, so a still-pending debounced utility height
                // must not overwrite it.
                mHandler.removeMessages(MSG_WHAT_SWITCH_KEYBOARD_HEIGHT);
                imeInsertEndTime = System.currentTimeMillis();
                imeInsertAniDuration = animDuration;
                imeInsertEndHeight = animHeight;
                lastInsetsCallbackImeHeight = animHeight;
                isInsertEffect = false;
                WLLog.d(TAG, "InsetsCallbackForIME-->onKeyBoardAnimEnd:" + lastInsetsCallbackImeHeight + " " + lastKeyboardUtilsImeHeight + " " + animDuration);
                boolean needUseLastKeyboardUtilsImeHeight = false;
                // The insets animation ended at zero height, so the latest utility height is used
                // in its place.
                if (lastInsetsCallbackImeHeight <= 0) {
                    needUseLastKeyboardUtilsImeHeight = true;
                    lastInsetsCallbackImeHeight = lastKeyboardUtilsImeHeight;
                }
                // A positive insets height is accepted as is, but a height taken from the utility
                // must also exceed twice the status bar; the -9999 sentinel fails both tests.
                if (lastInsetsCallbackImeHeight > 0 && (!needUseLastKeyboardUtilsImeHeight || lastInsetsCallbackImeHeight > statusBarHeight << 1)) {
                    int screenHeight = WLCGScreenUtils.getScreenHeight(mActivity);
                    float heightRatio = 1.0f * lastInsetsCallbackImeHeight / screenHeight;
                    setCloudImeHeightRatio(heightRatio);
                } else {
                    WLLog.d(TAG, "InsetsCallbackForIME-->onKeyBoardAnimEnd: " + "\n"
                            + "durationMillis:" + animDuration + " \n"
                            + "cloudImeOpenTimeMills:" + cloudImeOpenTimeMills + " \n"
                            + "imeInsertStartTime:" + imeInsertStartTime + " \n"
                            + "imeInsertEndTime:" + imeInsertEndTime
                    );
                    // Time from cloud open to animation end, and from animation start to end, for
                    // the two rules below.
                    long endSubOpenTime = imeInsertEndTime - cloudImeOpenTimeMills;
                    long endSubStartTime = imeInsertEndTime - imeInsertStartTime;
                    long animDurationWithInterval = animDuration + imeOpenIntervalInsert;
                    WLLog.debug_d(TAG, "endOpenInterval:" + endSubOpenTime + "\nendStartInterval:" + endSubStartTime + "\nanimationInterval:" + animDurationWithInterval);
                    // End-open rule: e.g. animDuration 250 and interval 200 give 450, so the
                    // threshold is 650; an end 500 ms after opening sends ratio 0.1112 instead of
                    // closing.
                    if (endSubOpenTime <= imeOpenIntervalInsert + animDurationWithInterval) {
                        WLLog.d(TAG, "InsetsCallbackForIME-->0 mabye is float ime open(end-open)!!!");
                        setCloudImeHeightRatio(MOCK_KEYBOADR_HEIGHT_INSERT_END_OPEN);
                        return;
                    }
                    // End-start rule: the animation did not shrink, ended within
                    // minInputTextDuration of opening, and lasted no more than its duration plus
                    // the interval, so ratio 0.1113 is sent.
                    if (imeInsertEndHeight >= imeInsertStartHeight && endSubOpenTime <= minInputTextDuration && endSubStartTime <= animDurationWithInterval) {
                        WLLog.d(TAG, "InsetsCallbackForIME-->0 mabye is float ime open(end-start)!!!");
                        setCloudImeHeightRatio(MOCK_KEYBOADR_HEIGHT_INSERT_END_START);
                        return;
                    }
                    // Neither rule matched, so a zero height this late means the keyboard was
                    // really dismissed.
                    closeCloudIme(CloseImeEnum.INSETS_CALLBACK_FOR_IME);
                }


            }

            @Override
            public void onKeyBoardAnimStart() {
                WLLog.d(TAG, "InsetsCallbackForIME-->onKeyBoardAnimStart");
                // Marks the animation as running so utility callbacks only record heights, and
                // drops any debounced height that is still queued.
                imeInsertStartTime = System.currentTimeMillis();
                isInsertEffect = true;
                mHandler.removeMessages(MSG_WHAT_SWITCH_KEYBOARD_HEIGHT);
            }

            @Override
            public void onKeyBoardAnimStartWithHeight(int startHeight) {
                // Kept for the end-height ≥ start-height test in the end-start rule.
                imeInsertStartHeight = startHeight;
                WLLog.d(TAG, "InsetsCallbackForIME-->onKeyBoardAnimStart height:" + startHeight);
            }

            @Override
            public void onKeyBoardAnimHeightChange(int heightFraction) {
            }
        });
        ViewCompat.setWindowInsetsAnimationCallback(mRootContainer, insetsCallbackForIME);
    }

    private void initKeyboardUtils() {
        // Closes any earlier utility, so a second startGame does not leave two listeners running.
        resetKeyboardHeightUtils();
        mKeyboardHeightUtils = new WLCGKeyboardHeightUtils(mActivity);
        mKeyboardHeightUtils.registerKeyboardHeightListener(new KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                WLLog.d(TAG, "KeyboardHeightUtils-->onKeyboardHeightChanged:"+height+" last:"+ lastKeyboardUtilsImeHeight + " statusBarHeight:" + statusBarHeight);
                if (mActivity == null) {
                    return;
                }
                // Time and height are recorded even during an insets animation, so
                // onKeyBoardAnimEnd can fall back to them.
                imeKeyboardUtilsChangeTime = System.currentTimeMillis();
                lastKeyboardUtilsImeHeight = height;
                if (!isInsertEffect) {
                    // A small height within imeOpenIntervalKeyboardUtils of opening sends the mock
                    // ratio at once; after resetData sets the open time to 0, the elapsed time is
                    // huge and this branch cannot match.
                    if (height <= statusBarHeight << 1 && System.currentTimeMillis() - cloudImeOpenTimeMills <= imeOpenIntervalKeyboardUtils) {
                        setCloudImeHeightRatio(MOCK_KEYBOADR_HEIGHT);
                    } else {
                        // Removing before posting keeps only the newest height, so the handler
                        // acts 400 ms after the last change.
                        mHandler.removeMessages(MSG_WHAT_SWITCH_KEYBOARD_HEIGHT);
                        Message message = mHandler.obtainMessage(MSG_WHAT_SWITCH_KEYBOARD_HEIGHT);
                        message.arg1 = height;
                        mHandler.sendMessageDelayed(message, MSG_WHAT_SWITCH_KEYBOARD_HEIGHT_DELAY);
                    }
                } else {
                    WLLog.d(TAG, "wait WindowInsetsAnimationCallback ime...");
                }
            }
        });
        mKeyboardHeightUtils.start();
    }

    private void resetKeyboardHeightUtils() {
        if (mKeyboardHeightUtils != null) {
            mKeyboardHeightUtils.close();
            mKeyboardHeightUtils = null;
        }
    }

    @Override
    public void onGameResume() {

    }

    /**
     * Called at the start of cloudImeOpen and on exit; the open time stays 0 until cloudImeOpen
     * sets it again at its end.
     */
    public void resetData() {
        lastKeyboardUtilsImeHeight = DEFAULT_UNREAD_HEIGHT;
        lastInsetsCallbackImeHeight = 0;
        isInsertEffect = false;
        cloudImeOpenTimeMills = 0;
    }

    @Override
    public void onGameExit(boolean isJustExitMe) {
        if (!sdkHandleIme()) {
            return;
        }
        // Order here: reset counters, close the cloud IME, stop the utility listener, detach the
        // insets callback, then drop references.
        resetData();
        closeCloudIme(CloseImeEnum.GAME_EXIT);
        resetKeyboardHeightUtils();
        if (mRootContainer != null) {
            // Passing null removes the insets callback from the root, so it stops firing after
            // exit.
            ViewCompat.setWindowInsetsAnimationCallback(mRootContainer, null);
            mRootContainer = null;
        }
        // With mActivity null, any late utility callback, insets callback or queued message
        // returns early.
        mActivity = null;
        mUltraImeEditText = null;
    }

    @Override
    public void onGamePause() {
        WLLog.d(TAG, "onGamePause");
        // closeCloudIme applies the sdkHandleIme gate itself.
        closeCloudIme(CloseImeEnum.GAME_ONPAUSE);
    }

    /**
     * 是否sdk处理localIme
     */
    @Override
    public boolean sdkHandleIme() {
        return sdkListenerIme;
    }

    /**
     * sdk是否监听处理输入法
     *
     * @param isListen 是否sdk监听处理软键盘
     */
    @Override
    public void sdkListenIme(boolean isListen) {
        // The host is sent message 6250 with the new value before the flag changes.
        WLCGStartService.getInstance().sendGameMessage(6250,
                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sdk_handle_listen_localime, String.valueOf(isListen)));
        sdkListenerIme = isListen;
    }

    @Override
    public void setText(String text) {
        if (!sdkHandleIme()) {
            return;
        }
        WLLog.d(TAG, "qwx setText" + text);

        if (mUltraImeEditText != null) {
            // Cloud text is not pushed while the local IME is inactive.
            if (!mUltraImeEditText.isImeActive()) {
                WLLog.d(TAG, "本地输入法已经关闭");
                return;
            }
            Editable editable = mUltraImeEditText.getText();
            // Only differing text is pushed; a null Editable means nothing is set.
            if (editable != null && !editable.toString().equals(text)) {
                mUltraImeEditText.setCloudContent(text);
            }
        }
    }

    @Override
    public void cloudImeOpen(JSONObject openStr) {
        if (!sdkHandleIme()) {
            return;
        }
        WLLog.d(TAG, "cloudImeOpen");
        // Counters are cleared before the checks below, so even a rejected open resets them.
        resetData();
        if (mUltraImeEditText == null) {
            WLLog.e(TAG, "需要使用WLUltraImeEditText来实现输入法的功能!");
            return;
        }
        if (mActivity == null) {
            WLLog.e(TAG, "还没有启动游戏!");
            return;
        }
        isCloudImeOpen = true;
        int inputType = -1;
        String openWlImeContent = "";
        int openWlImeOptions = -1;
        // optInt gives 0 when a key is missing, so missing imeOptions become 1 (IME_ACTION_NONE)
        // at the next step, and a missing inputType stays 0.
        openWlImeOptions = openStr.optInt("imeOptions");
        inputType = openStr.optInt("inputType");
        openWlImeContent = openStr.optString("content");
        openWlImeOptions = openWlImeOptions <= 0 ? 1 : openWlImeOptions;

        mUltraImeEditText.setVisibility(View.VISIBLE);
        mUltraImeEditText.setFocusable(true);
        mUltraImeEditText.setFocusableInTouchMode(true);
        mUltraImeEditText.requestFocus();
        mUltraImeEditText.showIme(openWlImeContent);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from using its full-screen extract editor.
        mUltraImeEditText.setImeOptions(openWlImeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        boolean isPasswordInputType = WLCGCommonUtils.isAnyPasswordInputType(inputType);
        WLLog.d(TAG, "imeOptions:" + openWlImeOptions + " PasswordInputType-->" + isPasswordInputType);
        // Password types from the cloud are not applied; the edit text goes back to the type
        // captured in startGame.
        if (!isPasswordInputType) {
            mUltraImeEditText.setInputType(inputType);
        } else {
            mUltraImeEditText.setInputType(ultraImeOriginInputType);
        }

        // Set last, after the keyboard is requested; the timing rules in both height callbacks
        // measure from this point.
        cloudImeOpenTimeMills = System.currentTimeMillis();

    }

    @Override
    public void cloudImeClose() {
        if (!sdkHandleIme()) {
            return;
        }
        WLLog.d(TAG, "cloudImeClose");

        if (mUltraImeEditText != null) {
            // Unlike closeCloudIme, this path neither clears isCloudImeOpen, notifies WLCGConfig
            // nor sends telemetry.
            if (!mUltraImeEditText.isImeActive()) {
                WLLog.d(TAG, "本地输入法已经关闭");
                return;
            }
            mUltraImeEditText.closeIme();
            mUltraImeEditText.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateSelection(int start, int end) {
        if (!sdkHandleIme()) {
            return;
        }
        // Selection updates are dropped once closeCloudIme has run or before any cloudImeOpen.
        if (!isCloudImeOpen) {
            WLLog.w(TAG, "cloud ime is not open!!!!");
            return;
        }
        if (mUltraImeEditText != null) {
            mUltraImeEditText.updateSelection(start, end);
        }
    }

    private void closeCloudIme(CloseImeEnum imeEnum) {
        if (!sdkHandleIme()) {
            return;
        }
        WLLog.d(TAG, "close ime");
        // The flag is cleared and WLCGConfig told before the telemetry snapshot is built.
        isCloudImeOpen = false;
        WLCGConfig.closeCloudIme();
        // A snapshot of the timing and height state is built; a JSONException is only printed, and
        // whatever fields were added are still sent.
        JSONObject imeBuriedpoint = new JSONObject();
        try {
            imeBuriedpoint.put("closeType", imeEnum.name());
            imeBuriedpoint.put("statusBarHeight", statusBarHeight);
            imeBuriedpoint.put("imeOpenTime", cloudImeOpenTimeMills);
            imeBuriedpoint.put("imeInsertAniDuration", imeInsertAniDuration);
            imeBuriedpoint.put("lastInsetsCallbackImeHeight", lastInsetsCallbackImeHeight);
            imeBuriedpoint.put("imeInsertHeight", imeInsertStartHeight + "--" + imeInsertEndHeight);
            imeBuriedpoint.put("imeInsertTime", imeInsertStartTime + "--" + imeInsertEndTime);
            imeBuriedpoint.put("keyboardUtilsChangeTime", imeKeyboardUtilsChangeTime);
            imeBuriedpoint.put("lastKeyboardUtilsImeHeight", lastKeyboardUtilsImeHeight);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        dotImeHelp(imeBuriedpoint);
        // If the local IME is already inactive, the view is left as is.
        if (mUltraImeEditText != null) {
            if (!mUltraImeEditText.isImeActive()) {
                WLLog.d(TAG, "本地输入法已经关闭");
                return;
            }
            mUltraImeEditText.closeIme();
            mUltraImeEditText.setVisibility(View.GONE);
        }
    }

    private void dotImeHelp(JSONObject imeBuriedpoint) {
        // Telemetry goes to the host as message 6998 in JSON string form.
        WLCGStartService.getInstance().sendGameMessage(6998, imeBuriedpoint.toString());
    }

    /**
     * 不能小于0
     *
     * @param heightRatio 系数
     */
    private void setCloudImeHeightRatio(float heightRatio) {
        if (!sdkHandleIme()) {
            return;
        }
        // Negative ratios are clamped to 0 before reaching WLCGConfig.
        if (heightRatio < 0) {
            WLLog.d(TAG, heightRatio + " is too small");
            heightRatio = 0;
        }
        WLLog.d(TAG, "setCloudImeHeightRatio" + ":" + heightRatio);
        WLCGConfig.setCloudImeHeightRatio(heightRatio);
    }

    public void updateImeConfig(GlobalStaticConfig.ImeConfig imeConfig) {
        WLLog.d(TAG, "updateImeConfig:" + GsonUtils.toJSONString(imeConfig));
        if (imeConfig != null) {
            // Only positive values override a setting; zero, negative or a null config keep the
            // current values.
            if (imeConfig.getImeOpenIntervalInsert() > 0) {
                imeOpenIntervalInsert = imeConfig.getImeOpenIntervalInsert();
            }
            if (imeConfig.getImeOpenIntervalKeyboardUtils() > 0) {
                imeOpenIntervalKeyboardUtils = imeConfig.getImeOpenIntervalKeyboardUtils();
            }
            if (imeConfig.getMinInputTextDuration() > 0) {
                minInputTextDuration = imeConfig.getMinInputTextDuration();
            }
        }
    }
}
