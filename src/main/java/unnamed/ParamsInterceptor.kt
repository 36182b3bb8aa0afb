package unnamed

import java.util.concurrent.ConcurrentHashMap
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * Adds a client's parameters to every request: headers, query parameters, and the common
 * parameters (userId, token ...). Common parameters go into a JSON or form body when the request
 * has one, else into the query. The domain map from the domain-switch list rewrites the request's
 * URL prefix first.
 */
class ParamsInterceptor private constructor(private val paramsProvider: ParamsProvider?) : Interceptor {

    interface ParamsProvider {
        fun getQueryParams(): Map<String, String>
        fun getCommonParams(): Map<String, String>
        fun getHeaders(): Map<String, String>
    }

    class Builder {
        private var paramsProvider: ParamsProvider? = null

        fun setParamsProvider(paramsProvider: ParamsProvider): Builder {
            this.paramsProvider = paramsProvider
            return this
        }

        fun build(): ParamsInterceptor {
            return ParamsInterceptor(paramsProvider)
        }
    }

    companion object {
        private val domainMap: MutableMap<String, String> = ConcurrentHashMap()

        /**
         * Old-to-new URL prefixes; the first prefix the URL starts with is replaced.
         */
        @JvmStatic
        fun updateDomainMap(map: Map<String, String>) {
            domainMap.clear()
            domainMap.putAll(map)
        }

        private fun replaceDomain(url: HttpUrl): HttpUrl {
            val urlStr = url.toString()
            for ((oldDomain, newDomain) in domainMap) {
                if (newDomain.isNotEmpty() && urlStr.startsWith(oldDomain)) {
                    return urlStr.replaceFirst(oldDomain, newDomain).toHttpUrlOrNull() ?: url
                }
            }
            return url
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val provider = paramsProvider ?: return chain.proceed(request.newBuilder().url(replaceDomain(request.url)).build())
        val builder = request.newBuilder()
        for ((key, value) in provider.getHeaders()) {
            builder.header(key, value)
        }
        val urlBuilder = replaceDomain(request.url).newBuilder()
        for ((key, value) in provider.getQueryParams()) {
            urlBuilder.addQueryParameter(key, value)
        }
        val commonParams = provider.getCommonParams()
        val body = request.body
        if (commonParams.isNotEmpty()) {
            when {
                body is FormBody -> {
                    val form = FormBody.Builder()
                    for (i in 0 until body.size) {
                        form.addEncoded(body.encodedName(i), body.encodedValue(i))
                    }
                    for ((key, value) in commonParams) {
                        form.add(key, value)
                    }
                    builder.method(request.method, form.build())
                }

                body != null && body.contentType()?.subtype == "json" -> {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val text = buffer.readUtf8()
                    val json = try {
                        if (text.isBlank()) JSONObject() else JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    if (json != null) {
                        for ((key, value) in commonParams) {
                            if (!json.has(key)) {
                                json.put(key, value)
                            }
                        }
                        builder.method(
                            request.method,
                            json.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                        )
                    } else {
                        for ((key, value) in commonParams) {
                            urlBuilder.addQueryParameter(key, value)
                        }
                    }
                }

                else -> {
                    for ((key, value) in commonParams) {
                        urlBuilder.addQueryParameter(key, value)
                    }
                }
            }
        }
        builder.url(urlBuilder.build())
        return chain.proceed(builder.build())
    }
}
