package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 通过 Activity 获取 ViewModel 存储区的提供者。
 */
private class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Returns the activity's store, so the ViewModel is shared across its fragments. Throws if
        // detached.
        return fragment.requireActivity().viewModelStore
    }
}
