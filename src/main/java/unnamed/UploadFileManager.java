/*
 * Queues file uploads and sends them one at a time, each split into parts by a SendFileSplitStream
 * driven by its own reader, status-checker and sender threads. startNextUpload takes the next
 * queued task and registers its stream under a path-and-id key. handleUploadCallback routes remote
 * acknowledgements to that stream by source path, and finishUpload removes a finished stream and
 * starts the next task. Game start clears all maps and the queue; game exit also stops running
 * streams first.
 */
package unnamed;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.solid.callback.WLCGFileAbility;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传处理
 */
public final class UploadFileManager implements UploadFileProtocol {

    public final String logTag = WLCGTAGUtils.INSTANCE
            .buildLogTAG("UploadFileWithPartImpl");

    /**
     * Counter given to each stream and appended to its key; reset to 0 at game start and exit.
     */
    public int uploadId;
    /**
     * True while a queued task is in progress; it drops back to false when the queue is found
     * empty.
     */
    public boolean isUploading = false;
    public final ConcurrentHashMap<String, SendFileSplitStream> mUploadObjectMap = new ConcurrentHashMap<>();
    /**
     * Maps a source path, as sent in callback messages, to its stream key in mUploadObjectMap.
     */
    public final ConcurrentHashMap<String, String> mUploadKeyMap = new ConcurrentHashMap<>();
    /**
     * Source paths whose callbacks are ignored; only the keys are checked.
     */
    public final ConcurrentHashMap<String, String> cancelledKeys = new ConcurrentHashMap<>();
    public final LinkedList<UploadTask> queueList = new LinkedList<>();

    public void startNextUpload() {
        UploadTask uploadTask = (UploadTask) queueList.poll();
        // An empty queue ends the chain of uploads.
        if (uploadTask == null) {
            isUploading = false;
            return;
        }
        isUploading = true;
        String dir = uploadTask.dir;
        String path = uploadTask.path;
        File file = new File(path);
        WLLog.d(logTag, "uploadFile...." + path + " dir:" + dir);
        FileTransferDispatcher fileTransferDispatcher = WLCGProtocolService.getService(FileTransferDispatcher.class);
        if (fileTransferDispatcher != null) {
            WLCGFileAbility fileAbility = fileTransferDispatcher.getFileAbility();
            if (fileAbility != null) {
                WLCGFileAbility.SendFileListener listener = fileAbility.getSendFileListener();
                if (listener != null) {
                    // Announces the start to the file ability's send listener with an empty JSON
                    // object; any missing link in that chain just skips the notice.
                    listener.onStart(file, "{}");
                }
            }
        }
        // For path a.txt and uploadId 3 the key is a.txt-3.
        String key = path + "-" + uploadId;
        // The stream receives the current uploadId, then the counter increments. finishUpload
        // finds the stream by its fileInfo.
        mUploadObjectMap.put(key, new SendFileSplitStream(uploadId++, file, new PartUploadListener(this, dir, key)));
        final SendFileSplitStream stream = (SendFileSplitStream) mUploadObjectMap.get(key);
        // One status checker, one reader and the ten senders below all share partQueue.
        new Thread(new SendStatusChecker(stream, stream.partQueue)).start();
        // readTask is stored on the stream before its thread starts; the acknowledgement and exit
        // paths wake the reader through that field.
        stream.readTask = new ChunkProducer(stream, new File(stream.fileInfo.filePath), stream.partQueue);
        new Thread(stream.readTask).start();
        // ten parallel workers send the file parts
        Thread[] threads = new Thread[10];
        for (int i = 0; i < 10; i++) {
            ChunkConsumer sendTask = new ChunkConsumer(stream, stream.partQueue);
            (threads[i] = new Thread(sendTask)).start();
        }
    }

    public static void finishUpload(UploadFileManager manager, FileInfo2 fileInfo) {
        // Removes the finished stream, then starts the next queued file under the manager lock.
        // A stream already removed (cancelled, or dropped at game exit) starts nothing.
        boolean removed = false;
        // Streams are matched by identity of their FileInfo2, not by key.
        for (Map.Entry<String, SendFileSplitStream> entry : manager.mUploadObjectMap.entrySet()) {
            if (entry.getValue().fileInfo == fileInfo) {
                // The two-argument remove succeeds only while the key still maps to this same
                // stream, so when two callers race, only the one that removes it goes on.
                removed = manager.mUploadObjectMap.remove(entry.getKey(), entry.getValue());
            }
        }
        if (!removed) {
            return;
        }
        // Holding the manager lock makes the queue poll and flag update one step with respect to
        // other finishUpload calls.
        synchronized (manager) {
            manager.isUploading = false;
            manager.startNextUpload();
        }
    }

