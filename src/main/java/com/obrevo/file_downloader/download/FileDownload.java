package com.obrevo.file_downloader.download;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the download tasks by tag and the default folder they save into.
 */
public class FileDownload {
    private static final FileDownload INSTANCE = new FileDownload();

    private String folder;
    final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    public static FileDownload getInstance() {
        return INSTANCE;
    }

    public String getFolder() {
        return folder;
    }

    public FileDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    /**
     * The task of this tag; a task of the same tag not yet started is replaced.
     */
    public synchronized DownloadTask request(String tag, String url) {
        DownloadTask task = taskMap.get(tag);
        if (task == null || !task.isRunning()) {
            task = new DownloadTask(tag, url, folder);
            taskMap.put(tag, task);
        }
        return task;
    }

    public synchronized DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    synchronized void removeTask(String tag) {
        taskMap.remove(tag);
    }
}
