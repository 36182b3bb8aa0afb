/*
 * Receives chunked-upload callbacks for one file and relays them as JSON events. Success and
 * failure are both logged through logPoint and forwarded to the start-game listener under code
 * 6247, while progress is forwarded under 6248. Success and failure both end by passing the file
 * to UploadFileManager.finishUpload. A failure with code -1900 also records the file as cancelled
 * and sends a part-upload cancel command.
 */
package unnamed;

import com.obrevo.solid.callback.UploadCallback;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.log.WLLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartUploadListener implements GameDataSender, UploadCallback {

    public final String fileKey;
    public final String filePath;
    public final UploadFileManager owner;

    public PartUploadListener(UploadFileManager owner, String filePath, String fileKey) {
        this.owner = owner;
        this.fileKey = fileKey;
        this.filePath = filePath;
    }

    @Override
    public void onPartSuccess(FileInfo2 fileInfo) {
        WLLog.d(owner.logTag, "uploadFile: onSendFileSplitStreamSuccess..." + fileInfo.id);
        WLCGListenerForwarder startGameListener = WLCGStartService.getInstance().startGameListener;
        // The listener is fetched fresh on each callback rather than cached. When it is absent, no
        // event is built, but finishUpload still runs.
        if (startGameListener != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("localPath", fileInfo.filePath);
                data.put("remotePath", fileInfo.remotePath);
                data.put("fileName", fileInfo.fileName);
                data.put("status", 1);
                data.put("", fileInfo.id);
                data.put("type", "partUpload");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WLCGStartService.getInstance().logPoint(6247, data.toString());
            // The logged copy keeps the type field, and it is removed before the listener's copy
            // is sent.
            data.remove("type");
            startGameListener.startGameInfo(6247, data.toString());
        }
        UploadFileManager.finishUpload(owner, fileInfo);
    }

    @Override
    public void onPartFailure(FileInfo2 fileInfo, int failCode, String msg) {
        WLLog.d(owner.logTag, "uploadFile: onSendFileSplitStreamFail...");
        // For failCode -1900, the id is stored in cancelledKeys mapped to the local path, and the
        // part-upload cancel command is sent with that id.
        if (failCode == -1900) {
            owner.cancelledKeys.put(fileInfo.id, fileInfo.filePath);
            GameBridge.sendCommandAfterConnect(CMDEnum.UPLOAD_FILE_WITH_PART_CANCEL.callCmd, fileInfo.id, "", "");
        }
        WLCGListenerForwarder startGameListener = WLCGStartService.getInstance().startGameListener;
        if (startGameListener != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("localPath", fileInfo.filePath);
                data.put("remotePath", fileInfo.remotePath);
                data.put("fileName", fileInfo.fileName);
                // status 0 marks failure, against 1 on success; error and msg carry the callback's
                // code and text.
                data.put("status", 0);
                data.put("", fileInfo.id);
                data.put("error", failCode);
                data.put("msg", msg);
                data.put("type", "partUpload");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WLCGStartService.getInstance().logPoint(6247, data.toString());
            data.remove("type");
            startGameListener.startGameInfo(6247, data.toString());
        }
        UploadFileManager.finishUpload(owner, fileInfo);
    }

    @Override
    public void onPartProgress(FileInfo2 fileInfo, long totalSize, long currentSize) {
        WLLog.d(owner.logTag, "onUploadProgress: SendFile...total " + totalSize + " currentUpload:" + currentSize);
        WLCGListenerForwarder startGameListener = WLCGStartService.getInstance().startGameListener;
        if (startGameListener != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("localPath", fileInfo.filePath);
                data.put("total", totalSize);
                data.put("current_upload", currentSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Progress events skip logPoint and finishUpload, and carry only the path and byte
            // counts.
            startGameListener.startGameInfo(6248, data.toString());
        }
    }
}
