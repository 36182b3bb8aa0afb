/*
 * Remembers the last remote camera message and, when the socket disconnects, reports that camera
 * as closed. Only disConnect and onGameExit do anything; the other lifecycle and connection
 * callbacks are empty. lastCameraMsg is public and is cleared at game exit, so a disconnect after
 * exit reports nothing until the field is set again.
 */
package unnamed;

import com.obrevo.entities.RemoteCameraMsg;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;

/***
 * 远程摄像头事件返回
 */
public final class GameCameraImpl implements GameLifeListener3, GameCameraProtocol {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GameCameraImpl");
    public RemoteCameraMsg lastCameraMsg = null;

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public void connectSuccess(boolean quick) {

    }

    //断开socket链接
    @Override
    public void disConnect() {
        // Only an open camera needs a close report; a null message or one that is not open sends
        // nothing.
        if (lastCameraMsg != null && lastCameraMsg.isOpen()) {
            RemoteCameraMsg msg = new RemoteCameraMsg(lastCameraMsg.getCameraId(), false);
            String info = GsonUtils.toJSONString(msg);
            if (WLCGStartService.getInstance().startGameListener != null) {
                // The closed-camera JSON goes to the game listener only when one is registered,
                // but it is logged under 6623 either way.
                WLCGStartService.getInstance().startGameListener.startGameInfo(6623, info);
            }
            WLCGStartService.getInstance().logPoint(6623, info);
            // Storing the closed message means a repeated disconnect tests this message, not the
            // earlier open one.
            lastCameraMsg = msg;
        }
    }

    @Override
    public void onGameStart(GameSchemeEnum gameSchemeEnum) {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean normal) {
        lastCameraMsg = null;
    }

    @Override
    public void onStartGameScreen() {

    }
}
