/*
 * Loads pages of game lists and publishes each outcome on one of two live-data channels: page 1
 * results go to refreshResult and every other page to loadMoreResult, so observers can tell a
 * reload from an append. Each loader runs its network call on the IO dispatcher inside
 * viewModelScope and turns any thrown error into an error ResponseResult before posting. The
 * record and popular-game loaders also convert server beans into GameItemBean rows through the two
 * parse methods and set a status code of their own. loadByModule picks one of these two loaders by
 * module id.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope

import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.GameItemBean
import com.zennorio.xianjian.mi.bean.GameListPageItemBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.Logger
import network.RetrofitManager
import utils.ResourceUtils
import utils.TimeUtils

class GameListPageViewModel : BaseViewModel() {
    /**
     * Receives the result of any load whose page argument equals 1.
     */
    val refreshResult: UnPeekLiveData<ResponseResult<GameListPageItemBean>> = UnPeekLiveData()

    /**
     * Receives results for every other page, including 0 or negative numbers, since the test is
     * only equality with 1.
     */
    val loadMoreResult: UnPeekLiveData<ResponseResult<GameListPageItemBean>> = UnPeekLiveData()

    /**
     * Passes pageId, page and size straight to the game-list endpoint and posts its response
     * unchanged; for example page 1 goes to refreshResult and page 3 to loadMoreResult.
     */
    fun loadData(pageId: Int, page: Int, size: Int) {
        val refresh = page == 1
        viewModelScope.launch {
            // withContext suspends the launched coroutine until the request finishes on an IO
            // thread, so the posting branch below runs only once a result exists.
            val result = withContext(Dispatchers.IO) {
                coroutineScope {
                    // 请求异常时转换为错误结果
                    val response = try {
                        RetrofitManager.service.getGameList(
                            pageId,
                            page,
                            size
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + throwable.message)
                        // Leaves the coroutineScope block early with an error response built from
                        // the exception, so a failed request still yields a result to post instead
                        // of an exception escaping the coroutine.
                        return@coroutineScope ApiException.from(throwable).toResponse()
                    }
                    Logger.tag("HTTP_LOG")
                    Logger.i("response $response")
                    response
                }
            }
            if (refresh) {
                refreshResult.postValue(result)
            } else {
                loadMoreResult.postValue(result)
            }
        }
    }

    // 按模块类型加载数据
    fun loadByModule(page: Int, size: Int, moduleId: Int) {
        // Module 3 ignores the size argument and always requests 300 records. Module 4 passes size
        // through. Any other id starts no request, so neither live-data receives anything.
        when (moduleId) {
            3 -> {
                // 使用游戏记录接口
                loadGameRecord(page, 300)
            }
            4 -> {
                // 加载热门游戏接口
                loadPopularGame(page, size)
            }
            else -> {
            }
        }
    }

    /**
     * 加载云游戏记录
     */
    fun loadGameRecord(page: Int, size: Int) {
        val refresh = page == 1
        val account = MilinkAccount.get()
        // Without an account the method returns before launching, and no result is posted to
        // either channel.
        if (account == null) return
        viewModelScope.launch {
            val gameRecord = withContext(Dispatchers.IO) {
                coroutineScope {
                    // 请求异常时转换为错误结果
                    val response = try {
                        // The page number is not sent. It only chooses which live-data gets the
                        // result, so each call requests the same size records whatever the page.
                        RetrofitManager.service.getGameRecord(
                            account.base64Uuid,
                            account.serviceToken,
                            size
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + throwable.message)
                        return@coroutineScope ApiException.from(throwable).toResponse()
                    }
                    Logger.tag("HTTP_LOG")
                    Logger.i("response $response")
                    response
                }
            }
            // An error response yields an empty list here, because parseGameRecords maps data only
            // when isSucceed is true.
            val re = parseGameRecords(gameRecord)
            // Since rows exist only for a successful response, code is 0 exactly when the request
            // succeeded, else 1. A failed call gives code 1, typeCount 0 and an empty list.
            val item = ResponseResult<GameListPageItemBean>(
                code = if (gameRecord.isSucceed || re.isNotEmpty()) 0 else 1,
                data = GameListPageItemBean(typeCount = gameRecord.data?.count ?: 0, gameItems = re)
            )
            if (refresh) {
                refreshResult.postValue(item)
            } else {
                loadMoreResult.postValue(item)
            }
        }
    }

    /**
     * 加载热门游戏
     */
    fun loadPopularGame(page: Int, size: Int) {
        val refresh = page == 1
        viewModelScope.launch {
            val popularGameRecord = withContext(Dispatchers.IO) {
                coroutineScope {
                    // 请求异常时转换为错误结果
                    val response = try {
                        // Unlike the record loader, both page and size go to the server here.
                        RetrofitManager.service.getPopularGames(
                            page,
                            size
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + throwable.message)
                        return@coroutineScope ApiException.from(throwable).toResponse()
                    }
                    Logger.tag("HTTP_LOG")
                    Logger.i("response $response")
                    response
                }
            }
            val re = parsePopularGames(popularGameRecord)
            // Built the same way as the record result, except that typeCount is read from
            // totalCount instead of count.
            val item = ResponseResult<GameListPageItemBean>(
                code = if (popularGameRecord.isSucceed || re.isNotEmpty()) 0 else 1,
                data = GameListPageItemBean(typeCount = popularGameRecord.data?.totalCount ?: 0, gameItems = re)
            )
            if (refresh) {
                refreshResult.postValue(item)
            } else {
                loadMoreResult.postValue(item)
            }
        }
    }

    // 把服务器的游戏记录数据类转换成列表展示游戏信息用的类
    fun parseGameRecords(gameRecordResult: ResponseResult<GameRecordBean>?): List<GameItemBean> {
        // Returns a new empty list when the result is null or unsuccessful, and also when data or
        // gameHistory is null.
        val gameItems = mutableListOf<GameItemBean>()
        if (gameRecordResult == null) return gameItems
        if (gameRecordResult.isSucceed) {
            val gameRecords = gameRecordResult.data
            gameRecords?.gameHistory?.forEach {
                // totalGameDuration is formatted by TimeUtils and inserted into the
                // game_play_expire_hours string resource, which becomes the row's description.
                val playTime = TimeUtils.formatHoursNumber(it.totalGameDuration)
                gameItems.add(
                    GameItemBean(
                        gameId = it.gameId,
                        gameName = it.gameName,
                        iconUrl = it.staticIconUrl,
                        description = ResourceUtils.getString(R.string.game_play_expire_hours, playTime)
                    )
                )
            }
        }
        return gameItems
    }

    // 把服务器的热门游戏数据类转换成列表展示游戏信息用的类
    fun parsePopularGames(popularGameResult: ResponseResult<NormalGameBean>?): List<GameItemBean> {
        val gameItems = mutableListOf<GameItemBean>()
        if (popularGameResult == null) return gameItems
        // Follows the same empty-list rules as parseGameRecords. Each game's icon and brief become
        // the row's iconUrl and description without formatting.
        if (popularGameResult.isSucceed) {
            val gameRecords = popularGameResult.data
            gameRecords?.gameList?.forEach {
                gameItems.add(
                    GameItemBean(
                        gameId = it.gameId,
                        gameName = it.gameName,
                        iconUrl = it.icon,
                        description = it.brief
                    )
                )
            }
        }
        return gameItems
    }
}
