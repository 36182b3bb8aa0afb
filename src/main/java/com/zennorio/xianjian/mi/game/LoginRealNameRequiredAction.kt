/*
 * Opens the real-name guidance activity through the fragment each time it is invoked.
 */
package com.zennorio.xianjian.mi.game

/**
 * 跳转实名引导页面。
 */
private class LoginRealNameRequiredAction(
    private val fragment: GamePrepareFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.startRealNameDialogActivity()
    }
}
