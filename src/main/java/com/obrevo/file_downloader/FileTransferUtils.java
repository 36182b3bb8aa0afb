package com.obrevo.file_downloader;

import android.content.Context;

import com.obrevo.file_downloader.download.FileDownload;

import java.io.File;

/**
 * Sets up file transfers: downloads go to the app's cache folder unless a caller sets another.
 */
public class FileTransferUtils {
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        FileDownload download = FileDownload.getInstance();
        if (download.getFolder() == null) {
            download.setFolder(new File(context.getCacheDir(), "download").getAbsolutePath());
        }
    }
}
