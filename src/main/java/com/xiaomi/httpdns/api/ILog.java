/*
 * Callback interface that receives one text line for each log message.
 */
package com.xiaomi.httpdns.api;

public interface ILog {
    void log(String info);
}
