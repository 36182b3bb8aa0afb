package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the host activity's view model store. */
class ActivityStore9(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Activity-scoped store, so view models are shared with sibling fragments.
        return fragment.requireActivity().viewModelStore
    }
}
