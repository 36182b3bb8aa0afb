package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the host activity's default view model factory. */
class ActivityFactory8(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Evaluated on each call; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
