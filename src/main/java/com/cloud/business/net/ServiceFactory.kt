/*
 * Supplies the main cloud ApiService from CloudServerClient when invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object ServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return CloudServerClient.instance.getService()
    }
}
