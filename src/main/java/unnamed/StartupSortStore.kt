package unnamed

/**
 * 用于Startup排序的模型
 * @param result 排列好的数据
 * @param startupMap key为Startup的name,value为该startup
 * @param startupChildrenMap key为Startup的name,value为依赖它的其他所有Startup的name
 */
data class StartupSortStore(
    val result: List<Startup<*>>,
    val startupMap: Map<String, Startup<*>>,
    val startupChildrenMap: Map<String, MutableList<String>>
)
