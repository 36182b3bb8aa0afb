/*
 * Tracks the cloud input-method session of a game and replays cached input after a reconnect.
 * handle() parses the open-IME command and records the IME mode it carries. For ARM_GAME in
 * LocalIme_Append mode it forwards open, text and selection requests to the ImeGameService;
 * otherwise it reports the raw argument with 6077. disConnect() turns caching on,
 * cacheImeRelatedData() then stores entries according to the mode, and connectSuccess(true) lets
 * resendMsgToGame() replay them once and turn caching off. onGameStart() clears the mode, the flag
 * and both caches, so each game starts with no cached input.
 */
package com.obrevo.protocol.impl;

import android.os.SystemClock;
import android.text.TextUtils;

import com.obrevo.entities.CloudImeTypeEnum;
import com.obrevo.entities.ImeResendEntity;
import com.obrevo.entities.ImeResendTypeEnum;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.mobile.entity.CloudDeviceStatusActionEnum;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudImeService;
import unnamed.WLCGGameAdapter;
import unnamed.ImeGameService;

public class CloudImeImpl implements CloudImeService {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CloudIme");
    /**
     * Mode from the last handled open-IME command; it decides which cache cacheImeRelatedData
     * fills and which branch resendMsgToGame replays. _null matches neither, so nothing is cached
     * or resent until handle() sets a mode.
     */
    private CloudImeTypeEnum mCloudImeTypeEnum = CloudImeTypeEnum._null;

    @Override
    public void connectSuccess(boolean firstConnectSuccess) {
        // Replays only when the caller reports a first successful connect; resendMsgToGame also
        // returns early unless disConnect() turned caching on.
        if (firstConnectSuccess) {
            resendMsgToGame(WLCGStartService.getInstance().getGameAdapter());
        }
    }

    //需要重发的数据
    private LinkedList<ImeResendEntity> resendAppendImeDataList = new LinkedList<>();
    /**
     * In replace mode only the latest message matters, so each cached sendMsg overwrites this
     * string instead of queueing; an empty string means nothing to resend. Append-mode entries go
     * to the list above, in arrival order.
     */
    private String resendReplaceImeMsg = "";
    /**
     * 是否需要缓存相关数据
     */
    private boolean needCacheImeRelatedData = false;

    public CloudImeImpl() {
        super();
    }

    /**
     * 当要存放消息到过去消息盒子中时，就需要保存相关的数据，以是断网的情况下，进行重发
     */
    @Override
    public void cacheImeRelatedData(ImeResendEntity imeResendData) {
        // Entries are kept only between disConnect() and the next replay or game start; outside
        // that window they are dropped.
        if (!needCacheImeRelatedData)
            return;

        ImeResendTypeEnum action = imeResendData.getImeResendTypeEnum();
        WLLog.debug_d(TAG, "will cache " + action.name());
        // Append mode keeps only sendCloudImeHeightRatio entries and replace mode keeps only the
        // text of sendMsg entries; all other actions and modes are ignored.
        switch (mCloudImeTypeEnum) {
            case LocalIme_Append:
                //追加模式
                if (action == ImeResendTypeEnum.sendCloudImeHeightRatio) {
                    resendAppendImeDataList.add(imeResendData);
                }
                break;
            case LocalIme_Replace:
                //替换模式
                if (action == ImeResendTypeEnum.sendMsg) {
                    resendReplaceImeMsg = imeResendData.getSendMsg();
                }
                break;
        }
    }

    @Override
    public void disConnect() {
        // Only sets the flag; the caches are filled by later cacheImeRelatedData calls.
        needCacheImeRelatedData = true;
    }

    @Override
    public void onStartGameScreen() {

    }

