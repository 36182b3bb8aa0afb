/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are activity-scoped; throws
 * if no activity.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
