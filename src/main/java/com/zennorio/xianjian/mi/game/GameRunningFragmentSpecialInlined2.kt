/*
 * Hands out the host activity's default ViewModelProvider.Factory, which creates view models
 * missing from the store.
 */
package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GameRunningFragmentSpecialInlined2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException through requireActivity if the fragment is not currently
        // attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
