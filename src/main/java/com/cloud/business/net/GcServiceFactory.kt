/*
 * Supplies the orders ApiService from GCServerClient each time it is invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object GcServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return GCServerClient.instance.getGcService()
    }
}
