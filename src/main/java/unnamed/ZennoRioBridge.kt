/*
 * Declares, without implementations, the operations a game-session backend has to provide. These
 * cover setup and lifecycle (init, startGame, onPause, onResume, release), forwarding of key,
 * mouse, joystick and motion input, display and resolution settings, and messages to the game or
 * the clipboard. Only signatures are given, so call order and threading are left to the
 * implementing class.
 */
package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.core.bean.ConfigInfoParam
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.StartGameParam

interface ZennoRioBridge {
    fun setDebugMode(debug: Boolean)
    fun release()
    fun sendData(data: String)
    fun onStatusChanged(status: String)

    fun defaultOnGenericMotionEvent(event: MotionEvent)
    fun defaultOnKeyDown(keyCode: Int, event: KeyEvent)
    fun defaultOnKeyUp(keyCode: Int, event: KeyEvent)
    fun sendKeyEvent(userIndex: Int, keyCode: Int, action: Int)
    fun exitGame()
    /**
     * Each mouse event carries both a relative pair (relX, relY) and an absolute pair (absX, absY)
     * along with the key code and action.
     */
    fun sendMouseEvent(keyCode: Int, action: Int, relX: Float, relY: Float, absX: Float, absY: Float)
    fun sendJoystickEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int)
    fun setDisplay(gameDisplay: GameDisplay)
    fun setInputEnabled(flag: Boolean)
    fun getSessionInfo(): String
    fun reset()
    fun keepAliveForGame()
    fun stopStreaming()
    fun buildGameUrl(nodeJson: String, resolution: String, ipAddress: String): String
    /**
     * init and startGame report completion through a callback with no arguments rather than
     * through a return value.
     */
    fun init(initParam: InitParamBean, callBack: () -> Unit)
    fun applyConfig(configInfo: ConfigInfoParam)
    fun onKeyBoardEvent(keyCode: Int, action: Int)
    fun onPause()
    fun onResume()
    fun openVibration(enable: Boolean)
    fun startGame(activity: Activity,container: FrameLayout,startGameParam: StartGameParam,gameListener: GameStreamListener,callback: () -> Unit)
    /**
     * The callback receives an integer state and the rttRoom and rttUser values as strings.
     */
    fun setNetworkCallback(callback: (state: Int, rttRoom: String, rttUser: String) -> Unit)
    fun reconnectServer()
    fun sendMSGToGame(message: String)
    fun sendStrToClipboard(content: String)
    fun setGameResolution(w: Int, h: Int)
}
