/*
 * Forwards each LoadGameResult to the fragment's observerLoadGameResult handler; the adapter
 * itself keeps no state.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.LoadGameResult
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverLoadGameResult(private val receiver: GameLoadingFragment) : Function1<LoadGameResult, Unit> {

    override fun invoke(loadGameResult: LoadGameResult) {
        receiver.observerLoadGameResult(loadGameResult)
    }
}
