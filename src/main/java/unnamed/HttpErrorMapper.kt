/*
 * Maps any throwable from a network call to an HttpError. Retrofit HTTP failures keep their status
 * code and message, four known exception types map to fixed HttpExp codes, and anything else
 * becomes HTTP_SERVER_ERROR.
 */
package unnamed

import com.cloud.common.net.entity.HttpExp
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * http 错误码映射处理类
 */
object HttpErrorMapper {
    @JvmStatic
    fun toHttpError(e: Throwable): HttpError {
        val httpError: HttpError = when (e) {
            is HttpException -> {
                val httpException: HttpException = e
                // code() is the HTTP status, so a 404 response gives HttpError(404, message) with
                // the reason phrase as the message.
                HttpError(httpException.code(), httpException.message())
            }

            is UnknownHostException -> {
                HttpError(HttpExp.HTTP_UNKNOWN_HOST)
            }

            is CancellationException -> {
                HttpError(HttpExp.HTTP_CANCELLATION)
            }

            is SocketTimeoutException -> {
                HttpError(HttpExp.HTTP_TIMEOUT)
            }

            is JsonParseException -> {
                HttpError(HttpExp.HTTP_JSON_PARSE_ERROR)
            }

            else -> {
                HttpError(HttpExp.HTTP_SERVER_ERROR)
            }
        }
        return httpError
    }
}
