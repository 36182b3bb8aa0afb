/*
 * Reads a file in 64 KiB parts on its own thread and hands each part to an upload consumer through
 * a shared queue. It first fills the uploader's fileInfo with the file's creation and modification
 * times and its MD5, and maps that MD5 to the listener's file key. Each part is read, wrapped in a
 * FilePartInfo with its 1-based index and the total count, and offered to chunkQueue. The queue's
 * monitor is both the lock and the wake-up signal: the producer waits while chunkQueue or
 * uploader.sentParts holds ten or more entries and resumes only when notified. A part that fails
 * to read stops the upload and reports failure on the main thread.
 */
package unnamed;

import android.os.Build;

import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedList;
import java.util.Queue;

public final class ChunkProducer implements Runnable {
    public final SendFileSplitStream uploader;
    public final File file;
    /**
     * Shared with the consumer side; every wait and offer here happens while holding this object's
     * monitor.
     */
    public final Queue chunkQueue;

    public ChunkProducer(SendFileSplitStream uploader, File file, LinkedList chunkQueue) {
        this.uploader = uploader;
        this.file = file;
        this.chunkQueue = chunkQueue;
    }

    /**
     * Must be called after a part leaves chunkQueue or sentParts, or after running is cleared,
     * because the wait loop in run only re-checks its condition when woken.
     */
    public final void notifyQueue() {
        synchronized (chunkQueue) {
            chunkQueue.notifyAll();
        }
    }

    @Override
    public final void run() {
        long createTime;
        long lastModifiedTime;
        int index;
        FilePartInfo filePartInfo;

        // java.nio.file attributes exist from API 26 on; older devices and a failed attribute read
        // both use lastModified for the creation and modification times.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                BasicFileAttributes attrs = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
                createTime = attrs.creationTime().toMillis();
                lastModifiedTime = attrs.lastModifiedTime().toMillis();
            } catch (IOException e) {
                e.printStackTrace();
                createTime = file.lastModified();
                lastModifiedTime = file.lastModified();
            }
        } else {
            createTime = file.lastModified();
            lastModifiedTime = file.lastModified();
        }

        uploader.fileInfo.createTime = createTime;
        uploader.fileInfo.modifyTime = lastModifiedTime;
        // The MD5 covers the whole file and is computed before any part is read, so large files
        // delay the first part.
        uploader.fileInfo.id = FileUtils.getFileMD5ToString(file);

        SendFileSplitStream sendStream = uploader;
        PartUploadListener listener = sendStream.sender;
        // The cloud's receipts name the file by the md5 computed just above, so the hash must be set
        // before this put.
        listener.owner.mUploadKeyMap.put(sendStream.fileInfo.id, listener.fileKey);
        WLLog.d(listener.owner.logTag, "onUploadProgress: onGenFilePbDataSuccess..." + sendStream.fileInfo.fileName);

        // Split the file into 64 KiB chunks; wait while either queue already holds 10 entries
        uploader.currentIndex = (int) Math.ceil((double) file.length() / 65536.0);
        index = 1;

        // Once running is false, the remaining indexes are passed over without reading, so the
        // loop simply runs out.
        while (index <= uploader.currentIndex) {
            if (uploader.running) {
                filePartInfo = new FilePartInfo();
                try {
                    // A fresh stream for each part skips to (index - 1) * 65536; for the
                    // 150000-byte file, part 3 starts at 131072 and has min(65536, 18928) = 18928
                    // bytes.
                    FileInputStream fis = new FileInputStream(file);
                    long position = ((long) index - 1) * 65536;
                    try {
                        fis.skip(position);
                        int bytesToRead = (int) Math.min(65536, file.length() - position);
                        byte[] data = new byte[bytesToRead];
                        fis.read(data);
                        filePartInfo.data = data;
                        filePartInfo.currentPart = index;
                    } catch (Throwable readError) {
                        try {
                            fis.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                        throw readError;
                    }
                    fis.close();
                } catch (IOException exception) {
                    WLLog.e(SendFileSplitStream.LOG_TAG, index + "  切片异常：", exception);
                    exception.printStackTrace();
                    // A part that can't be read fails the upload, as a part that keeps failing to
                    // send does in SendStatusChecker.
                    uploader.running = false;
                    WLCGConfigUtils.runOnMainThread(() -> listener.onPartFailure(uploader.fileInfo, -1900, ""));
                    return;
                }

                filePartInfo.totalPart = uploader.currentIndex;
                String tag = SendFileSplitStream.LOG_TAG;
                WLLog.i(tag, new StringBuilder("生产文件分片：").append(index).append("  大小：").append(filePartInfo.data.length).append("----")
                        .append(chunkQueue.size() >= 10).append("       >>>>").append(uploader.sentParts.size() >= 10).toString());
                // The size check, the wait and the offer share one monitor, which wait() requires,
                // and notifyQueue takes the same monitor.
                synchronized (chunkQueue) {
                    WLLog.i(tag, "synchronized chunkQueue：");

                    // A loop rather than an if, so both sizes and running are checked again after
                    // each wake-up; clearing running ends the wait, and the part read so far is
                    // still offered.
                    while (uploader.running && (chunkQueue.size() >= 10 || uploader.sentParts.size() >= 10)) {
                        WLLog.e(SendFileSplitStream.LOG_TAG, new StringBuilder().append((chunkQueue.size() >= 10)).append("   >>>>>>>ChunkProducer WAIT：  ").append((uploader.sentParts.size() >= 10)).toString());
                        try {
                            chunkQueue.wait();
                        } catch (InterruptedException e) {
                            WLLog.e(SendFileSplitStream.LOG_TAG, ">>>>>生产文件分片异常：", e);
                            e.printStackTrace();
                        }
                        WLLog.i(SendFileSplitStream.LOG_TAG, ">>>>>ChunkProducer WAIT FINISH：" + index);
                    }

                    // 将分片数据加入队列
                    chunkQueue.offer(filePartInfo);
                    // Wakes every thread waiting on the queue, including a consumer waiting for
                    // its next part.
                    chunkQueue.notifyAll();
                }
            }
            index++;
        }

        WLLog.i(SendFileSplitStream.LOG_TAG, "生产文件分片 end：" + uploader.currentIndex);
    }
}
