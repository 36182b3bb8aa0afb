/*
 * Supplies super-resolution data from model files bundled in the app's assets rather than from a
 * download list. startGameSize clamps a requested size into srWidth and srHeight.
 * getSelectSuperResolutionDownInfo copies the asset for the detected CPU to the cache directory
 * and describes it with that size, and doSuperResolutionResize turns the described stream size
 * into resize settings. request only records the library info that parsePassSdkMsg later hands to
 * the init service, so request must come first.
 */
package com.obrevo.protocol.impl.srs;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.listener.OpenSuperResolutionListener;
import com.obrevo.listener.RequestSuperResolutionListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.SRCpuEnum;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CpuModelProvider;
import unnamed.WLCGGameAdapter;
import unnamed.SuperResolutionInitService;
import unnamed.SuperResolutionProtocol;

public class AssetsFileSuperResolutionImpl implements SuperResolutionProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("AssetsFileSuperResolution");
    /**
     * Stays zero until startGameSize runs, and in that case the selection describes "0x0".
     */
    private int srWidth;
    private int srHeight;
    private LocalSuperResolutionSoInfo mLocalSuperResolutionSoInfo;
    /**
     * Set by parsePassSdkMsg and cleared by onGameExit; while it is null, resolution errors reach
     * only the callback listener.
     */
    private WLCGListener mWLCGListener;

    @Override
    public void doSuperResolutionResize(boolean isBindTexture, OpenSuperResolutionListener listener) {
        String response = getSelectSuperResolutionDownInfo().getSuperResolutionInfo().getStreamResolution().toLowerCase();
        String[] whs = response.split("x");
        if (whs != null && whs.length == 2) {
            try {
                int width = Integer.parseInt(whs[0]);
                int height = Integer.parseInt(whs[1]);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resize_width", width);
                jsonObject.put("resize_height", height);
                jsonObject.put("open_resize_texture", isBindTexture);
                listener.success(false, jsonObject.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, response);
                listener.error(-1, message);
                if (isBindTexture) {
                    if (mWLCGListener != null) {
                        mWLCGListener.startGameInfo(6450, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // A string that does not split into exactly two parts gets the same -1 error. The 6450
        // notice is sent only when a texture is bound and a game listener is set.
        String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, response);
        listener.error(-1, message);
        if (isBindTexture) {
            if (mWLCGListener != null) {
                mWLCGListener.startGameInfo(6450, message);
            }
        }
    }

    @Override
    public SuperReslutionDownInfo getSelectSuperResolutionDownInfo() {
        Context context = WLCGStartService.appContext;
        CpuModelProvider cpuManagerProtocol = WLCGProtocolService.getService(CpuModelProvider.class);
        // Defaults to other when no CpuModelProvider is registered.
        SRCpuEnum cpuEnum = SRCpuEnum.other;
        if (null != cpuManagerProtocol) {
            cpuEnum = cpuManagerProtocol.getCpuModel();
        }
        String fileName = "";
        // 888 vh_0_005_ens_FR-888_v3_4_0.md
        // 8gen1 vh_0_005_ens_CO-8gen1_v3_4_0.md
        // 8gen2 vh_0_005_ens_BD-8gen2_v3_4_0.md
        // 8gen3 vh_0_005_ens_TR-8gen3_v3_4_0.md
        switch (cpuEnum) {
            case _8gen1:
                fileName = "vh_0_005_ens_CO-8gen1_v3_4_0.md";
                break;
            case _8gen2:
                fileName = "vh_0_005_ens_BD-8gen2_v3_4_0.md";
                break;
            case _8gen3:
                fileName = "vh_0_005_ens_TR-8gen3_v3_4_0.md";
                break;
            case _888:
                fileName = "vh_0_005_ens_FR-888_v3_4_0.md";
        }
        String localPath = "";
        if (!TextUtils.isEmpty(fileName)) {
            localPath = FileUtils.copyAssets(context.getAssets(), fileName, context.getCacheDir().getAbsolutePath());
        }
        WLLog.d(TAG, "getSelectSuperResolutionDownInfo: " + cpuEnum + " " + localPath);
        // 目前只返回一个超分
        SuperResolutionInfo superResolutionInfo = new SuperResolutionInfo();
        superResolutionInfo.setSuperResolutionName(new File(localPath).getName());
        superResolutionInfo.setGameResolution(srWidth + "x" + srHeight);
        superResolutionInfo.setStreamResolution(srWidth + "x" + srHeight);
        // The upscaled size is the stream size doubled with a one-bit left shift, so 1680x1050
        // becomes 3360x2100.
        superResolutionInfo.setGameResolutionAfter((srWidth << 1) + "x" + (srHeight << 1));
        superResolutionInfo.setPackageVer("本地测试");
        SuperReslutionDownInfo superReslutionDownInfo = new SuperReslutionDownInfo(superResolutionInfo, new File(localPath));
        return superReslutionDownInfo;
    }

    @Override
    public List<SuperReslutionDownInfo> getSuperResolutionDownInfoList() {
        return Collections.emptyList();
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameStart(GameSchemeEnum schemeEnum) {

    }

    @Override
    public void onGameExit(boolean isRelease) {
        // Dropping the listener stops later resize errors from sending the 6450 notice.
        mWLCGListener = null;
    }

    @Override
    public boolean superResolutionEnable() {
        return false;
    }

    @Override
    public void parsePassSdkMsg(WLCGSDKGameParam wlcgsdkGameParam, WLCGGameAdapter gameAdapter, WLCGListener wlcgListener) {
        mWLCGListener = wlcgListener;
        SuperResolutionInitService initService = WLCGProtocolService.getService(SuperResolutionInitService.class);
        if (initService != null) {
            initService.init(gameAdapter, wlcgListener, mLocalSuperResolutionSoInfo, getSelectSuperResolutionDownInfo());
        }
    }

    @Override
    public void request(Context context, String streamResolution, String specs, LocalSuperResolutionSoInfo localSuperResolutionSoInfo, RequestSuperResolutionListener listener) {
        WLLog.d(TAG, "request start..." + streamResolution + " " + specs);
        mLocalSuperResolutionSoInfo = localSuperResolutionSoInfo;
    }

    @Override
    public void resetData() {

    }

    @Override
    public void updateSelectSuperResolution(WLCGGameAdapter gameAdapter, WLCGListener wlcgListener, int resolutionLevel, int minLevel) {

    }

    /**
     * Scales both sides by one factor per step: down to width 1920, down to height 1260, up to
     * width 1280, up to height 720, then to width 1680 when both sides exceed 1680x1080. Each
     * compound assignment truncates to int. For example, 3840x2400 becomes 1920x1200 and then
     * 1680x1050, while 2560x1440 stops at 1920x1080 because its height is not above 1080.
     */
    public Point specHandler(int width, int height) {
        if (width > 1920) {
            float rate = 1920.0f / width;
            width *= rate;
            height *= rate;
        }
        if (height > 1260) {
            float rate = 1260.0f / height;
            width *= rate;
            height *= rate;
        }
        if (width < 1280) {
            float rate = 1280.0f / width;
            width *= rate;
            height *= rate;
        }
        if (height < 720) {
            float rate = 720.0f / height;
            width *= rate;
            height *= rate;
        }
        if (width > 1680 && height > 1080) {
            float rate = 1680.0f / width;
            width *= rate;
            height *= rate;
        }
        // The upscaling steps can push a side past the limits, so the caps come last: 500x2000
        // becomes 315x1260, then 1280 wide and about 5120 tall, and ends as 1280x1260.
        width = Math.min(width, 1920);
        height = Math.min(height, 1260);

        return new Point(width, height);
    }

    /**
     * 调整最终的分辨率
     */
    public void startGameSize(int width, int height) {
        WLLog.d(TAG, "startGameSize width" + width + " height" + height);
        Point point = specHandler(width, height);
        // Used as both the game and the stream resolution by the next
        // getSelectSuperResolutionDownInfo call.
        srWidth = point.x;
        srHeight = point.y;
    }

}
