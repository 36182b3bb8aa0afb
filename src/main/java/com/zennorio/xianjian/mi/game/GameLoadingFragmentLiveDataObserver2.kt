/*
 * Bound function reference that forwards each user-info ResponseResult to
 * GameLoadingFragment.observerLaunchGetUserInfo on the fragment given to the constructor.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class GameLoadingFragmentLiveDataObserver2(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerLaunchGetUserInfo",
    "observerLaunchGetUserInfo(Lcom/zennorio/xianjian/mi/protocol/http/ResponseResult;)V",
    0
), Function1<ResponseResult<UserInfoBean>, Unit> {

    /**
     * The name and descriptor passed to the superclass serve reflection, equality and toString of
     * the reference; the call itself goes through this cast receiver.
     */
    override fun invoke(p0: ResponseResult<UserInfoBean>) {
        (this.receiver as GameLoadingFragment).observerLaunchGetUserInfo(p0)
    }

}
