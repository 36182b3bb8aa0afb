/*
 * On the first game screen, tells the cloud side which transfer formats to use, and may send a
 * video event for targeted games. The settings JSON goes out by scheme. x86 games get it as a
 * command through the adapter. ARM games get it packed under "trans_useProtobuf" and written to
 * the game under the activity's data lock. Other schemes get nothing. The video-event check runs
 * even when the adapter is null; it uses the game id from the game parameters and the targetGames
 * list from the game config.
 */
package unnamed;

import com.obrevo.entities.WLCGSDKGameParam;
import android.text.TextUtils;

import com.obrevo.mobile.GameActivity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.io.UnsupportedEncodingException;

public final class SendMsg2CloudImpl implements GameStateListener2 {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("SendMsg2CloudImpl");

    @Override
    public void onStartGameScreen() {
        WLLog.d(TAG, "transUseProtobuf---->");
        WLCGGameAdapter gameAdapter = WLCGStartService.getInstance().gameAdapter;
        if (gameAdapter == null) {
            WLLog.e(TAG, "GameAdapter is null");
        } else {
            switch (WLCGStartService.getInstance().scheme) {
                case X86_GAME:
                    WLLog.d(TAG, "transUseProtobuf to x86");
                    gameAdapter.sendCmdAfterFirstVideo(
                            CMDEnum.TRANS_USE_PROTOBUF.callCmd,
                            "{\"transFile\":true,\"transJson\":true,\"transTxt\":false}",
                            "",
                            "");

                    break;
                case ARM_GAME:
                    WLLog.d(TAG, "transUseProtobuf to arm");
                    byte[] v2Bytes;
                    String dataStr = "{\"transFile\":true,\"transJson\":true,\"transTxt\":false}";
                    try {
                        v2Bytes = dataStr.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        v2Bytes = null;
                        e.printStackTrace();
                    }
                    byte[] bytes = SdkConfigUtils
                            .packDataWithKey("trans_useProtobuf",
                                    v2Bytes,
                                    v2Bytes.length
                            );
                    int length = bytes.length;
                    SdkMethodCallType callType = SdkMethodCallType.SDK_INNER_CALL;
                    // The packed size must be strictly below maxClipboardBytes; a payload of equal
                    // or larger size is reported as start error 6121 and is not sent.
                    if (length < WLCGStartService.maxClipboardBytes) {
                        int modeType = GameBridge.NONE;
                        GameActivity gameActivity = GameConfigManager2.getInstance().gameActivity;
                        // Caching and sending happen under one lock, so other holders of dataLock
                        // see both steps together; the finally releases the lock even if either
                        // call throws.
                        gameActivity.dataLock.lock();
                        try {
                            // The data is always cached, but it is sent right away only once the
                            // connection has succeeded, using the mode that cacheGameData
                            // returned.
                            int sendMode = gameActivity.cacheGameData("_obrevo_Android_", bytes, length, callType);
                            if (gameActivity.connectSucceeded) {
                                gameActivity.SendDataToGame(bytes, length, sendMode);
                            }
                        } finally {
                            gameActivity.dataLock.unlock();
                        }
                    } else {
                        //文件太大
                        gameAdapter.handleStartError(6121,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_senddata_is_too_large));
                    }
                    break;
                default:
                    break;
            }
        }
        GameParamProtocol gameParamProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
        if (gameParamProtocol != null) {
            WLCGSDKGameParam gameParamBean = ((GameParamImpl) gameParamProtocol).gameParam;
            String gameId = gameParamBean.getGameId();
            GameConfigProtocol gameConfigProtocol = WLCGProtocolService.getService(GameConfigProtocol.class);
            if (gameConfigProtocol != null) {
                GameConfigImpl gameConfig = (GameConfigImpl) gameConfigProtocol;
                // targetGames is parsed as a JSON array of strings, such as ["g1","g2"]; an empty
                // or null string counts as not targeted.
                boolean isCurrentGame = !TextUtils.isEmpty(gameConfig.targetGames)
                        ? GsonUtils.parseArray(gameConfig.targetGames, String.class).contains(gameId)
                        : false;
                if (isCurrentGame) {
                    WLLog.d(TAG, gameId + " target this config!");
                    // Sends the event for the first pad's type, so padBeans needs at least one
                    // entry here.
                    GameBridge.sendVideoEvent(0, GamePadKeyMapper.padBeans[0].getPadType(), 1, true);
                }
            }
        }
    }

    @Override
    public void connectSuccess(boolean quick) {

    }

    @Override
    public void disConnect() {

    }
}
