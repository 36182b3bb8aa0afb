/*
 * Builds the item list for a screen that shows the user's recent games followed by a page of
 * popular games, and posts it to displayLiveData. requestDisplayData picks one of two paths. If
 * there is no account with a uuid, or the page is not the first, it fetches only popular games.
 * Otherwise it fetches the game record first and then the popular page. Both paths pass their
 * responses to buildMainItems, which adds the history section and then calls appendPopularGames
 * for the popular section. requestGameRecord works separately and posts the raw record response to
 * gameRecordLiveData.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.common.net.entity.ApiEmptyResponse
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.MainItemBeanResult
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.FoldDeviceUtils

class MineViewModel : BaseViewModel() {
    /**
     * Gets one posted value per requestDisplayData call. postValue is used because the work runs
     * on the IO dispatcher.
     */
    val displayLiveData = UnPeekLiveData<ApiResponse<MainItemBeanResult>>()
    val gameRecordLiveData = UnPeekLiveData<ApiResponse<GameRecordBean>>()

    /**
     * size is only used as the record count. popularSize is the popular page size, with a default
     * of 20.
     */
    fun requestDisplayData(page: Int, size: Int, pageName: String, popularSize: Int = 20) {
        val account: MilinkAccount? = MilinkAccount.getInstance()
        val isFirstPage: Boolean = page == 1
        var pageSize: Int = popularSize

        // On multi-display devices any popularSize passed in is overridden, so 20 becomes 24.
        if (FoldDeviceUtils.isMultiDisplay()) {
            pageSize = 24
        }

        // History is only loaded for the first page of a signed-in account with a non-empty uuid.
        // Every other case takes the popular-only path.
        if (account == null || TextUtils.isEmpty(account.base64Uuid) || !isFirstPage) {
            CoroutineLauncher.launch(viewModelScope, Dispatchers.IO) {
                val hotGamesResult = repository.getPopularGameListPageInfo(
                    page,
                    pageSize
                )
                // Passing null for the record makes buildMainItems skip the history section.
                val modules = buildMainItems(null, hotGamesResult, pageName, isFirstPage)
                // The result is a failure with code -1 only when the popular call failed and no
                // items were built. Otherwise it is a success, even with an empty list, and
                // totalCount falls back to 0 when data is null.
                val displayResult: ApiResponse<MainItemBeanResult> =
                    if (!hotGamesResult.isSuccess() && modules.isEmpty()) {
                        ApiFailedResponse(-1, "data empty")
                    } else {
                        ApiSuccessResponse(
                            MainItemBeanResult(
                                hotGamesResult.data?.totalCount ?: 0,
                                modules
                            )
                        )
                    }
                displayLiveData.postValue(displayResult)
            }
            // Returning here stops the history path below from also running.
            return
        }

        val appAccount = account
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO) {
            // The two requests run one after the other in the same coroutine, so the popular
            // request waits for the record request to finish.
            val recordResult = repository.getGameRecord(appAccount.base64Uuid, size)
            val hotGamesResult =
                repository.getPopularGameListPageInfo(page, pageSize)
            val modules =
                buildMainItems(recordResult, hotGamesResult, pageName, isFirstPage)
            val displayResult: ApiResponse<MainItemBeanResult> =
                if (!recordResult.isSuccess() && !hotGamesResult.isSuccess() && modules.isEmpty()) {
                    ApiFailedResponse(-1, "data empty")
                } else {
                    ApiSuccessResponse(
                        MainItemBeanResult(
                            hotGamesResult.data?.totalCount ?: 0,
                            modules
                        )
                    )
                }
            displayLiveData.postValue(displayResult)
        }
    }

    fun requestGameRecord(page: Int, size: Int) {
        val account: MilinkAccount? = MilinkAccount.getInstance()
        if (account == null || TextUtils.isEmpty(account.base64Uuid)) {
            // When there is no usable account, an ApiEmptyResponse is posted and no request is
            // made.
            gameRecordLiveData.postValue(ApiEmptyResponse())
            return
        }

        // No dispatcher is passed here, unlike requestDisplayData, which passes Dispatchers.IO.
        CoroutineLauncher.launch(viewModelScope) {
            val recordResult = repository.getGameRecord(account.base64Uuid, size)
            gameRecordLiveData.postValue(recordResult)
        }
    }

    /**
     * The order of items is: history header, up to six history entries, popular header (first page
     * only), then popular feed items. A null or unsuccessful response leaves its section out.
     */
    private fun buildMainItems(
        gameRecordResult: ApiResponse<GameRecordBean>?,
        popularGameResult: ApiResponse<NormalGameBean>?,
        pageName: String,
        isFirstPage: Boolean
    ): List<MainItemBean> {
        val items: MutableList<MainItemBean> = ArrayList()

        if (gameRecordResult?.isSucceed() == true) {
            val data: GameRecordBean? = gameRecordResult.data
            if (data?.gameHistory?.isNotEmpty() == true) {
                val moduleBean: ModuleBean = data.let {
                    // When there are more than six entries, displayContent is set to 1, otherwise
                    // 0. For example, 8 entries gives 1 while only six are listed.
                    val shouldShowMore =
                        data.gameHistory?.let { history ->
                            history.size > 6
                        } ?: false
                    ModuleBean(
                        1,
                        pageName = pageName,
                        firstModule = isFirstPage,
                        moduleName = "最近在玩",
                        displayContent = if (shouldShowMore) 1 else 0,
                        moduleType = 3
                    )
                }
                // The items list is still empty at this point, so the header goes in at position
                // 0.
                items.add(MainItemBean(4, moduleBean))

                val historySize = data.gameHistory!!.size

                // at most six recent games follow the header
                for (index in 0 until historySize) {
                    // The loop stops at the seventh entry. With 10 entries, only indices 0 to 5
                    // are added.
                    if (index + 1 > 6) {
                        break
                    }

                    // This writes the position onto the history bean itself, so the response data
                    // is changed in place.
                    data.gameHistory!![index].curItemIndex = index
                    // Inserting at index + 1 puts each entry right after the header and the
                    // entries before it. Because the list only holds the header and earlier
                    // entries, this is the same as appending.
                    items.add(
                        index + 1,
                        MainItemBean(
                            3,
                            gameRecordItemBean = data.gameHistory!![index]
                        )
                    )
                }
            }
        }

        if (popularGameResult?.isSucceed() == true) {
            val data: NormalGameBean? = popularGameResult.data
            data?.let {
                appendPopularGames(
                    items,
                    it,
                    4,
                    pageName,
                    isFirstPage
                )
            }
        }

        return items
    }

    private fun appendPopularGames(
        dataList: MutableList<MainItemBean>,
        itemData: NormalGameBean,
        size: Int,
        pageName: String,
        isFirstPageData: Boolean
    ) {
        // If totalCount is below size (4 from buildMainItems), nothing is added, not even the
        // header. For example, a totalCount of 3 adds nothing.
        if (itemData.totalCount < size) {
            return
        }

        // Only the first page gets a header. Later pages add feed items only.
        if (isFirstPageData) {
            // displayContent is 1 when totalCount is over 20. For example, a totalCount of 35
            // gives 1 and 12 gives 0.
            val moduleBean: ModuleBean = ModuleBean(
                1,
                pageName = pageName,
                firstModule = isFirstPageData,
                moduleName = "大家都在玩",
                displayContent = if (itemData.totalCount > 20) 1 else 0,
                moduleType = 4
            )
            dataList.add(MainItemBean(4, moduleBean))
        }

        val gameList = itemData.gameList
        if (gameList != null) {
            for (index in gameList.indices) {
                gameList[index].let {
                    // index is the position within this page and starts again at 0 on every page.
                    // A null architecture defaults to "ARM", and trackId is always 0.
                    val item = FeedResBean(
                        trackId = 0,
                        gameId = it.gameId,
                        gameName = it.gameName,
                        icon = it.icon,
                        brief = it.brief,
                        architecture = it.architecture ?: "ARM",
                        index = index
                    )

                    dataList.add(
                        MainItemBean(
                            7,
                            feedResBean = item
                        )
                    )
                }
            }
        }
    }
}
