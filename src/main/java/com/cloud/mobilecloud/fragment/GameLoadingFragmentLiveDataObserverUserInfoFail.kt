/*
 * Routes each LaunchResult unchanged to the fragment's observerUserInfoFail handler, keeping no
 * state.
 */
package com.cloud.mobilecloud.fragment

import kotlin.jvm.functions.Function1
import unnamed.LaunchResult

class GameLoadingFragmentLiveDataObserverUserInfoFail(private val receiver: GameLoadingFragment) : Function1<LaunchResult, Unit> {

    override fun invoke(launchResult: LaunchResult) {
        receiver.observerUserInfoFail(launchResult)
    }
}
