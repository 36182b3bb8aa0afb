package com.eldanex.bridge.listener;

/**
 * Result of an SDK request: success with the result text, or an error code and message.
 */
public interface ResultCallBackListener {
    void success(String result);

    void error(int errorCode, String msg);
}
