package unnamed

import com.eldanex.bridge.listener.ResultCallBackListener
import com.eldanex.storage.GsonUtils
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity
import com.obrevo.measurenetwork.entity.NodesResult
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.WLCGProtocolService

/**
 * Measures the node lines of a game (ping, and bandwidth when asked) and answers the caller: the
 * raw result, or with needOptimalNode only the fastest node (as a one-element list when
 * needOptimalNodeAsList), with the bandwidth.
 */
class NodeSpeedResultHandler(
    private val speedManager: ConstantsHolder,
    private val callback: ResultCallBackListener
) {

    fun onSuccess(params: MeasureNetworkParamsEntity, lines: String) {
        val speedProtocol = WLCGProtocolService.getService(NetworkSpeedProtocol::class.java)
        if (speedProtocol == null) {
            callback.error(-1, "NetworkSpeedProtocol is null")
            return
        }
        speedProtocol.measure(lines, params.getUuid(), params.getMeasureSpeedConfigEnum(), object : ResultCallBackListener {
            override fun success(result: String?) {
                if (!params.isNeedOptimalNode()) {
                    callback.success(result)
                    return
                }
                val nodes = try {
                    GsonUtils.parseObject(result, NodesResult::class.java)
                } catch (e: Exception) {
                    null
                }
                val best = nodes?.getNodeResult()?.filterNotNull()?.minByOrNull { it.getPingResult() }
                if (nodes == null || best == null) {
                    callback.error(6018, "parse speed result failed: $result")
                    return
                }
                val map = HashMap<String, Any?>()
                map["bandwidth"] = nodes.getBandwidth()
                map["nodeResult"] = if (params.isNeedOptimalNodeAsList()) listOf(best) else best
                callback.success(GsonUtils.toJSONString(map))
            }

            override fun error(errorCode: Int, msg: String?) {
                callback.error(errorCode, msg)
            }
        })
    }

    fun onError(params: MeasureNetworkParamsEntity, code: Int, msg: String) {
        WLLog.w(ConstantsHolder.TAG, "game nodes of ${params.getInstanceGameId()} failed: $code $msg")
        callback.error(code, msg)
    }
}
