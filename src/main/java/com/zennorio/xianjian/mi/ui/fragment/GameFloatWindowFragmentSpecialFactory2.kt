/*
 * Returns the default ViewModel factory of the fragment's host activity. It fails with
 * IllegalStateException via requireActivity while the fragment is detached.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class GameFloatWindowFragmentSpecialFactory2(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
