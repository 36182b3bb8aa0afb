package unnamed

import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.utils.log.WLLog

/**
 * A queued bandwidth-only node measurement (getNode without a tenant config): when its turn comes
 * it queues the measurement of the stored node lines and hands the queue on, so the measurement
 * runs next and answers the listener.
 */
class OnlyBandwidthPingTask(
    private val service: WLCGStartService,
    label: String,
    private val tenantConfig: String?,
    private val config: MeasureSpeedConfigEnum,
    private val needOptimal: Boolean,
    private val methodCallType: SdkMethodCallType,
    private val listener: ResultCallBackListener?
) : DistributePingTask(label, null) {

    override fun execute() {
        WLLog.d(TAG, "$label ${config.name} tenantConfig:${tenantConfig.orEmpty()}")
        service.initPingUrls(config, needOptimal, methodCallType, listener)
        WLCGStartService.runNextTask(service)
    }
}
