package unnamed

import com.rousetime.android_startup.AndroidStartup

/**
 * 用于Startup排序的模型
 * @param result 排列好的数据
 * @param startupMap key为Startup的name,value为该startup
 * @param startupChildrenMap key为Startup的name,value为依赖它的其他所有Startup的name
 */
data class StartupSortStore(
    val result: List<AndroidStartup<*>>,
    val startupMap: Map<String, AndroidStartup<*>>,
    val startupChildrenMap: Map<String, MutableList<String>>
)
