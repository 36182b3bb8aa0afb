package unnamed

import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.service.WLCGStartService

/**
 * Answer of a queued getNode measurement: goes to the task's listener, then the start service
 * runs its next queued speed task.
 */
class MeasureSpeedCallback(private val task: MeasureSpeedTask) : ResultCallBackListener {
    override fun success(result: String?) {
        task.resultListener?.success(result)
        WLCGStartService.runNextTask(task.service)
    }

    override fun error(errorCode: Int, msg: String?) {
        task.resultListener?.error(errorCode, msg)
        WLCGStartService.runNextTask(task.service)
    }
}
