/*
 * Supplies the PC game ApiService from PcServerClient when invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object PcServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return PcServerClient.instance.getPcService()
    }
}
