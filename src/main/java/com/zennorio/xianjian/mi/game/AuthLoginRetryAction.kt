/*
 * Retries the auth login by calling the fragment's startAuthLogin again.
 */
package com.zennorio.xianjian.mi.game

/**
 * 重新执行联运登录。
 */
private class AuthLoginRetryAction(
    private val fragment: GamePrepareFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.startAuthLogin()
    }
}
