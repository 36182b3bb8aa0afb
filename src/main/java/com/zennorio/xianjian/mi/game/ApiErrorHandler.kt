/*
 * Passes each server error's code, message and API name unchanged to the fragment's
 * handleErrorCode.
 */
package com.zennorio.xianjian.mi.game

/**
 * 处理 云游Server 返回的invoke(错误码，错误信息，接口名称)
 */
private class ApiErrorHandler(
    private val fragment: GamePrepareFragment,
) : (Int, String, String) -> Unit {
    override fun invoke(code: Int, message: String, apiName: String) {
        fragment.handleErrorCode(code, message, apiName)
    }
}
