/*
 * Skips the network and reports success at once with a fixed file inside checkPlay_cache, without
 * checking that the file exists and without calling onDownloadStart or onDownloadProgress.
 */
package com.obrevo.check_playperformance.protocol.test;

import android.content.Context;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.check_playperformance.listener.DownloadRemoteVideoListener;
import com.obrevo.check_playperformance.protocol.DownloadRemoteVideoProtocol;

import java.io.File;

public class TestDownloadRemoteVideoImpl implements DownloadRemoteVideoProtocol {
    @Override
    public void download(Context _context, RemoteVideoInfo _remoteVideoInfo, DownloadRemoteVideoListener _downloadRemoteVideoListener) {
        File remotePluginCacheDir = new File(_context.getCacheDir(), "checkPlay_cache");
        _downloadRemoteVideoListener.onDownloadSuccess(
                new File(remotePluginCacheDir, "xiaomi.H265")
                , _remoteVideoInfo);
    }
}