    @Override
    public void onGameStart(GameSchemeEnum scheme) {
        mCloudImeTypeEnum = CloudImeTypeEnum._null;
        needCacheImeRelatedData = false;

        resendAppendImeDataList.clear();
        resendReplaceImeMsg = "";
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean isZennoRioExit) {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void handle(JSONObject msg, WLCGListener listener) {
        WLLog.debug_d(TAG, "xyz handle" + msg.toString());
        String argKey = "arg";
        String arg = msg.optString(argKey);
        // Schemes other than ARM_GAME skip parsing arg1 and pass the raw arg to both the report
        // and the listener with 6077.
        if (WLCGStartService.getInstance().getGameScheme() != GameSchemeEnum.ARM_GAME) {
            WLCGStartService.getInstance().reportGameInfo(6077, arg);
            listener.startGameInfo(6077, arg);
            return;
        }
        JSONObject callOpenImeJson;
        // arg1 holds a nested JSON string with the IME options; if it cannot be parsed the method
        // returns before mCloudImeTypeEnum is updated, so the previous mode stays.
        try {
            String callOpenImeText = msg.optString("arg1");
            callOpenImeJson = new JSONObject(callOpenImeText);
        } catch (JSONException e) {
            e.printStackTrace();
            WLLog.e(TAG, "parse ime error ", e);
            return;
        }
        String selectionStart = "selectionStart";
        String selectionEnd = "selectionEnd";
        //--------处理是否更新键盘的selection-------
        String cloudImeUpdateSelection = "cloud_ime_update_selection";

        // The integer "imes" selects the mode; only LocalIme_Append is handled locally, and any
        // other value takes the default branch, which forwards arg the same way as the non-ARM
        // path.
        CloudImeTypeEnum currentCloudImeType = CloudImeTypeEnum.create(callOpenImeJson.optInt("imes"));

        switch (currentCloudImeType) {
            case LocalIme_Append:
                //追加模式
                boolean isUpdateSelection = callOpenImeJson.optBoolean(cloudImeUpdateSelection, false);
                int selectionStartPos = callOpenImeJson.optInt(selectionStart, -1);
                int selectionEndPos = callOpenImeJson.optInt(selectionEnd, -1);
                final String IME_TYPE = "inputType";
                int inputType = callOpenImeJson.optInt(IME_TYPE, -1);
                //先删除数据，再进行处理
                callOpenImeJson.remove("imes");
                callOpenImeJson.remove(selectionStart);
                callOpenImeJson.remove(selectionEnd);
                //打开键盘在这里打开
                try {
                    callOpenImeJson.put("content", arg);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                ImeGameService gameService = WLCGProtocolService.getService(ImeGameService.class);
                // A plain open request opens the keyboard and reports the parameters. An
                // update-selection request skips the open and only refreshes text and selection
                // below.
                if (!isUpdateSelection) {
                    WLCGStartService.getInstance().setImeHeightRatio(-2f);

                    if (gameService != null) {
                        gameService.cloudImeOpen(callOpenImeJson);
                    }
                    final String GAME_INFO_OPEN_IME_WITH_PARAMS = callOpenImeJson.toString();
                    WLCGStartService.getInstance().reportGameInfo(6073, GAME_INFO_OPEN_IME_WITH_PARAMS);
                    listener.startGameInfo(6073, GAME_INFO_OPEN_IME_WITH_PARAMS);
                } else {
                    WLLog.d(TAG, "is cloud ime update selection");
                }

                if (gameService != null) {
                    if (isUpdateSelection) {
                        // Text is pushed only for update requests on non-password input types, and
                        // only when arg is at least as long as the start position. For arg "abc",
                        // start 3 passes and start 5 skips setText; a missing start (-1) always
                        // passes.
                        if (!WLCGCommonUtils.isAnyPasswordInputType(inputType)) {
                            if (arg.length() >= selectionStartPos) {
                                gameService.setText(arg);
                            }
                        }
                    }

                    // The selection is applied for open and update requests alike, but only when
                    // both positions were present in the options.
                    if (selectionStartPos != -1 && selectionEndPos != -1) {
                        gameService.updateSelection(selectionStartPos, selectionEndPos);
                    }
                }

                break;
            default:
                WLCGStartService.getInstance().reportGameInfo(6077, arg);
                listener.startGameInfo(6077, arg);
                break;
        }

        // Reached after both branches, so a non-append command also replaces the stored mode and,
        // with it, what gets cached during a disconnect.
        mCloudImeTypeEnum = currentCloudImeType;
    }

    @Override
    public void close() {
        final ImeGameService imeGameService = WLCGProtocolService.getService(ImeGameService.class);
        if (imeGameService != null) {
            imeGameService.cloudImeClose();
        }
    }

    /**
     * 重发消息给游戏
     **/
    public void resendMsgToGame(WLCGGameAdapter gameService) {
        if (gameService == null) {
            WLLog.e(TAG, "resendMsgToGame adapter is null");
            return;
        }

        if (!needCacheImeRelatedData) {
            WLLog.d(TAG, "not need resendMsgToGame");
            return;
        }

        WLLog.debug_d(TAG, "需要进行重发");
        // The flag is cleared before replaying, so a later connect does not resend the same data,
        // and caching stays off until the next disConnect().
        needCacheImeRelatedData = false;
        switch (mCloudImeTypeEnum) {
            case LocalIme_Append:
                //追加模式
                WLLog.debug_d(TAG, "追加模式重发数据：" + resendAppendImeDataList.size());
                WLCGStartService.getInstance().reportGameInfo(6250
                        , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_resend_ime_data_in_append_mode, GsonUtils.toJSONString(resendAppendImeDataList)));
                // Entries are polled in arrival order, so the list is empty after the loop; the
                // sleep blocks the calling thread for about 4 ms per entry.
                while (!resendAppendImeDataList.isEmpty()) {
                    ImeResendEntity imeResendEntity = resendAppendImeDataList.poll();
                    WLLog.debug_d(TAG, "-->" + GsonUtils.toJSONString(imeResendEntity));
                    if (imeResendEntity != null) {
                        ImeResendTypeEnum imeResendTypeEnum = imeResendEntity.getImeResendTypeEnum();
                        // Height-ratio and IME-param entries share the device-status path with the
                        // IME action; key events and messages use their own adapter calls.
                        switch (imeResendTypeEnum) {
                            case sendKeyEvent:
                                gameService.onKeyBoardEvent(imeResendEntity.getKeyCode(), imeResendEntity.getKeyAction());
                                break;
                            case sendCloudImeParam:
                            case sendCloudImeHeightRatio:
                                gameService.sendDeviceStatus(CMDEnum.DeviceStatus.callCmd
                                        , CloudDeviceStatusActionEnum.IME.action
                                        , imeResendEntity.getSendMsg()
                                        , "");
                                break;
                            case sendMsg:
                                gameService.sendMSGToGame(imeResendEntity.getSendMsg());
                                break;
                        }
                    }
                    SystemClock.sleep(4);
                }
                break;
            case LocalIme_Replace:
                //替换模式
                WLLog.debug_d(TAG, "替换模式重发数据：" + resendReplaceImeMsg);
                // The replace-mode message is sent and reported once, then cleared; an empty
                // string means nothing was cached, so nothing is sent.
                if (!TextUtils.isEmpty(resendReplaceImeMsg)) {
                    gameService.sendMSGToGame(resendReplaceImeMsg);
                    WLCGStartService.getInstance().reportGameInfo(6250
                            , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_resend_ime_data_in_replace_mode, resendReplaceImeMsg));
                    resendReplaceImeMsg = "";
                }
                break;
        }
    }

}
