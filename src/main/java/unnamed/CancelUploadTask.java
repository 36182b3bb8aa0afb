package unnamed;

import com.obrevo.utils.log.WLLog;

import java.util.Iterator;
import java.util.Map;

/**
 * Cancels the upload of one file: drops it from the queue, marks its path cancelled (later
 * receipts for it are ignored), stops its running stream and moves on to the next queued file.
 */
public final class CancelUploadTask implements Runnable {
    private final UploadFileManager manager;
    private final String file;

    public CancelUploadTask(UploadFileManager manager, String file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public void run() {
        if (file == null) {
            return;
        }
        synchronized (manager) {
            Iterator queued = manager.queueList.iterator();
            while (queued.hasNext()) {
                if (file.equals(((UploadTask) queued.next()).path)) {
                    queued.remove();
                }
            }
            manager.cancelledKeys.put(file, file);
            boolean wasRunning = false;
            Iterator running = manager.mUploadObjectMap.entrySet().iterator();
            while (running.hasNext()) {
                Map.Entry entry = (Map.Entry) running.next();
                if (String.valueOf(entry.getKey()).startsWith(file + "-")) {
                    ((SendFileSplitStream) entry.getValue()).running = false;
                    running.remove();
                    wasRunning = true;
                }
            }
            manager.mUploadKeyMap.remove(file);
            WLLog.d(manager.logTag, "cancelUpload " + file + " running:" + wasRunning);
            if (wasRunning) {
                manager.isUploading = false;
                manager.startNextUpload();
            }
        }
    }
}
