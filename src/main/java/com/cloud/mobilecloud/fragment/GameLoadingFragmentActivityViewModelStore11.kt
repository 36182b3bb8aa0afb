/*
 * Supplies the activity's ViewModelStore, which lets ViewModels be shared across that activity's
 * fragments.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class GameLoadingFragmentActivityViewModelStore11(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Throws via requireActivity when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
