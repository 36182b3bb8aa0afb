/*
 * Sets up the state for sending one file in parts: a part queue, maps of sent and acknowledged
 * parts, a current index, a running flag and a FileInfo2 holding the file's metadata. The
 * constructor only logs the file, marks the stream running and records the upload id, path, name
 * and size; it reads and sends nothing.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 文件分段发送流
 */
public final class SendFileSplitStream {
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("SendFileSplitStream");
    public final LinkedList partQueue = new LinkedList();
    public final PartUploadListener sender;
    /**
     * 当前文件发送到了第几个块
     */
    public int currentIndex;
    /*
     * 是否在运行中
     */
    public boolean running;
    /**
     * Parts sent and not yet acknowledged, by part number.
     */
    public volatile LinkedHashMap sentParts;
    /**
     * Parts the cloud acknowledged, by part number.
     */
    public volatile LinkedHashMap ackedParts;
    public ChunkProducer readTask;
    public FileInfo2 fileInfo;

    public SendFileSplitStream(int uploadId, File file, PartUploadListener sender) {

        WLLog.i(LOG_TAG, "SendFileSplitStream...");
        // File.length() gives 0 for a missing file, so the EXIST flag tells an empty file from an
        // absent one.
        WLLog.i(LOG_TAG, this.running + "  发送文件：" + file.getName()
                + "  大小：" + file.length() + "   EXIST:" + file.exists() + "   ABS:" + file.getAbsolutePath());
        this.sentParts = new LinkedHashMap();
        this.ackedParts = new LinkedHashMap();
        this.fileInfo = new FileInfo2();
        this.sender = sender;
        this.running = true;
        partQueue.clear();
        ackedParts.clear();

        FileInfo2 info = new FileInfo2();
        this.fileInfo = info;
        // The upload id with the path makes the stream's key (see UploadFileManager.finishUpload).
        info.uploadId = uploadId;
        info.filePath = file.getAbsolutePath();
        info.fileName = file.getName();
        // Size is sampled once here, and later changes to the file are not seen.
        info.fileSize = file.length();
    }
}
