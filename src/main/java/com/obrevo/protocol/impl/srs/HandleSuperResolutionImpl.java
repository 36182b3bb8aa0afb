/*
 * Tracks whether super resolution is active in a streaming game session, driven by event codes
 * passed into handle and by resize commands. callResize stores the requested size as a "WxH"
 * string, and code 30012 stores the reported stream resolution; super resolution counts as active
 * only when these two strings are equal. The flag is pushed to the adapter and reported to the
 * listener and through logPoint. appCallSetGameResolution arms needWait6112, and checkSRSupport
 * uses it to reselect a model once for the new game size. resetData, called from onGameStart,
 * clears all four fields at the start of each session.
 */
package com.obrevo.protocol.impl.srs;

import android.util.Log;

import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.EnableSrEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SuperResolutionProtocol;
import unnamed.DebugInfoListener;
import unnamed.HandleSuperResolution;
import unnamed.WLCGGameAdapter;
import unnamed.SuperResolutionInitService;

public class HandleSuperResolutionImpl implements HandleSuperResolution {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("HandleSuperResolution");
    /**
     * True only after a reported stream resolution equals the requested resize, or after
     * openSuperResolutionWithoutResize passes its check; the failure codes set it back to false.
     */
    private boolean currentIsSuperResolution = false;
    /**
     * Holds "WxH" from the last callResize that asked to open resize texture, and is empty
     * otherwise, so an empty value can never equal a reported resolution.
     */
    private String mResizeParams = "";
    /**
     * Set by appCallSetGameResolution; checkSRSupport acts only while it is true and then clears
     * it, so each app resolution change causes one reselection.
     */
    private boolean needWait6112 = false;
    /**
     * Last data received with code 30012, such as "320x180"; it is compared as an exact string
     * against mResizeParams.
     */
    private String videoStreamReslution = "";

