/*
 * Loads game lists for a paged list screen and posts each result to one of two live data streams,
 * chosen by whether the request is for page 1. loadByModule sends a module id to the recent-play
 * loader or the popular loader, and loadSubPageData serves a page id. Each loader runs in
 * viewModelScope and awaits a repository call. It maps the response into GameItemBean entries,
 * through a parse method or inline, wraps them in a GameListPageItemBean and posts it. Observers
 * must watch both streams, because a refresh result and a load-more result always go to different
 * ones.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.zennorio.xianjian.mi.bean.GameItemBean
import com.zennorio.xianjian.mi.bean.GameListPageItemBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.GameSubPageResponse
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.zennorio.xianjian.mi.bean.convert
import com.welbenia.common.manager.MilinkAccount
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DurationFormatter
import unnamed.toErrorCode

//loadByModule() 根据页面模块类型发起对应的加载逻辑
class GameListPageViewModel : BaseViewModel() {

    /**
     * Receives every result for a request whose page is 1; loadMoreLiveData receives the results
     * for any other page.
     */
    val refreshLiveData = UnPeekLiveData<ApiResponse<GameListPageItemBean>>()
    val loadMoreLiveData = UnPeekLiveData<ApiResponse<GameListPageItemBean>>()

    fun loadByModule(
        page: Int,
        size: Int,
        moduleId: Int
    ) {
        // Only module ids 3 and 4 start a load. Any other id returns without posting anything, so
        // an observer waiting for a result gets none. Module 3 ignores size and always asks for
        // 300 records.
        when (moduleId) {
            // 最近玩过
            3 -> {
                // 这边固定传一个很大的值
                loadGameRecord(page, 300)
            }
            // 热门游戏
            4 -> loadPopularGame(page, size)
        }
    }

    /**
     * 最近游戏记录
     *
     * page 等于 1 为刷新操作  其他为 加载更多操作
     */
    fun loadGameRecord(page: Int, size: Int) {
        // page only chooses the target stream here and is never sent to the repository, so recent
        // records are not paged: every call fetches up to size records.
        val refresh = page == 1
        val account = MilinkAccount.getInstance()
        // 账号存在且 uuid 不为空时才加载
        if (!TextUtils.isEmpty(account?.base64Uuid)){
            account?.let {
                viewModelScope.launch {
                    val uuid = account.base64Uuid
                    //调用仓库里的方法来获取游戏历史记录
                    val gameRecordResult = repository.getGameRecord(uuid, size)

                    //接下来开始解析
                    //把 gameRecordResult 转成 UI 展示用的  List<GameItemBean>
                    val parsedGameRecords = parseGameRecords(gameRecordResult)

                    //gameListPageItemBean 这是 UI 层最终消费的结果对象 就是要放到刷新数据或者加入的数据里
                    // ApiResponse 最后要变成 ：失败？还是成功？
                    val gameListPageItemBean =
                        // 请求失败且没有解析出数据时返回失败
                        if (!gameRecordResult.isSuccess() && parsedGameRecords.isNullOrEmpty()) {
                            // The failure response needs both conditions. A successful call with
                            // no history still posts a success, for example with totalCount 0 when
                            // data.count is null and resourceList empty.
                            ApiFailedResponse(-1, "data empty")
                        } else {
                            ApiSuccessResponse(
                                GameListPageItemBean(
                                    totalCount = gameRecordResult.data?.count ?: 0,
                                    resourceList = parsedGameRecords
                                )
                            )

                        }
                    if (refresh) {
                        // 刷新数据
                        refreshLiveData.postValue(gameListPageItemBean)
                    } else {
                        // 加载更多数据
                        loadMoreLiveData.postValue(gameListPageItemBean)
                    }
                }
            }
        }
    }

    /**
     * 获取热门游戏
     *
     * 需要分页
     *
     * page 等于 1 为刷新操作  其他为 加载更多操作
     */
    fun loadPopularGame(page: Int, size: Int) {
        val refresh = page == 1
        viewModelScope.launch {
            // Unlike the record loader, page is passed to the repository, so popular games are
            // fetched in pages of size.
            val popularGameResult = repository.getPopularGameListPageInfo(page, size)
            val parsedPopularGames = parsePopularGames(popularGameResult)
            // Same rule as in loadGameRecord. A failure is posted only when the call failed and
            // nothing was parsed. Here totalCount comes from data.totalCount, defaulting to 0.
            val gameListPageItemBean =
                if (!popularGameResult.isSuccess() && parsedPopularGames.isNullOrEmpty()) {
                    ApiFailedResponse(-1, "data empty")
                } else {
                    ApiSuccessResponse(
                        GameListPageItemBean(
                            totalCount = popularGameResult.data?.totalCount ?: 0,
                            resourceList = parsedPopularGames
                        )
                    )
                }
            if (refresh) {
                // 刷新数据
                refreshLiveData.postValue(gameListPageItemBean)
            } else {
                // 加载更多数据
                loadMoreLiveData.postValue(gameListPageItemBean)
            }
        }
    }

    //加载子页面的游戏列表
    fun loadSubPageData(pageId: Int, page: Int, size: Int) {
        val refresh = page == 1

        viewModelScope.launch {
            val result =
                repository.getResoucesListPageInfo(pageId, page)

            val gameList = mutableListOf<GameItemBean>()
            // A null result or a failed call leaves gameList empty, and the response below is
            // built from it anyway.
            if (result?.isSuccess() == true) {
                val data = result.data
                if (data != null) {
                    data.gameList?.forEach { item ->
                        val gi = item.gameInfo
                        // Entries without gameInfo are skipped. A missing detail or shortDesc
                        // passes "" to convert, and an entry is also dropped when convert returns
                        // null.
                        val bean = if (gi == null) null else gi.convert(item.detail?.shortDesc ?: "")
                        if (bean != null) {
                            gameList.add(bean)
                        }
                    }
                }
            }

            // A response is posted even on failure. It carries the mapped error code and a
            // possibly empty list, and totalCount is left unset.
            val resp = ApiResponse(
                code = (result?.errCode ?: 0).toErrorCode(),
                data = GameListPageItemBean(
                    resourceList = gameList
                )
            )

            if (refresh) refreshLiveData.postValue(resp) else loadMoreLiveData.postValue(resp)
        }
    }

    //加载数据
    private fun loadData(pageId: Int, page: Int, size: Int, refresh: Boolean) {
        viewModelScope.launch {
            val gameListPageResult = repository.getGameListPageInfo(pageId, page, size)
            if (refresh) {
                refreshLiveData.postValue(gameListPageResult)
            } else {
                loadMoreLiveData.postValue(gameListPageResult)
            }
        }
    }



    //解析历史记录里的游戏列表
    fun parseGameRecords(gameRecordResult: ApiResponse<GameRecordBean>?): MutableList<GameItemBean> {
        val finalGameItemList = mutableListOf<GameItemBean>()
        // Items are built only when the response reports isSucceed. Otherwise, or when data or
        // gameHistory is null, the method returns an empty list rather than null, which the
        // caller's isNullOrEmpty check relies on.
        if (gameRecordResult?.isSucceed() == true) {
            // Each history entry becomes one item whose brief is "玩过" followed by
            // totalGameDuration as formatted by DurationFormatter.formatHoursMinutes.
            gameRecordResult.data?.gameHistory?.forEach { gameRecordBean ->
                finalGameItemList.add(
                    GameItemBean(
                        gameId = gameRecordBean.gameId,
                        brief = "玩过" + DurationFormatter.formatHoursMinutes(gameRecordBean.totalGameDuration),
                        gameName = gameRecordBean.gameName,
                        icon = gameRecordBean.staticIconUrl,
                    )
                )
            }
        }
        return finalGameItemList
    }

    //解析热门游戏列表
    fun parsePopularGames(popularGameResult: ApiResponse<NormalGameBean>?): MutableList<GameItemBean> {
        val finalGameItemList = mutableListOf<GameItemBean>()
        // Follows the same rule as parseGameRecords. Each game's id, name, brief and icon are
        // copied one to one, and list order is kept.
        if (popularGameResult?.isSucceed() == true) {
            popularGameResult.data?.gameList?.forEach { gameItem ->
                finalGameItemList.add(
                    GameItemBean(
                        gameId = gameItem.gameId,
                        gameName = gameItem.gameName,
                        brief = gameItem.brief,
                        icon = gameItem.icon
                    )
                )
            }
        }
        // A new mutable list is returned on each call, so the caller's GameListPageItemBean does
        // not share it with any earlier result.
        return finalGameItemList
    }


}
