/*
 * Returns the ssoLoginService property of SsoLoginServerClient when invoked.
 */
package com.cloud.business.net

import unnamed.SsoLoginService

internal object SsoLoginServiceFactory : () -> SsoLoginService {
    override fun invoke(): SsoLoginService {
        return SsoLoginServerClient.ssoLoginService
    }
}
