package com.obrevo.solid.callback;

import androidx.annotation.Keep;

import java.io.File;

/**
 * 文件传输能力：app 提供发送与接收文件的监听，params 为 JSON 字符串
 */
@Keep
public interface WLCGFileAbility {

    SendFileListener getSendFileListener();

    RecieveFileListener getRecieveFileListener();

    interface SendFileListener {
        void onStart(File file, String params);

        void onProgress(File file, long current, long total, String params);

        void onComplete(File file, String params);

        void onCancel(File file, String params);

        void onError(File file, String params);
    }

    interface RecieveFileListener {
        void onStart(File file, String params);

        void onProgress(File file, long current, long total, String params);

        void onComplete(File file, String params);

        void onCancel(String params);

        void onError(String params);
    }
}
