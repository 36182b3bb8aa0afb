package unnamed

import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult

/**
 * Turns one feed source's answer into the feed modules the home list shows.
 */
interface FeedModuleService<T> {
    fun fetchFeedModule(data: T?): ApiResponse<FeedModuleBeanResult>
}
