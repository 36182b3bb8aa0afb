/*
 * Creates a new BusinessRepository on every invocation, unlike the service factories.
 */
package com.cloud.business.net

internal object RepositoryFactory : () -> BusinessRepository {
    override fun invoke(): BusinessRepository {
        return BusinessRepository()
    }
}
