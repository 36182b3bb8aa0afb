/*
 * Supplies the game-id exchange ApiService from GameIdExchangeClient when invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object GameIdChangeServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return GameIdExchangeClient.instance.getService()
    }
}
