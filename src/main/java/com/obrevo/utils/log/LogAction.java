package com.obrevo.utils.log;

/**
 * One way of writing the SDK's log lines (plain, with the caller's stack, JSON pretty-printed).
 */
public interface LogAction {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
