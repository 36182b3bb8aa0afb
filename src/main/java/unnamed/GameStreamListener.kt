/*
 * Defines the callbacks a cloud-game stream reports to its host, covering start status and errors,
 * virtual device connection, input events, server messages, billing, node changes and raw game
 * data. Methods with empty bodies are optional hooks, and the eight without bodies must be
 * implemented.
 */
package unnamed

import com.cloud.core.bean.GameBilling
import com.cloud.core.bean.NodeResultItem

interface GameStreamListener {
    /**
     * The default bodies do nothing, so an implementer overrides only the events it cares about.
     */
    fun videoCodecError(data1: String) {

    }

    fun showConfigView() {

    }

    fun startGameInfo(code: Int, message: String)

    fun startGameError(errCode: Int, businessCode: String, message: String)

    fun startGameScreen()

    fun onVirtualConnect(code: Int, data1: String, data2: String)

    fun onVirtualDisConnect(code: Int, data1: String, data2: String)

    fun onVirtualGamePadAxisEvent(data1: Int, data2: Int, data3: Int, data4: Int) {

    }

    fun onGamePadSwitchMouse(isSwitch: Boolean, data2: String) {

    }


    fun onMouseEvent(data1: Int, data2: Int, data3: Int) {

    }

    fun onCursorPos(x: Int, y: Int) {
    }

    fun onVirtualGamePadOnkKey(data1: Int, data2: Int, data3: Int) {

    }

    fun showGameStatisticsData(data: String)

    fun onServerMessage(message: Array<String?>){

    }

    fun onWechatTouch(data1: Int, data2: Int, data3: Int) {
    }

    fun onWechatVirtualQrData(data1: String) {
    }

    fun onBillingResult(code: Int, message: String, data: GameBilling?)

    fun onNodeChanged(nodeResultItem: NodeResultItem, isSameNode: Boolean) {

    }

    /**
     * Delivers the raw bytes of each game data message; the keyed variant below is optional and
     * does nothing unless overridden.
     */
    fun onGameData(gameDataByteArray: ByteArray)
    
    fun onGameDataWithKey(key: String, data: ByteArray) {
    }
}
