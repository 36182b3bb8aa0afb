/*
 * Prepares a game load: it optionally clears existing streaming clients and sets mouse visibility
 * by game type. It then fetches user info and hands it to loadGameUserInfo on the IO dispatcher.
 */
package com.cloud.core

import com.cloud.core.bean.LoadGameParam
import com.cloud.core.request.Repository
import unnamed.ZennoRioClient
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger

suspend fun loadGameCoroutine(loadGameParam: LoadGameParam, engineImpl: WLEngineImpl) {
    //需要踢掉已有推流客户端
    if (loadGameParam.needKick) {
        Repository.instance.clearAll(engineImpl.base64Uuid)
    }
    // The mouse is hidden only for a non-PC game on a non-fold device; if either flag is true, it
    // is shown.
    if (!loadGameParam.isPcGame && !loadGameParam.isFold) {
        //不是pc游戏且非折叠屏
        Logger.log("armGame setGameScreenAdaptation false")
        ZennoRioClient.setMouseVisible(false)
    } else {
        Logger.log("pcGame setGameScreenAdaptation true")
        ZennoRioClient.setMouseVisible(true)
    }

    val response = Repository.instance.getUserInfo(
        engineImpl.base64Uuid,
        engineImpl.gameId
    )
    CoroutineLauncher.withContextResult(Dispatchers.IO) {
        loadGameUserInfo(response, engineImpl)
    }

}
