/*
 * Contract for obtaining a remote test video; implementations report results through the given
 * listener rather than a return value.
 */
package com.obrevo.check_playperformance.protocol;

import android.content.Context;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.check_playperformance.listener.DownloadRemoteVideoListener;

public interface DownloadRemoteVideoProtocol {
    //下载
    void download(Context mContext, RemoteVideoInfo mRemoteVideoInfo, DownloadRemoteVideoListener mDownloadRemoteVideoListener);
}
