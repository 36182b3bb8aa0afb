/*
 * Returns the hosting activity's ViewModelStore on invoke, so ViewModels are shared at activity
 * scope; the fragment must be attached.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PadGameSideWindowFragmentViewModelStore7(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
