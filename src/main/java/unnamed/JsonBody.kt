/*
 * Wraps a string as an OkHttp request body with a UTF-8 JSON media type. Every other function,
 * extension, property and object method here delegates to toJsonBody(String) and adds no behavior.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun toJsonBody(body: String): RequestBody =
    body.toRequestBody(
        "application/json;charset=utf-8".toMediaType()
    )

// Callers reach the same JSON body under these names.
@JvmName("stringToJsonBody")
fun String.toJsonBody(): RequestBody = toJsonBody(this)

/**
 * Each read of this property builds a new RequestBody.
 */
val String.toJsonBody: RequestBody
    get() = toJsonBody(this)

object JsonBody {
    @JvmStatic
    fun create(body: String): RequestBody = toJsonBody(body)
}

object RequestBodies {
    @JvmStatic
    fun create(body: String): RequestBody = toJsonBody(body)

    @JvmStatic
    fun jsonBody(body: String): RequestBody = toJsonBody(body)

    @JvmStatic
    fun createJsonBody(body: String): RequestBody = toJsonBody(body)

    @JvmStatic
    fun toJsonRequestBody(body: String): RequestBody = toJsonBody(body)
}
