package unnamed;

import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.wlcgsdk.R;

/**
 * After the library config request failed: a local library that still passes checkLocalSoInfo is
 * used (reported as 6437) and the model is requested with it; otherwise nothing more happens.
 */
public final class SrSoRequestFailTask implements Runnable {

    public final SrSoInfoRequester requester;

    public SrSoRequestFailTask(SrSoInfoRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void run() {
        RequestSuperResolutionSo manager = requester.manager;
        if (manager.checkLocalSoInfo()) {
            RequestSuperResolutionSo.reportStatus(manager, 6437, WLCGResUtils.INSTANCE.getString(
                    R.string.obrevo_game_sr_so_request_failed_use_local, manager.requestUrl, GsonUtils.toJSONString(manager.localSoInfo)));
            manager.requestModel();
        }
    }
}
