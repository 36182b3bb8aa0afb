package com.cloud.business.net

import unnamed.ApiService

/**
 * Delegates on each call to the SSO login client's singleton.
 */
internal object SsoLoginServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return SsoLoginServerClient.instance.getSsoLoginService()
    }
}
