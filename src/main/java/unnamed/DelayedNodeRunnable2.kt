package unnamed

import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.utils.WLCGResUtils
import com.obrevo.wlcgsdk.R

/**
 * The retry of a node request made before the node list was ready (posted 3 s later): pings the
 * nodes once the list is there, otherwise fails with 6114.
 */
class DelayedNodeRunnable2(
    private val service: WLCGStartService,
    private val listener: ResultCallBackListener,
    private val speedConfig: MeasureSpeedConfigEnum,
    private val needOptimal: Boolean,
    private val methodCallType: SdkMethodCallType
) : Runnable {

    override fun run() {
        if (service.nodeListReady) {
            service.initPingUrls(speedConfig, needOptimal, methodCallType, listener)
        } else {
            listener.error(6114, WLCGResUtils.getString(R.string.obrevo_game_get_node_failed_no_nodes))
        }
    }
}
