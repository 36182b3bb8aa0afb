/*
 * Supplies the feed ApiService from GameAppServerClient whenever invoked.
 */
package com.cloud.business.net

import unnamed.ApiService

internal object FeedServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return GameAppServerClient.instance.getFeedService()
    }
}
