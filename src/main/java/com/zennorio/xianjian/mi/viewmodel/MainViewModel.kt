/*
 * Loads a paged feed and the signed-in user's game record over the network and turns them into a
 * flat list of MainItemBean rows for three LiveData outputs. Requests run on Dispatchers.IO, and
 * any Throwable becomes an error ResponseResult through ApiException, so callers get a result
 * instead of an exception. The first page of each pageId is cached in MMKV as JSON and read back
 * when that page fails. buildMainItems sends each module to one of three add helpers by module
 * type, then puts the game record on top. loadFeed posts page 1 to refreshLiveData and later pages
 * to loadMoreLiveData, and requestGameRecord posts to gameRecordLiveData.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.FeedModuleBean
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.MainItemBeanResult
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import unnamed.BaseViewModel
import util.TextUtil
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

class MainViewModel : BaseViewModel() {

    companion object {
        const val PAGE_INFO_KEY = "page_info"
    }

    /**
     * Holds first-page results, whether or not the user is logged in; loadMoreLiveData holds only
     * results for pages after 1.
     */
    private val refreshLiveData = UnPeekLiveData<ResponseResult<MainItemBeanResult>>()
    private val loadMoreLiveData = UnPeekLiveData<ResponseResult<MainItemBeanResult>>()
    private val gameRecordLiveData = UnPeekLiveData<ResponseResult<GameRecordBean>>()

    fun getLoadMoreLiveData() = loadMoreLiveData
    fun getRefreshLiveData() = refreshLiveData
    fun getGameRecordLiveData() = gameRecordLiveData

    /**
     * The MMKV key is PAGE_INFO_KEY joined to the pageId, so pageId 12 reads "page_info12"; only
     * getResourcePageInfo writes this key, and only for page 1.
     */
    fun getCachedPageInfo(pageId: Int): FeedModuleBeanResult? {
        return GsonUtils.fromJson(
            PMMKV.getInstance().getMmkv()?.decodeString("$PAGE_INFO_KEY$pageId"),
            GsonUtils.getType(FeedModuleBeanResult::class.java)
        ) as FeedModuleBeanResult?
    }

    /**
     * Only page 1 touches the cache: a successful page 1 overwrites it, and a failed page 1 is
     * filled from it. A failed later page is returned as it came back.
     */
    suspend fun getResourcePageInfo(pageId: Int, page: Int, size: Int): ResponseResult<FeedModuleBeanResult> {
        val result: ResponseResult<FeedModuleBeanResult> = withContext(Dispatchers.IO) {
            coroutineScope {
                try {
                    val response = ApiClient.instance.apiService().getFeedPage(pageId, page, size)
                    Logger.tag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG")
                    Logger.error("request error:" + e.message)
                    ApiException.from(e).toResponse()
                }
            }
        }

        // Serialises result.data as it was received, so the cache holds the last successful first
        // page.
        if (result.isSucceed) {
            if (page == 1) {
                PMMKV.getInstance().getMmkv()?.encode("$PAGE_INFO_KEY$pageId", GsonUtils.toJson(result.data))
            }
        } else if (page == 1) {
            // 本地加载缓存数据
            try {
                val localData = getCachedPageInfo(pageId)
                if (localData != null) {
                    // Code 0 is the same value loadFeed uses for a non-error result, so cached
                    // data is handed on like a fresh response.
                    result.code = 0
                    result.data = localData
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * page == 1 counts as a refresh. The game record is fetched only when an account exists and
     * the page is the first one.
     */
    fun loadFeed(pageId: Int, pageName: String, page: Int, size: Int) {
        val account = MilinkAccount.getAccount()
        val isFirstPage = page == 1

        if (account != null && isFirstPage) {
            // 已登录且为第一页时，先请求游戏记录，再请求页面信息
            viewModelScope.launch {
                // The game record request finishes before the page request starts, so the two run
                // one after the other, not in parallel.
                val progressData = withContext(Dispatchers.IO) {
                    coroutineScope {
                        try {
                            val response = ApiClient.instance.apiService()
                                .getGameRecord(account.base64Uuid, account.serviceToken, 24)
                            Logger.tag("HTTP_LOG")
                            Logger.info("response $response")
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.tag("HTTP_LOG")
                            Logger.error("request error:" + e.message)
                            ApiException.from(e).toResponse()
                        }
                    }
                }

                val pageData = getResourcePageInfo(pageId, page, size)

                val list = buildMainItems(pageId, pageName, progressData, pageData, true)

                // The error code 1 is used only when both requests failed and no rows were built.
                // If the record succeeds with an empty history and the page fails, the result is
                // code 0 with an empty list.
                val result = ResponseResult(
                    if (!progressData.isSucceed && !pageData.isSucceed && list.isEmpty()) 1 else 0,
                    data = MainItemBeanResult(
                        pageData.data?.totalCount ?: 0,
                        list
                    )
                )
                refreshLiveData.postValue(result)
            }
        } else {
            viewModelScope.launch {
                val pageData = getResourcePageInfo(pageId, page, size)

                // Passing null for progressData means this branch never adds a game-record row.
                // isFirstPage decides whether the first module is flagged as first.
                val list = buildMainItems(pageId, pageName, null, pageData, isFirstPage)

                val result = ResponseResult(
                    if (!pageData.isSucceed && list.isEmpty()) 1 else 0,
                    data = MainItemBeanResult(
                        pageData.data?.totalCount ?: 0,
                        list
                    )
                )

                if (isFirstPage) {
                    refreshLiveData.postValue(result)
                } else {
                    loadMoreLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * Rows are appended in module order. The game-record row, if any, is inserted last but at
     * index 0, so it appears above every module.
     */
    private fun buildMainItems(
        pageId: Int,
        pageName: String,
        progressData: ResponseResult<GameRecordBean>?,
        pageData: ResponseResult<FeedModuleBeanResult>?,
        isInitialModule: Boolean,
    ): MutableList<MainItemBean> {
        val list = mutableListOf<MainItemBean>()
        var isFirst = isInitialModule  // 标记是否是首次模块

        if (pageData != null && pageData.isSucceed) {
            pageData.data?.moduleList?.forEach {
                if (isSupportedModule(it.moduleType)) {
                    when (it.moduleType) {
                        5 -> addModuleItems(pageId, pageName, list, it, 3, isFirst)
                        6 -> addModuleItems(pageId, pageName, list, it, 1, isFirst)
                        7 -> addModuleItems(pageId, pageName, list, it, 4, isFirst)
                        8 -> addGroupedModuleItems(pageId, pageName, list, it, 2, isFirst)
                        9 -> addGroupedModuleItems(pageId, pageName, list, it, 3, isFirst)
                        // Type 10 takes no first-module flag and never adds a header row.
                        10 -> addResourceItems(list, pageId, pageName, it)
                    }
                    // After each supported module the flag becomes list.isEmpty(). A module
                    // skipped for having too few resources leaves the flag true, and the next
                    // module that adds rows takes it. This reset also applies when isInitialModule
                    // was false.
                    isFirst = list.isEmpty()
                }
            }
        }

        // The row is added only when the request succeeded and gameHistory is non-null and
        // non-empty.
        if (progressData != null && progressData.isSucceed && progressData.data?.gameHistory != null && progressData.data?.gameHistory?.isNotEmpty() == true) {
            progressData.data?.let {
                list.add(
                    0, MainItemBean(
                        3,
                        gameRecord = it
                    )
                )
            }
        }

        return list
    }

    /**
     * With an account, the record response or the converted error is posted. Without one, the
     * lambda after the elvis runs at once and posts code 0 with null data. The elvis branch runs
     * only when the account is null, because let returns the launched Job otherwise.
     */
    fun requestGameRecord(page: Int, size: Int) {
        val account = MilinkAccount.getAccount()
        account?.let {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    coroutineScope {
                        try {
                            val response = ApiClient.instance.apiService()
                                .getGameRecord(account.base64Uuid, account.serviceToken, size)
                            Logger.tag("HTTP_LOG")
                            Logger.info("response $response")
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.tag("HTTP_LOG")
                            Logger.error("request error:" + e.message)
                            ApiException.from(e).toResponse()
                        }
                    }
                }
                gameRecordLiveData.postValue(result)
            }
        } ?: {
            gameRecordLiveData.postValue(
                ResponseResult(
                    0,
                    data = null,
                )
            )
        }()
    }

    /**
     * Adds one header row and then one row per resource. The whole module is dropped, header
     * included, when it has fewer than count resources: type 7 needs 4, so a module with 3 adds
     * nothing.
     */
    private fun addModuleItems(
        pageId: Int,
        pageName: String,
        targetList: MutableList<MainItemBean>,
        feedModule: FeedModuleBean,
        count: Int,
        isFirstModule: Boolean
    ) {
        // moduleName 为空时根据 displayContent 处理
        val hasVisibleModuleName = !TextUtil.isEmpty(feedModule.moduleName) || feedModule.displayContent == 1
        val resourceCount = feedModule.resourceList?.size ?: 0
        if (resourceCount < count) return

        if (hasVisibleModuleName) {
            targetList.add(
                MainItemBean(
                    4,
                    module = ModuleBean(
                        pageId,
                        pageName = pageName,
                        feedId = feedModule.moduleId,
                        moduleName = feedModule.moduleName,
                        moduleType = feedModule.moduleType,
                        isFirstModule = isFirstModule,
                        nameDisplayType = feedModule.displayContent,
                    )
                )
            )
        } else {
            // Without a visible name, an EmptyViewBean(1) row takes the header's place, so one row
            // still comes before the resources.
            targetList.add(
                MainItemBean(
                    2,
                    empty = EmptyViewBean(1)
                )
            )
        }

        feedModule.resourceList?.let {
            feedModule.resourceList?.forEachIndexed { index, feedResBean ->
                feedResBean.setPageInfo(pageId, pageName)
                // Each resource records its index and the module's total. For a 5-resource module
                // the indexes run 0 to 4 with total 5.
                feedResBean.setModuleInfo(
                    feedModule.moduleId,
                    feedModule.moduleType,
                    hasVisibleModuleName,
                    index,
                    resourceCount,
                    isFirstModule
                )
                // The row type is the module type, or 0 when moduleType is null.
                targetList.add(
                    MainItemBean(
                        feedModule.moduleType ?: 0,
                        resource = feedResBean,
                    )
                )
            }
        }
    }

    /**
     * Uses the same threshold and header rule as addModuleItems, with two differences. No
     * placeholder row is added when the name is hidden, and all resources go into a single row.
     */
    private fun addGroupedModuleItems(
        pageId: Int,
        pageName: String,
        targetList: MutableList<MainItemBean>,
        feedModule: FeedModuleBean,
        count: Int,
        isFirstModule: Boolean
    ) {
        // moduleName 为空时根据 displayContent 处理
        val hasVisibleModuleName = !TextUtil.isEmpty(feedModule.moduleName) || feedModule.displayContent == 1
        val resourceCount = feedModule.resourceList?.size ?: 0
        if (resourceCount < count) return

        if (hasVisibleModuleName) {
            targetList.add(
                MainItemBean(
                    4,
                    module = ModuleBean(
                        pageId,
                        pageName = pageName,
                        feedId = feedModule.moduleId,
                        moduleName = feedModule.moduleName,
                        moduleType = feedModule.moduleType,
                        isFirstModule = isFirstModule,
                        nameDisplayType = feedModule.displayContent,
                    )
                )
            )
        }

        // Collects the tagged resources so they can share one MainItemBean through resourceList.
        val resourceList = mutableListOf<FeedResBean>()
        feedModule.resourceList?.let {
            feedModule.resourceList?.forEachIndexed { index, feedResBean ->
                feedResBean.setPageInfo(pageId, pageName)
                feedResBean.setModuleInfo(
                    feedModule.moduleId,
                    feedModule.moduleType,
                    hasVisibleModuleName,
                    index,
                    resourceCount,
                    isFirstModule
                )
                resourceList.add(feedResBean)
            }
        }
        // Exactly one grouped row is added for each module that passes the threshold.
        targetList.add(
            MainItemBean(
                feedModule.moduleType ?: 0,
                resourceList = resourceList,
            )
        )
    }

    /**
     * Adds only resource rows, with no header or placeholder. Any module with at least one
     * resource passes.
     */
    private fun addResourceItems(
        targetList: MutableList<MainItemBean>,
        pageId: Int,
        pageName: String,
        feedModule: FeedModuleBean,
    ) {
        val resourceCount = feedModule.resourceList?.size ?: 0
        if (resourceCount < 1) return

        feedModule.resourceList?.let {
            feedModule.resourceList?.forEachIndexed { index, feedResBean ->
                feedResBean.setPageInfo(pageId, pageName)
                // Only id, type, index and total are passed here. The visibility and first-module
                // arguments are left to their defaults.
                feedResBean.setModuleInfo(
                    feedModule.moduleId,
                    feedModule.moduleType,
                    index = index,
                    total = resourceCount
                )
                targetList.add(
                    MainItemBean(
                        feedModule.moduleType ?: 0,
                        resource = feedResBean,
                    )
                )
            }
        }
    }

    /**
     * Only types 5 to 10 are accepted. Other modules are dropped in buildMainItems and do not
     * change the first-module flag.
     */
    private fun isSupportedModule(moduleType: Int?): Boolean {
        return moduleType == 5 ||
                moduleType == 6 ||
                moduleType == 8 ||
                moduleType == 7 ||
                moduleType == 9 ||
                moduleType == 10
    }
}
