package com.obrevo.check_playperformance.listener;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;

import java.io.File;

/**
 * Told how the download of the remote test video goes: start, progress, the cached file, or a
 * failure code with its message.
 */
public interface DownloadRemoteVideoListener {
    void onDownloadStart();

    void onDownloadProgress(float progress);

    void onDownloadSuccess(File file, RemoteVideoInfo remoteVideoInfo);

    void onFail(int code, String message);
}
