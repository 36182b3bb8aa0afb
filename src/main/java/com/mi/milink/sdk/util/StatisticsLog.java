/*
 * Collects named timing and count values in one shared JSONObject and posts it as JSON to a
 * collection server. begin() stores the current elapsedRealtime under a key, end() replaces that
 * value with the milliseconds elapsed since then, and addKey() stores a given number. upload()
 * sends the whole object by HTTP POST to the address from uploadUrl() and only logs the outcome,
 * so callers never see an error. Nothing in this class removes keys, so each upload carries every
 * key recorded so far.
 */
package com.mi.milink.sdk.util;

import android.os.SystemClock;
import android.util.Log;

import com.cloud.common.net.base.ServerAddressSetting;
import com.mi.milink.sdk.debug.MiLinkLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: StatisticsLog
 * @Description: 用于程序打点收集服务器
 *
 */
public class StatisticsLog {

    // 初始化
    public static final String          INIT                        = "init";
    // 得到IP
    public static final String          GET_IP                      = "get_ip";
    // 初始化主机的时间
    public static final String          HORSE_INIT                  = "horse_init";
    // 初始化连接的init时间
    public static final String          OPEN_SESSION_INIT           = "open_session_init";
    // 初始化连接的开始时间
    public static final String          OPEN_SESSION_INIT_NO        = "open_session_init_no_";
    // 握手的开始时间
    public static final String          HAND_SHAKE_INIT             = "hand_shake_init_no_";
    // 握手的成功时间
    public static final String          HAND_SHAKE_SUCCESS          = "hand_shake_success_no_";
    // 连接成功时间
    public static final String          SESSION_CONNECT_SUCCESS     = "session_connect_success_no_";
    // 快速登录的初始时间
    public static final String          FAST_LOGIN_INIT             = "fast_login_init";
    // 快速登录的成功时间
    public static final String          FAST_LOGIN_SUCCESS          = "fast_login_success";
    // 快速登录的配置表中的成功时间
    public static final String          FAST_LOGIN_SUCCESS_HANDLE   = "fast_login_success_handle";
    // 更新session时间
    public static final String          UPDATE_SESSION              = "update_session";

    /**
     * Where upload() posts: the app's server address setting (system property "cloud.server.url"
     * or CLOUD_SERVER_URL) with the path /upload, read on each upload; unset, this machine's port
     * 8000.
     */
    private static String uploadUrl() {
        okhttp3.HttpUrl server = ServerAddressSetting.serverUrl();
        return server != null ? server.newBuilder().encodedPath("/upload").build().toString()
                : "http://127.0.0.1:8000/upload";
    }

    /**
     * Shared by all methods; begin(), end() and addKey() synchronize on it, so their
     * read-and-write steps do not interleave.
     */
    private static JSONObject sData =new JSONObject();

    public static void end(String key) {
        synchronized (sData) {
            try {
                // Example: begin at 5000 and end at 5300 leave 300 under the key. If begin was
                // never called for the key, getLong throws, the exception is dropped, and the key
                // stays unset.
                sData.put(key, SystemClock.elapsedRealtime() - sData.getLong(key));
            } catch (JSONException e) {
            }
        }
    }

    public static void begin(String key) {

        synchronized (sData) {
            try {
                sData.put(key, SystemClock.elapsedRealtime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
       
    }

    public static void addKey(String key, long value) {
        synchronized (sData) {
            try {
                // Overwrites any earlier value under the same key, including a begin() timestamp.
                sData.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
       
    }

    public static void upload(String prefix) {
        // prefix only labels this log line; it is not part of the posted body.
        MiLinkLog.e(StatisticsLog.class.getName(), prefix + sData.toString());

        URL tlocalURL = null;
        try {
            tlocalURL = new URL(uploadUrl());
        } catch (Exception localException1) {
            Log.e(StatisticsLog.class.getName(), localException1.getMessage());

            // An address that cannot be parsed ends the call after logging.
            return;
        }

        try {
            // 打开Http联接
            HttpURLConnection connection = (HttpURLConnection) tlocalURL.openConnection();

            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // 设置请求方法
            connection.setRequestMethod("POST");
            // 设置Http头
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // The length comes from the same string encoded with the platform default charset,
            // which is also how the body is written below.
            connection.setRequestProperty("Content-Length", String.valueOf(sData. toString().getBytes().length));
            // 设置contentType
            connection.setRequestProperty("contentType", "application/json");
            // 联接远程服务器
            connection.connect();

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(sData.toString().getBytes());
            outputStream.flush();
            outputStream.close();

            // 得到服务器返回的信息:
            System.out.println(connection.getResponseCode());
            final int code = 200;
            // Only a 200 reply has its body read; any other code is just printed.
            if (connection.getResponseCode() == code) {
                System.out.println("连接成功");
                InputStream inputStream = connection.getInputStream();
                try {
                    // Reads only as many bytes as available() reports at this moment, which may be
                    // fewer than the full reply.
                    byte[] data = new byte[inputStream.available()];
                    inputStream.read(data);
                    String response = new String(data);
                    System.out.println(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("no++");
            }
        } catch (Exception localException2) {
            // Any connection or I/O failure is logged here and not rethrown.
            Log.e(StatisticsLog.class.getName(), String.valueOf(localException2));
        }

    }

}