    /**
     * 接收回执消息回调
     */
    public void handleUploadCallback(JSONObject jsonObject) {
        // arg carries the source path and arg2 the status as a JSON string.
        String srcPath = jsonObject.optString("arg");
        String progress = jsonObject.optString("arg2");
        WLLog.d(logTag, "operateGsDownloadFile:=====>" + jsonObject);
        // Cancelled paths are dropped before lookup, even if their stream is still registered.
        if (cancelledKeys.containsKey(srcPath)) {
            WLLog.d(logTag, "取消上传，忽略该消息");
            return;
        }
        String key = mUploadKeyMap.get(srcPath);
        if (key != null) {
            //分包
            WLLog.d(logTag, "上传中回调" + key + "  " + progress);
            SendFileSplitStream stream = (SendFileSplitStream) mUploadObjectMap.get(key);
            if (null != stream) {
                String tag = SendFileSplitStream.LOG_TAG;
                LogHelper.log("UpdateSendStatus:", progress, tag);
                try {
                    JSONObject status = new JSONObject(progress);
                    // A missing code reads as 0, which like any code other than 1, 2 or 3 leaves
                    // the stream untouched.
                    int code = status.optInt("code");
                    if (code != 1) {
                        if (code != 2) {
                            if (code == 3) {
                                int part = status.optInt("cur_part");
                                // A repeated acknowledgement of the same part overwrites its entry
                                // and does not raise the count used for progress.
                                stream.ackedParts.put(part, Boolean.TRUE);
                                WLLog.i(tag, "  更新发送状态 发送文件成功：" + part + "   STATUSsIZE:" + stream.sentParts.size());
                                if (stream.sender != null) {
                                    // Progress is acknowledged parts over currentIndex times the
                                    // file size: 5 acknowledged of 20 on a 1000-byte file reports
                                    // 250 bytes.
                                    float ratio = stream.ackedParts.size() * 1.0F / stream.currentIndex;
                                    FileInfo2 fileInfo = stream.fileInfo;
                                    long fileSize = fileInfo.fileSize;
                                    stream.sender.onPartProgress(fileInfo, fileSize, (long) (ratio * fileSize));
                                }
                                LinkedHashMap sentParts = stream.sentParts;
                                synchronized (sentParts) {
                                    // The size is checked before removal, so the paused reader is
                                    // woken only when the pending window of 10 was full. It is
                                    // woken after the removal, so it finds a free place.
                                    boolean windowFull = stream.sentParts.size() >= 10;
                                    stream.sentParts.remove(Integer.valueOf(part));
                                    if (windowFull) {
                                        WLLog.i(tag, "解锁");
                                        stream.readTask.notifyQueue();
                                    }
                                }
                            }
                        } else {
                            WLLog.i(tag, "上传出现失败");
                            // A failure stops the stream, then reports the remote error code and
                            // message to the part listener.
                            stream.running = false;
                            PartUploadListener listener = stream.sender;
                            if (listener != null) {
                                FileInfo2 fileInfo = stream.fileInfo;
                                int error = status.optInt("error");
                                String msg = status.optString("msg");
                                listener.onPartFailure(fileInfo, error, msg);
                            }
                        }
                    } else {
                        WLLog.i(tag, "所有发送都完成了");
                        // All parts confirmed: the stream stops and the remote path is stored on
                        // its FileInfo2 before the success callback.
                        stream.running = false;
                        stream.fileInfo.remotePath = status.optString("path");
                        PartUploadListener listener = stream.sender;
                        FileInfo2 fileInfo = stream.fileInfo;
                        listener.onPartSuccess(fileInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                WLLog.w(logTag, "mSendFileSplitStreamMap未找到该任务：" + key);
            }
        }
    }

    @Override
    public void onGameStart(GameSchemeEnum protocol) {
        // Resets all upload state for a new game; ids start again at 0.
        uploadId = 0;
        isUploading = false;
        queueList.clear();
        mUploadObjectMap.clear();
        mUploadKeyMap.clear();
        cancelledKeys.clear();
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onGameExit(boolean isTencentGame) {
        for (SendFileSplitStream stream : mUploadObjectMap.values()) {
            // Each stream is stopped and its reader woken, holding the sentParts monitor as the
            // acknowledgement path does, so a reader paused on a full window is released.
            stream.running = false;
            if (stream.readTask != null) {
                synchronized (stream.sentParts) {
                    stream.readTask.notifyQueue();
                }
            }
        }
        // Then resets the same state as onGameStart.
        uploadId = 0;
        isUploading = false;
        queueList.clear();
        mUploadObjectMap.clear();
        mUploadKeyMap.clear();
        cancelledKeys.clear();
    }
}
