/*
 * Returns the ViewModelStore of the activity hosting the fragment, so view models are held at
 * activity level.
 */
package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GameRunningFragmentSpecialInlined11(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Calling this before attachment or after detachment makes requireActivity throw
        // IllegalStateException.
        return fragment.requireActivity().viewModelStore
    }
}
