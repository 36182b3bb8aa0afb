/*
 * Returns the hosting activity's default ViewModel factory on invoke; requireActivity throws if
 * the fragment is not attached.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PadGameSideWindowFragmentViewModelFactory2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
