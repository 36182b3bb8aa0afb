/*
 * Handles the result of an ISP lookup for a ConnectIpFetcher. It stores the parsed entity on the
 * host and pushes it to WLCGStartService. On error the service entity is cleared and ispSelected
 * is reset.
 */
package unnamed

import com.obrevo.entities.ISPEntity
import com.obrevo.service.WLCGStartService
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import com.eldanex.bridge.listener.ResultCallBackListener

class IspQueryCallback(val host: ConnectIpFetcher) : ResultCallBackListener{

    override fun error(code: Int, message: String) {
        WLCGStartService.getInstance().updateIspEntity(null)
        WLLog.debug_d(host.tag, "getOperators fail: ${code} ${message}")
        host.ispSelected = false
    }

    override fun success(json: String) {
        WLLog.debug_d(host.tag, "getIsp $json")
        try {
            val entity = GsonUtils.parseObject(json, ISPEntity::class.java)
            // True only when a previous ispInfo exists and differs from a non-null new entity. A
            // first result leaves it false.
            host.ispSelected = entity != null && host.ispInfo?.equals(entity) == false
            host.ispInfo = entity
            WLLog.d(host.tag, "ispHasChange:" + host.ispSelected + " ")
            WLCGStartService.getInstance().updateIspEntity(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
