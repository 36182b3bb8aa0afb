/*
 * OkHttp interceptor that writes each call as one debug log entry. It copies the request body into
 * a buffer and decodes it, then times chain.proceed. It buffers the full response body and decodes
 * a clone, so the response returned still carries its unread body. Both charsets default to UTF-8
 * when the content type names none.
 */
package unnamed

import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * HTTP信息打印log的类。
 */
class HttpLogInterceptor(logtag: String?) : Interceptor {
    // 默认的log标签
    private var TAG = WLCGTAGUtils.buildHttpLogTAG("Log")

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * 根据传入的TAG，配置log标签
     */
    init {
        TAG = WLCGTAGUtils.buildHttpLogTAG(logtag)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        var rParams: String? = null
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset: Charset? = UTF8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8)
            }
            rParams = buffer.readString(charset!!)
        }
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // Measures only chain.proceed, meaning the rest of the chain and the network, not the
        // logging work.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // Throws if the response has no body.
        val responseBody = response.body!!
        val source = responseBody.source()
        // Requesting Long.MAX_VALUE pulls the whole body into the source buffer. Reading a clone
        // leaves that buffer intact.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        var charset: Charset? = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }
        val rep = buffer.clone().readString(charset!!)
        WLLog.d(
            TAG,
            """
     -----------Http-debug-Sdk输出-----------
     method：${response.request.method}
     headers：${response.request.headers}
     url：${response.request.url}
     params: $rParams
     time：$tookMs
     Code: ${response.code}
     Response: $rep
     """.trimIndent()
        )

        return response
    }
}
