package unnamed

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * SSO login service (scalars converter): the answer is the encrypted login result as a string,
 * which BusinessRepository.ssoLoginToken decrypts with CryptoHelper.
 */
interface SsoLoginService {
    @POST("api/sso/login")
    suspend fun ssoLogin(@Body body: RequestBody): String
}
