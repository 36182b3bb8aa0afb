/*
 * Supplies the host activity's default ViewModelProvider.Factory on demand, so the ViewModels it
 * creates are scoped to the activity.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws when no activity is attached to the fragment.
        val ownerProducer = { fragment.requireActivity() }()
        return ownerProducer.defaultViewModelProviderFactory
    }
}
