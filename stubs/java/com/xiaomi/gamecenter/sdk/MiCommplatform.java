/*
 * Stand-in for the maker's game SDK sign-in service (MiCommplatform), outside code: the account
 * service and its sign-in page can't be had here. miLogin opens a sign-in that waits for the user's
 * answer, the way the real page does; the answer is given through completeLogin (the user signs in
 * with an account: code 0) or cancelLogin (the user closes the page: CODE_LOGIN_CANCEL). Only that
 * call decides the result; nothing signs in by itself. A second miLogin replaces a waiting one.
 * A sign-in started before onUserAgreed fails at once with CODE_NOT_AGREED. exitGame() plays the
 * SDK's exit request and calls the registered exit listener.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.anti.OnExitProcessListener;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {

    public static final int CODE_LOGIN_SUCCESS = 0;
    public static final int CODE_LOGIN_CANCEL = -12;
    public static final int CODE_NOT_AGREED = -18;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private volatile boolean userAgreed;
    private volatile OnLoginProcessListener pendingLogin;
    private volatile OnExitProcessListener exitListener;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public void registerExitListener(OnExitProcessListener listener) {
        exitListener = listener;
    }

    public void unRegisterExitListener() {
        exitListener = null;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (listener == null) {
            return;
        }
        if (!userAgreed) {
            deliver(listener, CODE_NOT_AGREED, null);
            return;
        }
        pendingLogin = listener;
    }

    /** True while a sign-in waits for the user's answer. */
    public boolean isLoginPending() {
        return pendingLogin != null;
    }

    /** The user signs in as {@code account}; false when no sign-in was waiting. */
    public boolean completeLogin(MiAccountInfo account) {
        return finish(CODE_LOGIN_SUCCESS, account);
    }

    /** The user closes the sign-in page; false when no sign-in was waiting. */
    public boolean cancelLogin() {
        return finish(CODE_LOGIN_CANCEL, null);
    }

    /** The SDK asks the game to exit; false when no exit listener is registered. */
    public boolean exitGame() {
        OnExitProcessListener listener = exitListener;
        if (listener == null) {
            return false;
        }
        listener.exitGame();
        return true;
    }

    private boolean finish(int code, MiAccountInfo account) {
        OnLoginProcessListener listener;
        synchronized (this) {
            listener = pendingLogin;
            pendingLogin = null;
        }
        if (listener == null) {
            return false;
        }
        deliver(listener, code, account);
        return true;
    }

    private static void deliver(OnLoginProcessListener listener, int code, MiAccountInfo account) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.finishLoginProcess(code, account);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
        }
    }
}
