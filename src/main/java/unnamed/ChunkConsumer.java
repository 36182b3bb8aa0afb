/*
 * Runs a consumer loop that takes file parts off a shared queue and sends each one through the
 * game activity's local upload call. run waits on the queue's own monitor while the queue is empty
 * and uploader.running is true. It then polls one part and calls notifyAll, and sends the part
 * after leaving the lock. Because wait has no timeout, adding a part or clearing running only
 * wakes this loop if someone notifies the queue. sendChunk stamps the part and records it in
 * uploader.sentParts before uploading.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;
import com.obrevo.utils.log.WLLog;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 文件分片发送 消费者
 */
public final class ChunkConsumer implements Runnable {

    public final SendFileSplitStream uploader;
    /**
     * Within this class it is touched only inside synchronized(chunkQueue), the same monitor used
     * for wait and notifyAll.
     */
    public final Queue chunkQueue;

    public ChunkConsumer(SendFileSplitStream uploader, LinkedList queue) {
        this.uploader = uploader;
        this.chunkQueue = queue;
    }

    public final void sendChunk(FilePartInfo partInfo) {
        // The part is stamped and stored, under the map's own lock and keyed by part index, before
        // the upload call, so it is already in sentParts when uploadFileLocal runs.
        partInfo.sendTime = System.currentTimeMillis();
        synchronized (uploader.sentParts) {
            uploader.sentParts.put(partInfo.currentPart, partInfo);
        }
        int currentPart = partInfo.currentPart;

        WLLog.i(SendFileSplitStream.LOG_TAG, "发送分片 索引：" + currentPart + "  大小：" + partInfo.data.length + " 缓存长度：" + uploader.sentParts.size());
        // 回调数据分片发送
        FileInfo2 fileInfo = uploader.fileInfo;
        PartUploadListener sender = uploader.sender;
        WLLog.d(sender.owner.logTag, "uploadFile-SendFile..." + partInfo.toString());
        GameActivity activity = GameConfigManager2.getInstance().gameActivity;
        WLLog.debug_i(GameActivity.TAG,
                "uploadFileLocal: fileName=" + fileInfo.fileName + ", fileMD5=" + fileInfo.id + ", filePath=" + sender.filePath
                + ", ctTime=" + fileInfo.createTime + ", mdTime=" + fileInfo.modifyTime + ", totalSize=" + fileInfo.fileSize
                + ", currentPart=" + currentPart + ", currentTotal=" + partInfo.totalPart + ", index=" + fileInfo.uploadId);
        activity.uploadFileLocal(partInfo.data, fileInfo.fileName, fileInfo.id, sender.filePath, fileInfo.createTime,
                fileInfo.modifyTime, fileInfo.fileSize, currentPart, partInfo.totalPart, fileInfo.uploadId);
    }

    @Override
    public final void run() {
        while (uploader.running) {
            FilePartInfo partInfo = null;
            synchronized (chunkQueue) {
                // This is a loop rather than an if, so both conditions are checked again after any
                // wakeup. If running turned false while the queue was empty, poll returns null and
                // the null check below skips sending.
                while (chunkQueue.isEmpty() && uploader.running) {
                    try {
                        chunkQueue.wait();
                        WLLog.i(SendFileSplitStream.LOG_TAG, "ChunkConsumer WAIT：");
                    } catch (InterruptedException e) {
                        WLLog.e(SendFileSplitStream.LOG_TAG, "发送分片异常：", e);
                        e.printStackTrace();
                    }
                    WLLog.i(SendFileSplitStream.LOG_TAG, "ChunkConsumer WAIT FINISH：" + uploader.running);
                }
                partInfo = (FilePartInfo) chunkQueue.poll();
                chunkQueue.notifyAll();
            }
            if (partInfo != null) {
                sendChunk(partInfo);
            }
        }
        WLLog.d(SendFileSplitStream.LOG_TAG, "ChunkConsumer end ");
    }
}
