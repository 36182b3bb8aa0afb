package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that hands each ResponseResult of QueueResourceBean to
 * GameLoadingFragment.observerQueueExResult, the second queue handler, on the fragment captured at
 * construction.
 */
private class GameLoadingFragmentLiveDataObserver6(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerQueueExResult",
    "observerQueueExResult(Lcom/zennorio/xianjian/mi/protocol/http/ResponseResult;)V",
    0
), Function1<ResponseResult<QueueResourceBean>, Unit> {

    /**
     * Same payload type as the observerQueueResult reference; only the target method differs, so
     * the two must not be swapped.
     */
    override fun invoke(p0: ResponseResult<QueueResourceBean>) {
        (this.receiver as GameLoadingFragment).observerQueueExResult(p0)
    }

}
