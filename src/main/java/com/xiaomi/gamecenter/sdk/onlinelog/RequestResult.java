/*
 * Holds a request's status and response content; toString always reports errCode 0 and errMsg
 * null.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

public class RequestResult {
    public String content;
    public RequestStatus status;

    @Override
    public String toString() {
        return "RequestResult{mStatus=" + this.status + ", mContent='" + this.content + '\'' + ", errCode=" + 0 + ", errMsg='" + null + '\'' + '}';
    }
}
