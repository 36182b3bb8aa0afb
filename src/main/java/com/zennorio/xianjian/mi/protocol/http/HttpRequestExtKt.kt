/*
 * Observes a LiveData of ResponseResult for a lifecycle owner through a ResponseObserver, passing
 * errors and data to caller handlers; observeResponse takes lambdas, observeCallback a
 * ResultBuilder block.
 */
package com.zennorio.xianjian.mi.protocol.http

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zennorio.xianjian.mi.protocol.http.ResponseObserver
import observer.ResultBuilder

fun <T> LiveData<ResponseResult<T>>.observeResponse(
    owner: LifecycleOwner,
    onFailure: (ApiException) -> Unit = {},
    onSuccess: (T) -> Unit
) {
    observe(owner, object : ResponseObserver<T> {
        override fun onError(e: ApiException) {
            onFailure.invoke(e)
        }

        override fun onSuccess(data: T) {
            onSuccess.invoke(data)
        }
    })
}

fun <T> LiveData<ResponseResult<T>>.observeCallback(
    owner: LifecycleOwner,
    callback: ResultBuilder<T>.() -> Unit
) {
    // The builder is configured once at registration, and an unset handler stays null, so that
    // outcome is skipped.
    val builder = ResultBuilder<T>().apply(callback)
    observe(owner, object : ResponseObserver<T> {
        override fun onError(e: ApiException) {
            builder.onFailure?.invoke(e)
        }

        override fun onSuccess(data: T) {
            builder.onSuccess?.invoke(data)
        }
    })
}
