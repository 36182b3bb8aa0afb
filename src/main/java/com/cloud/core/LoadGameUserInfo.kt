/*
 * Processes the user info response. A successful response with data records the VIP flag in
 * Environment. It then either stops with STATUS_NO_PLAY_TIME or reports STATUS_SUCCESS and starts
 * node selection via engine.getOptimalNode. Missing data or a failed request reports
 * STATUS_FAILED.
 */
package com.cloud.core

import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.UserInfoBean
import com.cloud.core.interfaces.UserStatus

import unnamed.Logger

/**
 * 加载用户信息
 */
internal suspend fun loadGameUserInfo(result: ApiResponse<UserInfoBean>, engine: WLEngineImpl) {
    if (result.isSuccess()) {
        val userInfoBean: UserInfoBean? = result.data
        if (userInfoBean != null) {
            // Initialized takes the VIP flag, not whether loading completed.
            Environment.INSTANCE.initialized = userInfoBean.isVip()
            // A VIP user always proceeds, while a non-VIP user with a trail duration of 0 or less
            // stops here.
            if (!userInfoBean.isVip() && userInfoBean.getTrailDuration() <= 0) {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.log("当前用户没有可用时长")
                engine.statusListener?.onUserStatus(
                    UserStatus.STATUS_NO_PLAY_TIME,
                    userInfoBean = userInfoBean
                )
                return
            } else {
                engine.statusListener?.onUserStatus(
                    UserStatus.STATUS_SUCCESS,
                    userInfoBean = userInfoBean
                )
            }
            engine.getOptimalNode()
        } else {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.log("用户信息 data为空")
            // Code -1 marks a successful response whose data was null.
            engine.statusListener?.onUserStatus(UserStatus.STATUS_FAILED, code = -1, message = result.message)
        }
    } else {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.log("用户信息 网络请求失败 coed=" + result.code + " ,message=" + result.message)
        engine.statusListener?.onUserStatus(
            UserStatus.STATUS_FAILED,
            code = result.code,
            message = result.message
        )
    }
}
