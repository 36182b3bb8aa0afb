package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Encodes the string as UTF-8 with a JSON content type, without validating it.
 */
fun toJsonBody(body: String): RequestBody =
    body.toRequestBody(
        "application/json;charset=utf-8".toMediaType()
    )
