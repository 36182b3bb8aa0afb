package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.core.bean.ConfigInfoParam
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.StartGameParam

/**
 * What the engine asks of the streaming SDK: init, node speed test and queue request data, game
 * start and exit, input forwarding, display settings, pause and resume, messages to the game.
 */
interface GameSdkApi {
    fun init(initParam: InitParamBean, callBack: () -> Unit)
    fun setConfigInfo(configInfo: ConfigInfoParam?)
    fun startGame(
        activity: Activity, container: FrameLayout,
        paramBean: StartGameParam,
        gameListener: GameStreamListener,
        callback: () -> Unit
    )
    fun buildNodeRequest(nodeJsonData: String, gameResolution: String, ipAddress: String): String
    fun setGameResolution(width: Int, height: Int)
    fun getSdkVersion(): String
    fun measureNodeSpeed(callback: (errcode: Int, message: String, nodeJson: String?) -> Unit)
    fun setGameScreenAdaptation(flag: Boolean)
    fun sendStrToClipboard(content: String)
    fun reconnectServer()
    fun sendData(data: String)
    fun sendMSGToGame(data: String)
    fun switchImeInputStatus(status: String)
    fun killGame()
    fun restartSteam()
    fun setGameDisplay(gameDisplay: GameDisplay)
    fun setDebugEnabled(debug: Boolean)
    fun keepAliveForGame()
    fun onPause()
    fun onResume()
    fun restartGame()
    fun exitGame()
    fun openVibration(flag: Boolean)
    fun defaultOnKeyDown(keyCode: Int, event: KeyEvent)
    fun defaultOnKeyUp(keyCode: Int, keyEvent: KeyEvent)
    fun defaultOnGenericMotionEvent(event: MotionEvent)
    fun onKeyBoardEvent(keyCode: Int, eventData: Int)
    fun onGamePadButton(userIndex: Int, keyCode: Int, downAction: Int)
    fun onGamePadAxis(userIndex: Int, btnType: Int, valueX: Int, valueY: Int)
    fun onMouseEvent(keyCode: Int, eventType: Int, offsetX: Float, offsetY: Float, deltaX: Float, deltaY: Float)
}
