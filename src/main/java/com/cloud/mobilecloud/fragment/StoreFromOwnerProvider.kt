/*
 * Calls the owner producer on every invoke and returns that owner's ViewModelStore, so the owner
 * is found only when needed.
 */
package com.cloud.mobilecloud.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreFromOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
