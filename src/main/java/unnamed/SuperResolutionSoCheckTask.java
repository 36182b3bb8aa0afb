/*
 * Decides between reusing the local super-resolution library and downloading the remote one. If
 * the stored local info has the remote version and checkLocalSoInfo passes, it logs point 6437
 * with the local info and calls requestModel. Otherwise, when prepareDirs succeeds for the remote
 * version, it records lastTime and starts a download of the remote path into downloadDir, with
 * SrSoDownloadListener handling the result. When prepareDirs fails, nothing further happens.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.wlcgsdk.R;

public final class SuperResolutionSoCheckTask implements Runnable {

    public final RemoteSuperResolutionSoEntity entity;
    public final SrSoInfoRequester owner;

    public SuperResolutionSoCheckTask(SrSoInfoRequester srSoInfoRequester, RemoteSuperResolutionSoEntity remoteSuperResolutionSoEntity) {
        this.owner = srSoInfoRequester;
        this.entity = remoteSuperResolutionSoEntity;
    }

    @Override
    public final void run() {
        Log.d(RequestSuperResolutionSo.TAG, "run check---->");
        LocalSuperResolutionSoInfo localSuperResolutionSoInfo = this.owner.manager.localSoInfo;
        // Short-circuiting means checkLocalSoInfo runs only when local info exists and the
        // versions match; TextUtils.equals also treats two null versions as equal.
        if (localSuperResolutionSoInfo != null && TextUtils.equals(localSuperResolutionSoInfo.getVersion(), this.entity.getRemoteSoVersion()) && this.owner.manager.checkLocalSoInfo()) {
            RequestSuperResolutionSo requestSuperResolutionSo = this.owner.manager;
            String string = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_use_local_exist_so, GsonUtils.toJSONString(requestSuperResolutionSo.localSoInfo));
            WLCGStartService.getInstance().getClass();
            WLCGStartService.logPoint(6437, string);
            this.owner.manager.requestModel();
        } else if (RequestSuperResolutionSo.prepareDirs(this.owner.manager, this.entity.getRemoteSoVersion())) {
            this.owner.manager.lastTime = System.currentTimeMillis();
            RequestSuperResolutionSo manager = this.owner.manager;
            RemoteSuperResolutionSoEntity remoteEntity = this.entity;
            String remoteSoPath = remoteEntity.getRemoteSoPath();
            // The tag is built from the remote path, so the same path always yields the same
            // download tag.
            String tag = "download_superscript_so" + remoteSoPath;
            FileDownload.getInstance().request(tag, remoteSoPath).folder(manager.downloadDir.getAbsolutePath()).postOnMainThread(false)
                    .register(new SrSoDownloadListener(manager, tag, remoteEntity)).save().start();
        }
    }
}
