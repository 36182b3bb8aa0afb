/*
 * Looks up the host activity's ViewModelStore on every invocation, sharing ViewModels across the
 * activity.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider5(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // This throws before the fragment is attached.
        val ownerProducer = { fragment.requireActivity() }()
        return ownerProducer.viewModelStore
    }
}
