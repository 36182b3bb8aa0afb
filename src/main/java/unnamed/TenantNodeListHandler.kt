package unnamed

import com.obrevo.service.WLCGStartService
import com.obrevo.utils.log.WLLog

/**
 * Result of one tenant ping-config request started at startTime: a body is timed and applied
 * (node list, tenant config); a failure on the primary address is retried once on the backup
 * address, and a second failure leaves the reason in errorMessage.
 */
class TenantNodeListHandler(private val service: WLCGStartService, private val startTime: Long) {

    fun onSuccess(result: String) {
        WLCGStartService.reportNodeByTenantTime(service, System.currentTimeMillis() - startTime)
        service.handleNodeListResponse(result)
    }

    fun onFail(code: Int, msg: String) {
        WLLog.w(WLCGStartService.logTag, "getTenantConfig fail:$code $msg backup:${WLCGStartService.useBackupPingUrl}")
        if (!WLCGStartService.useBackupPingUrl) {
            WLCGStartService.useBackupPingUrl = true
            service.nodeMode = 8
            service.requestTenantConfig()
        } else {
            WLCGStartService.useBackupPingUrl = false
            service.errorMessage = "$code $msg"
        }
    }
}
