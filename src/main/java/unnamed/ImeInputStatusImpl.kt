package unnamed

import android.os.Looper
import com.obrevo.entities.ImeInputStatus
import com.obrevo.mobile.entity.CMDEnum
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import org.json.JSONObject

/**
 * Queries and switches the cloud input method's status (Chinese or English). One switch runs at a
 * time; an answer that does not come within the tenant's wait time is reported to the game
 * listener as 6254 {"type":"imeInputStatus","info":{"code":-1,...}}.
 */
class ImeInputStatusImpl {
    val tag: String = WLCGTAGUtils.buildLogTAG("ImeInputStatus")
    val queryWhat = 1
    val switchWhat = 2
    var queryTimedOut = false
    var switchTimedOut = false
    var canSwitch = true
    var pendingStatus = ""
    var config = ImeInputStatus()
    val handler = QueryTimeoutHandler(this, Looper.getMainLooper())

    /**
     * Asks the cloud for the current status; the answer (or the timeout) goes to the listener.
     */
    fun queryInputStatus(callType: SdkMethodCallType, status: String?) {
        WLLog.d(tag, "queryInputStatus ${callType.name}")
        queryTimedOut = false
        WLCGStartService.getInstance().sendCmd(CMDEnum.imeSwitch.callCmd, "", "", "")
        val message = handler.obtainMessage(queryWhat)
        message.obj = status ?: ""
        handler.sendMessageDelayed(message, config.waitQueryTime.toLong())
    }

    /**
     * The cloud's answer: clears the pending timeout, allows the next switch and reports it.
     */
    fun onInputStatus(code: Int, status: String) {
        handler.removeMessages(queryWhat)
        handler.removeMessages(switchWhat)
        canSwitch = true
        report(code, status)
    }

    fun onTimeout(status: String) {
        canSwitch = true
        report(-1, status)
    }

    private fun report(code: Int, status: String) {
        val info = JSONObject()
        info.put("code", code)
        info.put("status", status)
        val msg = JSONObject()
        msg.put("type", "imeInputStatus")
        msg.put("info", info)
        WLCGStartService.getInstance().gameAdapter?.listener?.startGameInfo(6254, msg.toString())
    }
}
