package com.cloud.common.net.base

import com.cloud.common.net.entity.ApiEmptyResponse
import com.cloud.common.net.entity.ApiErrorResponse
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.cloud.common.net.entity.HttpThrowable
import unnamed.HttpErrorMapper
import unnamed.Logger
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {
    /**
     * An exception from block becomes an ApiErrorResponse via ErrorParser; a cancellation is
     * passed on. A returned response is split into success, empty or failed.
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val result = try {
            block.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return toErrorResponse(e)
        }
        return handleResponse(result)
    }

    /**
     * Any throwable but a cancellation is logged and turned into null, so callers cannot tell it
     * from a block that returned null.
     */
    suspend fun <T> executeGameCenterHttp(block: suspend () -> T): T? {
        return try {
            block.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.error(e)
            null
        }
    }

    fun <T> toSuccessResponse(data: ApiResponse<T>): ApiResponse<T> {
        // Null data and an empty list both map to ApiEmptyResponse, so ApiSuccessResponse only
        // ever carries non-null, non-empty data.
        if (data.data == null || data.data is List<*> && (data.data as List<*>).isEmpty()) {
            return ApiEmptyResponse()
        }
        return ApiSuccessResponse(data.data!!)
    }

    fun <T> toErrorResponse(e: Throwable): ApiErrorResponse<T> {
        val errorInfo = HttpErrorMapper.toHttpError(e)
        return ApiErrorResponse(HttpThrowable(errorInfo.code, errorInfo.errorMsg))
    }

    fun <T> handleResponse(data: ApiResponse<T>): ApiResponse<T> {
        return if (data.isSuccess()) {
            toSuccessResponse(data)
        } else {
            ApiFailedResponse(data.code, data.message)
        }
    }
}