    /**
     * Sends a zero-size resize command with open_resize_texture false, which asks the adapter to
     * stop resizing; it does nothing when the start service has SR resize disabled.
     */
    private void closeResize(WLCGGameAdapter adapter) {
        if (!WLCGStartService.getInstance().isSrResizeEnabled()) {
            WLLog.d(TAG, "not to call sr resize !!!");
            return;
        }

        JSONObject cmd = new JSONObject();
        try {
            cmd.put("resize_width", 0);
            cmd.put("resize_height", 0);
            cmd.put("open_resize_texture", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = cmd.toString();
        adapter.sendResizeCommand(cmdJson);
    }

    // 上报当前超分状态
    private void reportSuperResolutionState(WLCGListener listener, String reslution) {
        String srName = "";
        if (currentIsSuperResolution) {
            JSONObject cmd = new JSONObject();
            try {
                SuperResolutionProtocol srProtocol = WLCGProtocolService.getService(SuperResolutionProtocol.class);
                if (srProtocol != null) {
                    SuperReslutionDownInfo bizSRInfo = srProtocol.getSelectSuperResolutionDownInfo();
                    if (bizSRInfo != null) {
                        SuperResolutionInfo srInfo = bizSRInfo.getSuperResolutionInfo();
                        if (srInfo != null) {
                            srName = srInfo.getSuperResolutionName();
                            cmd.put("sv", srInfo.getPackageVer()); //超分版本
                            cmd.put("sm", srInfo.getSuperResolutionName()); // 超分模型
                            cmd.put("sr", srInfo.getGameResolutionAfter()); // 超分渲染分辨率
                        }
                    } else {
                        WLLog.e(TAG, "super_resolution_formatchanged sRInfo is null!!");
                    }
                } else {
                    WLLog.e(TAG, "super_resolution_formatchanged selectSRDownInfo is null!!");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the protocol service or the selected info is missing, an empty JSON object is
            // still logged here.
            WLCGStartService.logPoint(6447, cmd.toString());
        }
        setDebuetgSuperResolutionInfo(listener, srName, reslution);
    }

    /**
     * Only listeners that also implement DebugInfoListener get text; the resolution must split on
     * "x" into exactly two integers, otherwise an error string is sent instead.
     */
    private void setDebuetgSuperResolutionInfo(WLCGListener listener, String srName, String reslution) {
        if (listener instanceof DebugInfoListener) {
            // 320x180
            String[] results = reslution.split("x");
            if (results == null || results.length != 2) {
                ((DebugInfoListener) listener).onDebugInfo("超分返回的串流分辨率不对");
                return;
            }

            int width = 0;
            int height = 0;
            try {
                width = Integer.parseInt(results[0]);
                height = Integer.parseInt(results[1]);

                StringBuffer buffer = new StringBuffer();
                if (currentIsSuperResolution) {
                    buffer.append(srName);
                    buffer.append("\n超分串流分辨率:"+width+"x"+height);
                    // The render size is derived by doubling the stream size with a left shift,
                    // not read from the model info; for example, "320x180" is shown as rendering
                    // at 640x360.
                    buffer.append("\n超分渲染分辨率:"+(width<<1)+"x"+(height<<1));
                } else {
                    buffer.append("串流分辨率:"+width+"x"+height);
                }
                ((DebugInfoListener) listener).onDebugInfo(buffer.toString());
            } catch (NumberFormatException e) {
                ((DebugInfoListener) listener).onDebugInfo("超分返回的串流分辨率解析出错");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openSuperResolutionWithoutResize(WLCGGameAdapter adapter, WLCGListener listener, String data) {
        if (adapter == null) {
            WLLog.e(TAG, "openSuperResolutionWithoutResize adapter == null ");
            return;
        }

        if (listener == null) {
            WLLog.e(TAG, "openSuperResolutionWithoutResize listener == null ");
            return;
        }

        try {
            JSONObject object = new JSONObject(data);
            int cmdWidth = object.optInt("resize_width");
            int cmdHeight = object.optInt("resize_height");
            boolean cmdOpenResize = object.optBoolean("open_resize_texture");

            // An open request is deferred when the last reported stream resolution differs from
            // the stored resize, leaving all state unchanged until code 30012 arrives; a close
            // request always goes through.
            if (cmdOpenResize && !mResizeParams.equals(videoStreamReslution)) {
                WLLog.d(TAG, "wait for landscape videoStreamReslution!!!!");
                return;
            }

            // 是否支持超分
            currentIsSuperResolution = cmdOpenResize;
            adapter.setSuperResolutionEnabled(currentIsSuperResolution);
            reportSuperResolutionState(listener, cmdWidth + "x" + cmdHeight);
        } catch (JSONException e) {
            Log.e(TAG, "openSuperResolutionWithoutResize has error: ", e);
        }
    }

    public void resetData() {
        currentIsSuperResolution = false;
        needWait6112 = false;
        mResizeParams = "";
        videoStreamReslution = "";
    }

    /**
     * 应用通知sdk 动态设置了游戏分辨率
     */
    public void appCallSetGameResolution(WLCGGameAdapter adapter, WLCGListener listener, int width, int height) {
        WLLog.d(TAG, "appCallSetGameResolution:" + width + " " + height);

        // 应用动态设置分辨率
        // 动态设置分辨率
        // 超分不支持
        SuperResolutionInitService srInitProtocol = WLCGProtocolService.getService(SuperResolutionInitService.class);
        if (srInitProtocol != null && srInitProtocol.currentSupportSR()) {
            if (currentIsSuperResolution) {
                // 关闭超分
                closeResize(adapter);
            }

            JSONObject cmd = new JSONObject();
            try {
                cmd.put("enableSuperResolution", EnableSrEnum.CLOSE_WITH_SET_GAME_RESOLUTION.value);
                cmd.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_closed_for_dynamic_resolution));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (listener != null)
                listener.startGameInfo(6449, cmd.toString());
        }

        // Set even when SR is not supported, so the next checkSRSupport call with a valid size
        // still asks the protocol to update its selection.
        needWait6112 = true;
    }

    @Override
    public void callResize(String data) {
        WLLog.d(TAG, "callResize:" + data);
        try {
            JSONObject object = new JSONObject(data);
            boolean cmdOpenResize = object.optBoolean("open_resize_texture");
            if (cmdOpenResize) {
                int cmdWidth = object.optInt("resize_width");
                int cmdHeight = object.optInt("resize_height");
                mResizeParams = cmdWidth + "x" + cmdHeight;
            } else {
                mResizeParams = "";
            }
        } catch (JSONException e) {
            WLLog.e(TAG, "callResize: ", e);
            mResizeParams = "";
        }
    }

    /**
     * 检查是否支持超分
     */
    public void checkSRSupport(WLCGGameAdapter adapter, WLCGListener listener, int game_width, int game_height) {
        // A zero width or height returns before needWait6112 is consumed, so a later call with a
        // valid size still performs the update.
        if (game_width == 0 || game_height == 0) {
            WLLog.e(TAG, "checkSRSupport: 宽高异常 " + game_width + " " + game_height);
            return;
        }

        if (!needWait6112) return;

        SuperResolutionProtocol srProtocol = WLCGProtocolService.getService(SuperResolutionProtocol.class);
        if (srProtocol != null)
            srProtocol.updateSelectSuperResolution(adapter, listener, game_width, game_height);

        // Cleared even when no protocol service is found, so the update is attempted at most once
        // per arming.
        needWait6112 = false;
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
        resetData();
    }

    @Override
    public void onGamePause() {
        // ignore here
    }

    @Override
    public void onGameResume() {
        // ignore here
    }

    @Override
    public void onGameExit(boolean isCleanCache) {
        // ignore here
    }

    /**
     * 超分处理
     */
    @Override
    public boolean handle(WLCGGameAdapter adapter, WLCGListener listener, int code, String data) {
        switch (code) {
            case 30010:      //resize指令
                if (data.contains("success")) {
                    if (data.contains("result=true")) {
                    }
                }

                // Success is judged only by the substring "success" in data. Failures whose text
                // lacks "disable env" notify the listener with code 6450, and every outcome is
                // logged under point 6445.
                if (data.contains("success")) {
                    WLLog.d(TAG, "resize成功：" + data);
                } else {
                    WLLog.d(TAG, "resize失败:" + data);
                    if (!data.contains("disable env")) {
                        WLLog.d(TAG, "ignore this resize [" + data + "]");
                        listener.startGameInfo(6450,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resize_failed));
                    }
                }

                WLCGStartService.logPoint(6445, "resize state：" + data);
                return true;
            case 30011: //resize_not_response
                WLLog.d(TAG, "resize_not_response:" + data);
                // On no response, SR is turned off in both this object and the adapter, and the
                // raw data is forwarded as 6450 and logged as 6444; unlike 30013, no close-resize
                // command is sent.
                currentIsSuperResolution = false;
                adapter.setSuperResolutionEnabled(false);
                listener.startGameInfo(6450, data);
                WLCGStartService.logPoint(6444, data);
                return true;
            case 30012: // super_resolution_formatchanged
                // 320x180
                WLLog.e(TAG, "super_resolution_formatchanged----" + data);
                videoStreamReslution = data;

                WLCGStartService.logPoint(6117, data);
                listener.startGameInfo(6117, data);

                // For example, with mResizeParams "320x180", data "320x180" enables SR and data
                // "1280x720" disables it; the comparison is exact, so extra characters prevent a
                // match.
                currentIsSuperResolution = mResizeParams.equals(videoStreamReslution);
                adapter.setSuperResolutionEnabled(currentIsSuperResolution);

                reportSuperResolutionState(listener, data);
                return true;
            case 30013: {// 循环失败20次一下,关闭超分
                WLLog.e(TAG, "超分失败20次----");
                // The flag and adapter are cleared before closeResize, which still depends on the
                // resize-enabled setting, and the localized failure text goes to the listener and
                // point 6443.
                currentIsSuperResolution = false;
                adapter.setSuperResolutionEnabled(currentIsSuperResolution);

                closeResize(adapter);
                String errmsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_failed_morethan20);
                listener.startGameInfo(6450, errmsg);
                WLCGStartService.logPoint(6443, errmsg);
            }
            return true;
            case 30015://super_resolution_init_openglerror
                WLLog.d(TAG, "super_resolution_init_openglerror:" + data);
                listener.startGameInfo(6450, data);
                WLCGStartService.logPoint(6433, data);

                // 标记不支持超分后重新连接
                GameSuperClass.setSuportSr(false);
                adapter.reconnectServer();
                return true;
            default:
                break;
        }
        return false;
    }
}
