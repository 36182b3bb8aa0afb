/*
 * Runs the owner producer again on every invocation and returns that owner's ViewModelStore, so
 * the owner is resolved lazily.
 */
package com.cloud.mobilecloud.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
