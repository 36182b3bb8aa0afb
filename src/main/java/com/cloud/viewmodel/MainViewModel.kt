/*
 * Builds the row list for a feed screen and posts it to one of three UnPeekLiveData streams. A
 * page of feed modules is fetched, and on a signed-in page-1 request the recent game record is
 * fetched with it. Each displayable module is flattened into MainItemBean rows, with the game
 * record row placed first. Successful first pages are cached as JSON in MMKV and replayed when a
 * later first-page request fails. loadFeedData also keeps isLastPage between calls. On tablets, a
 * short game history is topped up from a feed module toward 24 games.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cloud.common.net.entity.ApiEmptyResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.FeedModuleBean
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameCollectionResponse
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.GameRecordItemBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.MainItemBeanResult
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.launch
import unnamed.GameCollectionConverter
import unnamed.DeviceTypeUtils
import unnamed.FeedModuleService
import unnamed.Logger
import unnamed.BaseViewModel
import kotlinx.coroutines.Dispatchers

class MainViewModel : BaseViewModel() {

    companion object {
        /**
         * Upper bound on game history: it is the count requested from getGameRecord, the limit
         * mergeGameCollection stops at, and the threshold isGameHistoryIncomplete compares
         * against.
         */
        private const val MAX_GAME_RECORD_COUNT = 24
    }

    val refreshLiveData = UnPeekLiveData<ApiResponse<MainItemBeanResult>>()
    val loadMoreLiveData = UnPeekLiveData<ApiResponse<MainItemBeanResult>>()
    val gameRecordLiveData = UnPeekLiveData<ApiResponse<GameRecordBean>>()

    /**
     * Written by fetchMainResourcePage from the last main-feed response and reset on each page-1
     * loadFeedData call; a load-more call checks it to skip the network request entirely.
     */
    private var isLastPage: Boolean = false
    /**
     * Turns the raw getResourceInfo response into a FeedModuleBeanResult response; created on
     * first use and reused for every main-feed fetch.
     */
    private val mDataTransformer: FeedModuleService<GameCollectionResponse> by lazy {
        GameCollectionConverter()
    }

    /**
     * Whitelist checked in buildMainItems before routing; for example a module of type 10, 3 or
     * null returns false and contributes no rows.
     */
    private fun isDisplayableModule(moduleType: Int?): Boolean {
        return moduleType == 5 ||
            moduleType == 6 ||
            moduleType == 8 ||
            moduleType == 7 ||
            moduleType == 9 ||
            moduleType == 11 ||
            moduleType == 12
    }

    /**
     * Tries up to three times to pull game-collection entries out of the next main-feed page,
     * stopping at the first attempt that finds the module. It then merges them into the history's
     * data in place and returns the same response, so a response with null data comes back
     * unchanged.
     */
    private suspend fun fetchGameCollection(
        gameHistory: ApiResponse<GameRecordBean>,
        page: Int
    ): ApiResponse<GameRecordBean> {
        var newGameHistory = gameHistory
        val gameCollection = mutableListOf<GameRecordItemBean>()
        // Each attempt requests the same page (page + 1); gameCollection is only filled on the
        // attempt that returns true.
        for (retryCount in 0..2) {
            val pageInfoResult = repository.getResourceInfo(page + 1).let {
                mDataTransformer.fetchFeedModule(it)
            }

            if (tryGetGameCollection(pageInfoResult, gameCollection)) {
                break
            }
        }

        if (gameCollection.isNotEmpty()) {
            newGameHistory.data?.let {
                mergeGameCollection(it, gameCollection)
                newGameHistory.data = it
            }
        }
        return newGameHistory
    }

    /**
     * Fetches a main-feed page through the converter. A successful page 1 overwrites the single
     * cached copy; a failed page 1 is replaced by the cached copy when one can be read. A parse
     * exception is printed and the failed response is kept. Later pages are never cached or
     * replaced.
     */
    private suspend fun fetchMainResourcePage(page: Int): ApiResponse<FeedModuleBeanResult> {
        val isFirstPage = page == 1
        val finalResult = repository.getResourceInfo(page).let { apiResponse ->
            mDataTransformer.fetchFeedModule(apiResponse)
        }
        var response = finalResult
        if (!finalResult.isSuccess()) {
            if (isFirstPage) {
                try {
                    val cachedResult = getCachedFirstPageInfo()
                    if (cachedResult != null) {
                        response = ApiSuccessResponse(cachedResult)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (isFirstPage) {
                PMMKV.getInstance().getMmkv()?.encode(
                    "page_info_CACHE",
                    GsonUtils.toJson(finalResult.data)
                )
            }
        }
        // Taken from whichever response is returned, so a cache fallback supplies the cached
        // page's flag; a failed response with null data yields false, which keeps load-more
        // enabled.
        isLastPage = response.data?.isLastPage ?: false
        return response
    }

    // 每个资源单独成一项，不加标题
    private fun addResourceItems(
        dataList: MutableList<MainItemBean>,
        pageId: Int,
        pageName: String,
        feedModuleBean: FeedModuleBean
    ) {
        // Used both as the empty guard and as the total passed to every item, e.g. two resources
        // get positions 0 and 1 with count 2.
        val count = feedModuleBean.resourceList?.size ?: 0
        if (count < 1) return
        feedModuleBean.resourceList?.forEachIndexed { index, item ->
            item.setPageInfo(pageId, pageName)
            item.setModuleInfo(
                moduleId = feedModuleBean.moduleId,
                moduleType = feedModuleBean.moduleType,
                position = index,
                count = count
            )

            dataList.add(
                MainItemBean(
                    moduleType = feedModuleBean.moduleType ?: 0,
                    feedResBean = item
                )
            )
        }
    }

    // 添加模块标题（无标题时加空白占位），每个资源单独成一项
    private fun addTitledModuleItems(
        pageId: Int,
        pageName: String,
        dataList: MutableList<MainItemBean>,
        feedModuleBean: FeedModuleBean,
        minItemCount: Int,
        firstModule: Boolean
    ) {
        // A title needs a non-empty name that either has non-whitespace text or has displayContent
        // 1: "  " with displayContent 1 gets a header, "  " with 0 gets the blank placeholder, and
        // an empty or null name always gets the placeholder.
        val hasTitle =
            !TextUtils.isEmpty(feedModuleBean.moduleName) && (!StringUtils.isTrimEmpty(feedModuleBean.moduleName) || feedModuleBean.displayContent == 1)
        val count = feedModuleBean.resourceList?.size ?: 0
        // Modules below the minimum add nothing, not even a header; a type-7 module with 3
        // resources is dropped because its minimum is 4.
        if (count < minItemCount) return
        if (hasTitle) {
            dataList.add(
                MainItemBean(
                    moduleType = 4,
                    moduleBean = ModuleBean(
                        pageId = pageId,
                        pageName = pageName,
                        moduleId = feedModuleBean.moduleId,
                        moduleName = feedModuleBean.moduleName,
                        moreName = feedModuleBean.moreName,
                        moduleType = feedModuleBean.moduleType,
                        firstModule = firstModule,
                        displayContent = feedModuleBean.displayContent
                    )
                )
            )
        } else {
            // Type-2 row standing in for the missing header so an untitled module still occupies a
            // header slot.
            dataList.add(MainItemBean(moduleType = 2, emptyViewBean = EmptyViewBean(1)))
        }

        feedModuleBean.resourceList?.forEachIndexed { index, item ->
            item.setPageInfo(pageId, pageName)
            // Every resource carries the module id, type and firstModule flag plus its index and
            // the module's resource count, so each row can report where it sits inside its module.
            item.setModuleInfo(
                moduleId = feedModuleBean.moduleId,
                moduleType = feedModuleBean.moduleType,
                hasTitle = true,
                position = index,
                count = count,
                firstModule = firstModule
            )

            dataList.add(
                MainItemBean(
                    moduleType = feedModuleBean.moduleType ?: 0,
                    feedResBean = item
                )
            )
        }
    }

    // 添加模块标题，模块内所有资源合为一项
    private fun addGridModuleItems(
        pageId: Int,
        pageName: String,
        dataList: MutableList<MainItemBean>,
        feedModuleBean: FeedModuleBean,
        minItemCount: Int,
        firstModule: Boolean
    ) {
        // Unlike addTitledModuleItems, an empty or blank name still counts as titled when
        // displayContent is 1, and an untitled module gets no placeholder row at all.
        val hasTitle =
            !(StringUtils.isTrimEmpty(feedModuleBean.moduleName) && feedModuleBean.displayContent != 1)
        val count = feedModuleBean.resourceList?.size ?: 0
        if (count < minItemCount) return

        if (hasTitle) {
            dataList.add(
                MainItemBean(
                    moduleType = 4,
                    moduleBean = ModuleBean(
                        pageId = pageId,
                        pageName = pageName,
                        moduleId = feedModuleBean.moduleId,
                        moduleName = feedModuleBean.moduleName,
                        moreName = feedModuleBean.moreName,
                        moduleType = feedModuleBean.moduleType,
                        firstModule = firstModule,
                        displayContent = feedModuleBean.displayContent
                    )
                )
            )
        }

        // All resources of the module are collected into one list and emitted as a single row,
        // rather than one row per resource.
        val resourceList = mutableListOf<FeedResBean>()
        feedModuleBean.resourceList?.forEachIndexed { index, item ->
            item.setPageInfo(pageId, pageName)
            item.setModuleInfo(
                moduleId = feedModuleBean.moduleId,
                moduleType = feedModuleBean.moduleType,
                hasTitle = hasTitle,
                position = index,
                count = count,
                firstModule = firstModule
            )
            resourceList.add(item)
        }
        dataList.add(
            MainItemBean(
                moduleType = feedModuleBean.moduleType ?: 0,
                horizonTalListHData = resourceList
            )
        )
    }

    /**
     * 合并游戏去重操作
     */
    private fun mergeGameCollection(
        history: GameRecordBean,
        gameCollection: List<GameRecordItemBean>
    ) {
        // Ids are snapshotted before merging, so only games already in the history are skipped as
        // duplicates.
        val gameHistoryIds = history.gameHistory?.map { item -> item.gameId }?.toMutableList()
            ?: mutableListOf()
        gameCollection.forEach { collectGame ->
            if (gameHistoryIds.contains(collectGame.gameId)) {
                // 游戏记录中已有该游戏
            } else {
                history.gameHistory?.add(collectGame)
                val currentCount = history.gameHistory?.size ?: 0
                // Merging stops as soon as the history reaches the cap; for example, with 20
                // entries, four new games are added and the method returns after the fourth. When
                // gameHistory is null nothing is added and the count stays 0.
                if (currentCount >= MAX_GAME_RECORD_COUNT) return
            }
        }
    }

    /**
     * Emits rows in module order and then inserts the game-record row at index 0. Module rows are
     * built only from a successful page, while the record row depends only on its own response.
     */
    private fun buildMainItems(
        pageId: Int,
        pageName: String,
        gameRecordResult: ApiResponse<GameRecordBean>?,
        pageInfoResult: ApiResponse<FeedModuleBeanResult>?,
        firstModule: Boolean
    ): List<MainItemBean> {
        // Passed to each module's rows. After every displayable module it stays true only while
        // dataList is still empty, so a module dropped for having too few resources does not use
        // up the first-module mark.
        var isFirstModule = firstModule

        var dataList: ArrayList<MainItemBean> = ArrayList()
        var feedModuleList: List<FeedModuleBean>? = null

        if (pageInfoResult?.isSucceed() == true) {
            feedModuleList = pageInfoResult.data?.moduleList
            feedModuleList?.forEach { moduleBean ->
                if(isDisplayableModule(moduleBean.moduleType).not()) {
                    return@forEach
                }
                // Types 5, 6, 7 and 11 get per-resource rows with minimums 3, 1, 4 and 1; types 8,
                // 9 and 12 get one grouped row with minimums 2, 3 and 2.
                when (moduleBean.moduleType) {
                    5 -> {
                        addTitledModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 3, isFirstModule)
                    }
                    6 -> {
                        addTitledModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 1, isFirstModule)
                    }
                    7 -> {
                        addTitledModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 4, isFirstModule)
                    }
                    8 -> {
                        addGridModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 2, isFirstModule)
                    }
                    9 -> {
                        addGridModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 3, isFirstModule)
                    }
                    10 -> {
                        addResourceItems(dataList, pageId, pageName, moduleBean)
                    }
                    11 -> {
                        addTitledModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 1, isFirstModule)
                    }
                    12 -> {
                        addGridModuleItems(pageId, pageName, dataList, moduleBean, minItemCount = 2, isFirstModule)
                    }
                }
                isFirstModule = dataList.isEmpty()
            }
        }

        //最近游戏记录
        if (gameRecordResult?.isSucceed() == true) {
            // The record row is added only for a successful, non-empty history and goes first,
            // above every module row.
            if (gameRecordResult.data?.gameHistory.isNullOrEmpty().not()) {
                gameRecordResult.data?.let {
                    dataList.add(
                        0,
                        MainItemBean(moduleType = 3, gameRecordBean = it)
                    )
                }
            }
        }

        return dataList
    }

    /**
     * Reads the single main-feed cache written by fetchMainResourcePage; both callers wrap this in
     * try/catch, so a parse failure only logs and keeps the failed response.
     */
    private fun getCachedFirstPageInfo(): FeedModuleBeanResult? {
        return GsonUtils.fromJson<FeedModuleBeanResult>(
            PMMKV.getInstance().getMmkv()?.decodeString("page_info_CACHE"),
            GsonUtils.getType(FeedModuleBeanResult::class.java)
        )
    }

    /**
     * Keyed by pageId, so each page id keeps its own cached first page, separate from the
     * main-feed cache.
     */
    private fun getCachedPageInfo(pageId: Int): FeedModuleBeanResult? {
        return GsonUtils.fromJson<FeedModuleBeanResult>(
            PMMKV.getInstance().getMmkv()?.decodeString("page_info$pageId"),
            GsonUtils.getType(FeedModuleBeanResult::class.java)
        )
    }

    /**
     * Same cache-fallback policy as fetchMainResourcePage, but it calls getResourcePageInfo with a
     * page size, caches per pageId and leaves isLastPage untouched.
     */
    private suspend fun fetchResourcePage(
        pageId: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<FeedModuleBeanResult> {
        val isFirstPage = page == 1
        var response = repository.getResourcePageInfo(pageId, page, pageSize)
        if (!response.isSucceed()) {
            if (isFirstPage) {
                try {
                    val cachedResult = getCachedPageInfo(pageId)
                    if (cachedResult != null) {
                        response = ApiSuccessResponse(cachedResult)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (isFirstPage) {
                PMMKV.getInstance().getMmkv()?.encode(
                    "page_info$pageId",
                    GsonUtils.toJson(response.data)
                )
            }
        }
        return response
    }

    /**
     * True only on a tablet with a successful, non-empty history below the cap: 10 entries returns
     * true, while an empty history returns false, so no top-up happens.
     */
    private fun isGameHistoryIncomplete(gameHistory: ApiResponse<GameRecordBean>): Boolean {
        // 平板 显示游戏记录 游戏记录列表 最少支持 24 游戏 如果不足则通过其他栏目获取游戏合集补全
        val currentCount = gameHistory.data?.gameHistory?.size ?: 0
        return DeviceTypeUtils.isTablet() && gameHistory.isSucceed()
                && gameHistory.data?.gameHistory.isNullOrEmpty().not()
                && currentCount < MAX_GAME_RECORD_COUNT
    }

    /**
     * Loads a per-pageId feed. A page-1 call with an account whose uuid is non-empty fetches the
     * game record and then the page, in sequence on the IO dispatcher, and always posts to
     * refreshLiveData. Every other call fetches only the page and chooses the stream from the page
     * number, so a page-1 call without an account still posts to refreshLiveData.
     */
    fun loadFeed(pageId: Int, pageName: String, page: Int, pageSize: Int) {
        val account = MilinkAccount.getInstance()
        val isRefresh = (page == 1)
        if (account != null && TextUtils.isEmpty(account.base64Uuid).not() && isRefresh) {
            viewModelScope.launch(Dispatchers.IO) {
                val gameRecordResult =
                    repository.getGameRecord(account.base64Uuid, MAX_GAME_RECORD_COUNT)
                val feedModuleResult = fetchResourcePage(pageId, page, pageSize)
                val dataList =
                    buildMainItems(pageId, pageName, gameRecordResult, feedModuleResult, true)
                val combinedResult: ApiResponse<MainItemBeanResult> = when {
                    // Reported as success if either request succeeded or any row was built;
                    // totalCount comes from the game record's count. An empty response is posted
                    // only when everything failed and no rows exist.
                    gameRecordResult.isSucceed() || feedModuleResult.isSucceed() || dataList.isNotEmpty() -> {
                        ApiSuccessResponse(
                            MainItemBeanResult(
                                totalCount = gameRecordResult.data?.count ?: 0,
                                moduleList = dataList
                            )
                        )
                    }
                    else -> ApiEmptyResponse()
                }
                refreshLiveData.postValue(combinedResult)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val feedModuleResult = fetchResourcePage(pageId, page, pageSize)
                // firstModule follows isRefresh, so rows appended on load-more never mark a module
                // as the first one.
                val dataList =
                    buildMainItems(pageId, pageName, null, feedModuleResult, firstModule = isRefresh)
                val finalResult: ApiResponse<MainItemBeanResult> = when {
                    feedModuleResult.isSucceed() || dataList.isNotEmpty() -> {
                        ApiSuccessResponse(
                            MainItemBeanResult(
                                moduleList = dataList,
                                totalCount = feedModuleResult.data?.totalCount ?: 0,
                                // The page's own last-page flag: the feed's load-more ends on it.
                                isLastPage = feedModuleResult.data?.isLastPage ?: false
                            )
                        )
                    }
                    else -> ApiEmptyResponse()
                }
                if (isRefresh) {
                    refreshLiveData.postValue(finalResult)
                } else {
                    loadMoreLiveData.postValue(finalResult)
                }
            }
        }
    }

    /**
     * Same flow as loadFeed but for the main resource feed. It resets isLastPage on a page-1 call,
     * and on tablets it tops up a short game history after the feed page has been fetched.
     */
    fun loadFeedData(pageId: Int, pageName: String, page: Int, pageSize: Int) {
        val account = MilinkAccount.getInstance()
        val isRefresh = (page == 1)
        if (isRefresh) {
            isLastPage = false
        }
        if (account != null && TextUtils.isEmpty(account.base64Uuid).not() && isRefresh) {
            viewModelScope.launch(Dispatchers.IO) {
                var gameRecordResult =
                    repository.getGameRecord(account.base64Uuid, MAX_GAME_RECORD_COUNT)
                val feedModuleResult = fetchMainResourcePage(page)
                if (isGameHistoryIncomplete(gameRecordResult)) {
                    // With page 1 here, fetchGameCollection searches main-feed page 2 for the
                    // collection module.
                    gameRecordResult = fetchGameCollection(gameRecordResult, page)
                }
                val dataList =
                    buildMainItems(pageId, pageName, gameRecordResult, feedModuleResult, true)
                val combinedResult: ApiResponse<MainItemBeanResult> = when {
                    gameRecordResult.isSucceed() || feedModuleResult.isSucceed() || dataList.isNotEmpty() -> {
                        ApiSuccessResponse(
                            MainItemBeanResult(
                                totalCount = gameRecordResult.data?.count ?: 0,
                                moduleList = dataList
                            )
                        )
                    }
                    else -> ApiEmptyResponse()
                }
                refreshLiveData.postValue(combinedResult)
            }
        } else {
            // Once the previous main-feed page reported its end, load-more posts a synthetic
            // last-page success with no rows and totalCount Int.MAX_VALUE instead of calling the
            // network.
            if (isRefresh.not() && isLastPage) {
                loadMoreLiveData.postValue(
                    ApiSuccessResponse(
                        MainItemBeanResult(
                            totalCount = Int.MAX_VALUE,
                            moduleList = null,
                            isLastPage = true
                        )
                    )
                )
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                // fetchMainResourcePage updates isLastPage here, so the next load-more call can
                // short-circuit above when this page was the last one.
                val feedModuleResult = fetchMainResourcePage(page)
                val dataList =
                    buildMainItems(pageId, pageName, null, feedModuleResult, firstModule = isRefresh)
                val finalResult: ApiResponse<MainItemBeanResult> = when {
                    feedModuleResult.isSucceed() || dataList.isNotEmpty() -> {
                        ApiSuccessResponse(
                            MainItemBeanResult(
                                moduleList = dataList,
                                totalCount = feedModuleResult.data?.totalCount ?: 0
                            )
                        )
                    }
                    else -> ApiEmptyResponse()
                }
                if (isRefresh) {
                    refreshLiveData.postValue(finalResult)
                } else {
                    loadMoreLiveData.postValue(finalResult)
                }
            }
        }
    }

    /**
     * Posts an empty response right away when there is no account or its uuid is empty. Otherwise
     * it fetches pageSize records on viewModelScope's default dispatcher, tops them up on tablets
     * from main-feed page + 1, and posts the result.
     */
    fun requestGameRecord(page: Int, pageSize: Int) {
        val account = MilinkAccount.getInstance()
        if (account == null || TextUtils.isEmpty(account.base64Uuid)) {
            gameRecordLiveData.postValue(ApiEmptyResponse())
        } else {
            viewModelScope.launch {
                var result = repository.getGameRecord(account.base64Uuid, pageSize)
                if (isGameHistoryIncomplete(result)) {
                    result = fetchGameCollection(result, page)
                }
                gameRecordLiveData.postValue(result)
            }
        }
    }

    /**
     * Scans a successful page's modules from last to first; reverse() reorders the response's own
     * moduleList in place. The first type-6 module whose name equals the fixed literal has each
     * resource turned into a recommended record with zeroed duration, id and status, and the
     * method returns true even if that module had no resources. It returns false on failure or
     * when no module matches.
     */
    private fun tryGetGameCollection(
        pageInfoResult: ApiResponse<FeedModuleBeanResult>,
        gameCollection: MutableList<GameRecordItemBean>
    ): Boolean {
        if (pageInfoResult.isSucceed()) {
            pageInfoResult.data?.moduleList?.reverse()
            pageInfoResult.data?.moduleList?.forEach { moduleBean ->
                Logger.debug("tryGetGameCollectionData feedModuleBean = ${moduleBean.moduleName}  moduleBean = $moduleBean ")
                when (moduleBean.moduleType) {
                    6 -> {
                        if (TextUtils.equals("游戏合集", moduleBean.moduleName)) {
                            moduleBean.resourceList?.forEach { resource ->
                                gameCollection.add(
                                    GameRecordItemBean(
                                        gameId = resource.gameId,
                                        gameName = resource.gameName,
                                        staticIconUrl = resource.icon,
                                        isRecommend = true,
                                        totalGameDuration = 0,
                                        id = 0,
                                        gameStatus = 0,
                                        headImageUrl = null,
                                        liveIconUrl = null
                                    )
                                )
                            }
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
