/*
 * Supplies the sub-page ApiService from GameAppServerClient when invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object SubPageServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return GameAppServerClient.instance.getSubPageService()
    }
}
