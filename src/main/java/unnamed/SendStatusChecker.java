/*
 * Runs as a watchdog over a SendFileSplitStream's sent parts. While sender.running is true, it
 * repeatedly scans sentParts under that map's lock. A part unacknowledged for too long is removed
 * from sentParts and pushed onto retryQueue, and waiting threads are woken through the queue's
 * monitor. When a part exceeds its retry limit, the checker sets running to false and posts a
 * CallbackRunner to the main thread. The running flag then ends both this loop and the scan.
 */
package unnamed;

import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.log.WLLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public final class SendStatusChecker implements Runnable {


    public final Queue retryQueue;


    public final SendFileSplitStream sender;

    public SendStatusChecker(SendFileSplitStream sendFileSplitStream, LinkedList linkedList) {
        this.sender = sendFileSplitStream;
        this.retryQueue = linkedList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            SendFileSplitStream sendFileSplitStream = this.sender;
            if (!sendFileSplitStream.running) {
                break;
            }
            synchronized (sendFileSplitStream.sentParts) {
                // Iterates over a copy of the values, so parts can be removed from sentParts
                // inside the loop; the nested lock on sentParts is the same monitor, which Java
                // lets a thread re-enter.
                for (FilePartInfo filePartInfo : new ArrayList<FilePartInfo>(this.sender.sentParts.values())) {
                    // Parts unacknowledged for more than 2 seconds are re-queued, up to 5 times
                    if (System.currentTimeMillis() - filePartInfo.sendTime > 2000) {
                        if (filePartInfo.sendFailCount < 5) {
                            filePartInfo.sendFailCount++;
                            synchronized (this.sender.sentParts) {
                                this.sender.sentParts.remove(Integer.valueOf(filePartInfo.currentPart));
                            }
                            this.retryQueue.size();
                            synchronized (this.retryQueue) {
                                this.retryQueue.size();
                                // offer and notifyAll run while holding retryQueue's own monitor,
                                // which notifyAll requires, and this wakes every thread waiting on
                                // the queue.
                                this.retryQueue.offer(filePartInfo);
                                this.retryQueue.notifyAll();
                                this.retryQueue.size();
                            }
                        } else {
                            this.sender.running = false;
                            WLLog.e(SendFileSplitStream.LOG_TAG, "有文件的片数发送失败超过5次了，isSending MAX_RETRY_COUNT:" + filePartInfo.currentPart + "   ");
                            WLCGConfigUtils.runOnMainThread(new CallbackRunner(this));
                            // A part sent at 10000 ms and checked at 12001 ms has an elapsed time
                            // of 2001, over 2000. With sendFailCount already 5, the transfer
                            // stops. This break leaves only the for loop, and the while then exits
                            // because running is now false.
                            break;
                        }
                    }
                }
            }
        }
        WLLog.i(SendFileSplitStream.LOG_TAG, "CheckSendStatus end");
    }
}
