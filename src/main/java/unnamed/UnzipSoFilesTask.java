/*
 * A Runnable that unpacks a downloaded archive for the callback's soInfo, reports a success status
 * carrying soInfo as JSON, then asks the downloader to request the model. On any Exception it
 * logs, reports an error JSON built from code -1402, a message and the exception, and calls the
 * downloader's callback onError with its token when a callback is set.
 */
package unnamed;

import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.io.File;

import org.json.JSONObject;

public final class UnzipSoFilesTask implements Runnable {
    public final SoDownloadCallback task;
    public final File file;

    public UnzipSoFilesTask(SoDownloadCallback task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public final void run() {
        try {
            RequestSuperResolutionSo.unzipAndSave(task.downloader, file, task.soInfo);

            final String text = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_download_success_use_this, GsonUtils.toJSONString(task.soInfo));
            RequestSuperResolutionSo.reportStatus(task.downloader, 6437, text);
            // This runs only after unzip and report succeed, and an exception thrown here is also
            // reported as an unzip failure.
            task.downloader.requestModel();
        } catch (Exception e) {
            WLLog.e(RequestSuperResolutionSo.TAG, "解压失败：", e);
            int errDecode = -1402;
            String string2 = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_unzip_failed, GsonUtils.toJSONString(task.soInfo));
            JSONObject errorInfo = SdkConfigUtils.buildErrorJsonWithThrowable(errDecode, string2, e);
            RequestSuperResolutionSo.reportStatus(task.downloader, 6431, errorInfo.toString());
            if (task.downloader.callback != null) {
                task.downloader.callback.onError("unzip soFiles fail " + task.downloader.token);
            }
        }
    }
}
