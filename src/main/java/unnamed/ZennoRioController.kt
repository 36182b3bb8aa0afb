/*
 * Contract for a cloud game session: loading, starting the stream into a container view, queueing
 * on a node, and releasing or disposing the session. It also forwards mouse, key, joystick,
 * clipboard and message input to the remote game. Results come back through the listeners and
 * callbacks passed to init, loadGame, chooseNode and startGame, while sessionId and gameStatus
 * expose the current state. onPause, onResume and the default key and motion handlers let a host
 * Activity pass its lifecycle and raw input straight through.
 */
package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.Interest
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.StartGameParam
import com.cloud.core.interfaces.ZennoRioStatus

interface ZennoRioController {

    val sessionId: String

    val gameStatus: ZennoRioStatus

    fun loadGame(
        loadGameParam: LoadGameParam, listener: StatusListener
    )

    fun startGame(
        activity: Activity,
        container: FrameLayout,
        startGameParam: StartGameParam,
        listener: GameStreamListener
    )

    fun release()

    fun dispose()

    fun keepAliveForGame()

    fun init(
        initParam: InitParamBean, listener: InitCallback
    )

    /**
     * Only nodeItem is required; by default quickQueue and needKick are false and interest is
     * null.
     */
    fun startQueue(
        nodeItem: NodeResultItem,
        quickQueue: Boolean = false,
        interest: Interest? = null,
        needKick: Boolean = false
    )

    fun chooseNode(
        nodeList: List<NodeResultItem>, listener: NodeListCallback
    )

    fun sendMouseEvent(keyCode: Int, action: Int, relX: Float, relY: Float, absX: Float, absY: Float)

    fun sendKeyEvent(userIndex: Int, keyCode: Int, action: Int)

    fun sendJoystickEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int)

    fun exitGame()

    fun reconnectServer()

    fun stopAudio()

    fun startVideo()

    fun setGameResolution(w: Int, h: Int)

    //设置显示尺寸
    fun setDisplay(gameDisplay: GameDisplay)

    //设置手柄是否振动
    fun openVibration(enable: Boolean)

    fun setMouseVisible(flag: Boolean)

    fun sendMSGToGame(message: String)

    fun sendStrToClipboard(content: String)

    fun onKeyBoardEvent(keyCode: Int, action: Int)

    fun setDebugMode(debug: Boolean)

    fun onGameStatus(status: String)

    fun onPause()

    fun onResume()

    fun onGameData(data: String)

    /**
     * These receive raw Activity input.
     */
    fun defaultOnKeyDown(keyCode: Int, event: KeyEvent)

    fun defaultOnKeyUp(keyCode: Int, event: KeyEvent)

    fun defaultOnGenericMotionEvent(event: MotionEvent)

}
