package unnamed

import android.os.Bundle
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.WLCGProtocolService

/**
 * One queued speed test of the tenant's node lines: pings them through the NetworkSpeedProtocol
 * service, answers the caller, then lets the service run its next queued task.
 */
class InitPingUrlsTask(
    private val service: WLCGStartService,
    label: String,
    extras: Bundle,
    private val taskId: String,
    private val startTime: Long,
    private val callback: ResultCallBackListener?,
    private val nodeList: String,
    private val speedConfig: MeasureSpeedConfigEnum?,
    private val methodCallType: SdkMethodCallType
) : DistributePingTask(label, extras) {

    override fun execute() {
        val speedProtocol = WLCGProtocolService.getService(NetworkSpeedProtocol::class.java)
        if (speedProtocol == null) {
            WLLog.e(TAG, "$taskId: NetworkSpeedProtocol is null")
            callback?.error(-1, "NetworkSpeedProtocol is null")
            WLCGStartService.runNextTask(service)
            return
        }
        speedProtocol.measure(
            nodeList, service.requestUuid, speedConfig ?: MeasureSpeedConfigEnum.ALL,
            object : ResultCallBackListener {
                override fun success(result: String?) {
                    WLLog.d(TAG, "$taskId ${methodCallType.name} done in ${System.currentTimeMillis() - startTime}ms")
                    callback?.success(result)
                    WLCGStartService.runNextTask(service)
                }

                override fun error(errorCode: Int, msg: String?) {
                    WLLog.w(TAG, "$taskId ${methodCallType.name} error $errorCode $msg")
                    callback?.error(errorCode, msg)
                    WLCGStartService.runNextTask(service)
                }
            })
    }
}
