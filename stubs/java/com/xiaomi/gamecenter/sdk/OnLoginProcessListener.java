/*
 * Stand-in for the maker's game SDK sign-in callback, outside code: receives the result of one
 * sign-in (code 0 with the account, or another code without one).
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
