/*
 * Initializes the super-resolution SDK and loads the downloaded model, keeping the outcome in
 * currentSupportSR, which callers read through currentSupportSR(). init chooses a normal or debug
 * SDK based on sdkEnv, needs both an existing model file and local so info, runs SDK init, then
 * runs loadModel. After a successful load it tells the so download service to stop requesting the
 * so. The result is stored in GameSuperClass and sent to the listener as code 6449 with ENABLE or
 * DISABLE and a message; failures are also logged under point 6433.
 */
package com.obrevo.protocol.impl.srs;

import com.obrevo.entities.GamePluginConstants;
import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.entity.ObrevoSRInitResult;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.EnableSrEnum;
import com.obrevo.entities.SDKEnvEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NormalObrevoSRSdk;
import unnamed.ObrevoSRSdk;
import unnamed.SrSoDownloadService;
import unnamed.WLCGGameAdapter;
import unnamed.SuperResolutionInitService;
import unnamed.DebugObrevoSRSdk;

public class InitSuperResolutionModeImpl implements SuperResolutionInitService {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("InitSuperResolutionMode");
    /**
     * Replaced on every init call: the normal SDK is used only when sdkEnv is NORMAL_MODE, and the
     * debug SDK otherwise.
     */
    private ObrevoSRSdk mIObrevoSR;
    private boolean currentSupportSR = false;

    @Override
    public boolean currentSupportSR() {
        return currentSupportSR;
    }

    /**
     * 初始化超分
     */
    @Override
    public void init(WLCGGameAdapter adapter, WLCGListener listener, LocalSuperResolutionSoInfo gpuInfoForSr,
                     SuperReslutionDownInfo superResolutionDownInfo) {
        // superResolutionDownInfo is read directly for its file, so it must not be null.
        if (GamePluginConstants.sdkEnv == SDKEnvEnum.NORMAL_MODE) {
            mIObrevoSR = new NormalObrevoSRSdk();
        } else {
            mIObrevoSR = new DebugObrevoSRSdk();
        }

        String errmsg = "";
        // Reset before any check, so every failure branch, including a failed re-init after an
        // earlier success, leaves support false.
        currentSupportSR = false;


        File pkgfile = superResolutionDownInfo.getFile();
        // A null or missing model file skips SDK init entirely and reports the model-not-exist
        // message.
        if (pkgfile != null && pkgfile.exists()) {
            // 需要初始化,是否支持超分
            if (gpuInfoForSr == null) {
                currentSupportSR = false;
                errmsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_info_not_exist);
            } else {
                ObrevoSRInitResult result = mIObrevoSR.init(
                        WLCGStartService.appContext,
                        gpuInfoForSr.getSoParendDir(),
                        gpuInfoForSr.getLoadSoName());
                if (result.isInitSuccess()) {
                    // 加载模型
                    boolean loadResult = mIObrevoSR.loadModel(pkgfile.getAbsolutePath());
                    if (loadResult) {
                        // 模型加载成功 不再请求超分so
                        SrSoDownloadService soDownService = WLCGProtocolService.getService(SrSoDownloadService.class);
                        // Called only after the model loads successfully; a failed load leaves so
                        // requests allowed.
                        soDownService.canRequestSrSo(false);
                    }

                    // Support equals the model load result, so an SDK init that succeeds followed
                    // by a load that fails ends false with the init-model-failed message.
                    currentSupportSR = loadResult;

                    WLLog.debug_d(TAG, "load[" + pkgfile.getAbsolutePath() + "] result=" + currentSupportSR);


                    if (currentSupportSR) {
                        errmsg = "";
                    } else {
                        errmsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_init_model_failed);
                    }
                } else {
                    WLLog.d(TAG, "ObreVoSR 初始化失败！！！" + result.getMsg());
                    currentSupportSR = false;
                    // When SDK init fails, the SDK's own message is passed through as msg.
                    errmsg = result.getMsg();
                }
            }
        } else {
            currentSupportSR = false;
            errmsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_not_exist);
        }


        GameSuperClass.setSuportSr(currentSupportSR);

        JSONObject data = new JSONObject();
        try {
            // msg is included in both branches and is empty on success.
            if (currentSupportSR) {
                data.put("enableSuperResolution", EnableSrEnum.ENABLE.value);
                data.put("msg", errmsg);
            } else {
                data.put("enableSuperResolution", EnableSrEnum.DISABLE.value);
                // 不支持超分，应该有错误信息
                data.put("msg", errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (listener != null)
            listener.startGameInfo(6449, data.toString());

        // The same JSON object is reused after it has been sent to the listener, so only the log
        // point carries the "file" entry, which reads "file is null" when there was no file.
        if (!currentSupportSR) {
            try {
                data.put("file", (pkgfile == null ? "file is null" : pkgfile.getAbsolutePath()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WLCGStartService.logPoint(
                    6433, data.toString());
        }
    }
}
