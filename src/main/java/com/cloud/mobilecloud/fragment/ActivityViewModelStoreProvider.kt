package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides [ViewModelStore] of current activity
 *
 * @property fragment Current fragment
 */
class ActivityViewModelStoreProvider(
    val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called while the fragment has no attached activity.
        return fragment.requireActivity().viewModelStore
    }
}
