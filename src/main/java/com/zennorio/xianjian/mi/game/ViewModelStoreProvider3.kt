/*
 * Returns the host activity's ViewModelStore; ViewModels kept there outlive the fragment and
 * follow the activity.
 */
package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供
 */
internal class ViewModelStoreProvider3(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
