/*
 * Supplies the host activity's default ViewModel factory each time it is invoked, for
 * activity-scoped view models.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer12(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if called while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
