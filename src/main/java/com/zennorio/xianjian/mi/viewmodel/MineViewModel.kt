/*
 * Loads the data for a mine screen and publishes it through two UnPeekLiveData streams.
 * requestDisplayData fetches a page of normal games on the IO dispatcher, plus the signed-in
 * user's game record when page is 1. buildMainItems then turns the responses into one flat list of
 * MainItemBean rows, with appendPopularGames adding the popular-games part. Each request catches
 * any Throwable and turns it into an error ResponseResult through ApiException, so the coroutine
 * still posts a result. requestGameRecord fetches the record alone for gameRecordLiveData.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope

import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.MainItemBeanResult
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import unnamed.Logger
import network.ApiClient

class MineViewModel : BaseViewModel() {
    /**
     * Gets one combined ResponseResult per requestDisplayData call, posted from a coroutine with
     * postValue.
     */
    val mainItemsLiveData = UnPeekLiveData<ResponseResult<MainItemBeanResult>>()
    /**
     * Gets the record response from requestGameRecord, or a code 0 result with null data when no
     * account is signed in.
     */
    val gameRecordLiveData = UnPeekLiveData<ResponseResult<GameRecordBean>>()


    /**
     * Takes one of two paths. With a signed-in account on page 1, it fetches the record and the
     * games page and merges them. Otherwise it fetches only the games page.
     */
    fun requestDisplayData(page:Int,size: Int,pageName:String) {
        val account = MilinkAccount.current()
        if (account != null &&page==1) {
            viewModelScope.launch {
                // The record call runs first, and the games call below starts only after it
                // returns, because each withContext suspends until its block is done.
                val historyGames = withContext(Dispatchers.IO) {
                    supervisorScope {
                        // Any Throwable thrown by the request is caught, logged and turned into an
                        // error response, so historyGames always holds a ResponseResult.
                        val response = try {
                            ApiClient.instance.getApiService()
                                .getGameRecord(
                                    account.base64Uuid,
                                    account.serviceToken,
                                    size
                                )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            // The tag is set before each log call, so both the error and the
                            // response lines go out under HTTP_LOG.
                            Logger.setTag("HTTP_LOG")
                            Logger.e("request error:" + e.message)
                            return@supervisorScope ApiException.from(e).toResponse()
                        }
                        Logger.setTag("HTTP_LOG")
                        Logger.i("response $response")
                        response
                    }
                }
                val normalGames = withContext(Dispatchers.IO) {
                    supervisorScope {
                        // On this path the games page size is fixed at 20, and the size argument
                        // only limits the record request.
                        val response = try {
                            ApiClient.instance.getApiService()
                                .getNormalGames(page,20)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.setTag("HTTP_LOG")
                            Logger.e("request error:" + e.message)
                            return@supervisorScope ApiException.from(e).toResponse()
                        }
                        Logger.setTag("HTTP_LOG")
                        Logger.i("response $response")
                        response
                    }
                }
                // first is passed as true because this branch runs only for page 1.
                val items = buildMainItems(historyGames, normalGames,pageName, true)
                // code is 1 only when both calls failed and no rows were built. For example, a
                // failed record with a successful games page still gives code 0. totalCount falls
                // back to 0 when the games data is null.
                val result = ResponseResult(
                    code = if (!historyGames.isSucceed() && !normalGames.isSucceed() && items.isEmpty()) 1 else 0,
                    data = MainItemBeanResult(
                        normalGames.data?.totalCount ?: 0,
                        items
                    )
                )
                mainItemsLiveData.postValue(result)
            }
        } else {
            // Signed-out users and every page after the first take this path, which skips the
            // record request and uses the caller's size.
            viewModelScope.launch {
                val normalGames = withContext(Dispatchers.IO) {
                    supervisorScope {
                        val response = try {
                            ApiClient.instance.getApiService()
                                .getNormalGames(page,size)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.setTag("HTTP_LOG")
                            Logger.e("request error:" + e.message)
                            return@supervisorScope ApiException.from(e).toResponse()
                        }
                        Logger.setTag("HTTP_LOG")
                        Logger.i("response $response")
                        response
                    }
                }
                // With a null record response no record module is built. first is true only for
                // page 1, which decides whether the popular-games header is added.
                val items = buildMainItems(null, normalGames,pageName, page==1)
                val result = ResponseResult(
                    code = if (!normalGames.isSucceed() && items.isEmpty()) 1 else 0,
                    data = MainItemBeanResult(
                        normalGames.data?.totalCount ?: 0,
                        items
                    )
                )
                mainItemsLiveData.postValue(result)
            }
        }

    }

    /**
     * Builds the rows in display order: an optional record header with up to six record cards,
     * then the popular-games rows. A failed or null response adds nothing, so the list may be
     * empty.
     */
    private fun buildMainItems(
        historyGames: ResponseResult<GameRecordBean>?,
        normalGames: ResponseResult<NormalGameBean>?,
        pageName: String,
        first: Boolean
    ): List<MainItemBean> {
        val resultList = mutableListOf<MainItemBean>()
        if (historyGames?.isSucceed() == true) {
            // The header is added only when the history is non-empty. more is 1 when there are
            // more than six records; for example, 8 records give more 1 while only 6 cards are
            // shown.
            if (historyGames.data?.gameHistory?.isNotEmpty() == true) {
                historyGames.data?.gameHistory?.let { gameHistory ->
                    val moduleBean = ModuleBean(
                        moduleType = 1,
                        pageName=pageName,
                        title = "最近在玩",
                        first = first,
                        more = if (gameHistory.size > 6) 1 else 0,
                        type = 3
                    )
                    resultList.add(
                        MainItemBean(
                            4,
                            module = moduleBean
                        )
                    )
                    // only the first six records follow the module header
                    gameHistory.forEachIndexed { index, game ->
                        if (index < 6) {
                            // Each shown record gets its position, 0 to 5, written into the game
                            // object from the response itself.
                            game.index = index
                            // Inserting at index + 1 puts card n right after the header and
                            // earlier cards. Since nothing else is in the list yet, this matches
                            // appending.
                            resultList.add(
                                index + 1, MainItemBean(
                                    3,
                                    historyCard = game
                                )
                            )
                        }
                    }
                }
            }
        }
        // Popular rows are added only for a successful response with non-null data, after any
        // record rows.
        if (normalGames?.isSucceed() == true) {
            normalGames.data?.let {
                appendPopularGames(resultList,it,4,pageName,first)
            }
        }
        return resultList
    }


    /**
     * Appends popular-game rows to dataList in place. Nothing is added unless totalCount reaches
     * margin: with margin 4, a totalCount of 3 yields no rows even if gameList has entries.
     */
    private fun appendPopularGames(
        dataList: MutableList<MainItemBean>,
        itemData: NormalGameBean,
        margin: Int,
        pageName: String,
        first: Boolean
    ) {
        if (itemData.totalCount >= margin) {
            var index = 0
            // The header is added only for the first page, so later pages append cards alone and
            // continue the earlier list. more is 1 when totalCount exceeds 20.
            if (first) {
                val moreInModule = if (itemData.totalCount > 20) 1 else 0
                dataList.add(
                    MainItemBean(
                        4,
                        module = ModuleBean(
                            1,
                            title = "大家都在玩",
                            pageName=pageName,
                            first = first,
                            more = moreInModule,
                            type = 4
                        )
                    )
                )
            }
            // Each game becomes a FeedResBean row whose index counts from 0 within this page only.
            // A null gameList leaves at most the header.
            itemData.gameList?.forEach {
                dataList.add(
                    MainItemBean(
                        7,
                        itemBean = FeedResBean(
                            gameId = it.gameId,
                            gameName = it.gameName,
                            icon = it.icon,
                            brief = it.brief,
                            index = index
                        )
                    )
                )
                index++
            }
        }
    }


    /**
     * With no signed-in account, it posts a code 0 result with null data at once and makes no
     * network call.
     */
    fun requestGameRecord(page:Int,size: Int) {
        val account = MilinkAccount.current()
        if (account == null) {
            gameRecordLiveData.postValue(ResponseResult(code = 0, data = null))
            return
        } else {
            viewModelScope.launch {
                // Errors are caught and converted the same way as in requestDisplayData, so a
                // failure reaches gameRecordLiveData as an error response instead of being thrown.
                val radisResult = withContext(Dispatchers.IO) {
                    supervisorScope {
                        val response = try {
                            ApiClient.instance.getApiService()
                                .getGameRecord(
                                    account.base64Uuid,
                                    account.serviceToken,
                                    size
                                )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.setTag("HTTP_LOG")
                            Logger.e("request error:" + e.message)
                            return@supervisorScope ApiException.from(e).toResponse()
                        }
                        Logger.setTag("HTTP_LOG")
                        Logger.i("response $response")
                        response
                    }
                }
                gameRecordLiveData.postValue(radisResult)
            }
        }
    }

}
