/*
 * Receives a queue task's result, stores its connection id as the view model's ssid, then
 * publishes the same result to two LiveData streams.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.task.QueueTask.TaskCallback

internal class QueueResultCallback(private val viewModel: LaunchGameViewModel) :
    TaskCallback<ResponseResult<QueueResourceBean?>> {
    override fun onResult(responseResult: ResponseResult<QueueResourceBean?>) {
        // A null data or connectionId gives an empty ssid, replacing any earlier one.
        var ssid = responseResult.data?.connectionId ?: ""
        viewModel.setSsid(ssid)
        // postValue delivers later on the main thread, so observers run after setSsid has already
        // been called.
        viewModel.resourceResult.postValue(responseResult)
        viewModel.queueResult.postValue(responseResult)
    }
}
