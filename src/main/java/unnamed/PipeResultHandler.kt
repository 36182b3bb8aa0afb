package unnamed

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.cloud.core.bean.PipeBaseDataBean

/**
 * 管道结果处理接口
 */
interface PipeResultHandler {
    /**
     * 处理活动结果
     */
    fun onActivityResult(result: ActivityResult)

    /**
     * 处理管道数据
     */
    fun handlePipeData(activity: FragmentActivity, pipeData: PipeBaseDataBean?): Boolean

    /**
     * 清理资源
     */
    fun clear()
}
