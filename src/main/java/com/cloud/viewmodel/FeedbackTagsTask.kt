/*
 * Fetches feedback tags through the view model's repository and stores the response data as the
 * game-config whitelist.
 */
package com.cloud.viewmodel

import com.cloud.business.net.manager.GameConfigManager

/**
 * 反馈内容资源加载
 */
internal class FeedbackTagsTask(private val viewModel: LaunchGameViewModel) {

    suspend fun run() {
        val response = viewModel.repository.getFeedbackTags()
        GameConfigManager.instance.setWhitelist(response.data)
    }

}
