/*
 * Supplies the host activity's defaultViewModelProviderFactory when invoked. It throws
 * IllegalStateException through requireActivity if the fragment is detached.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class GameFloatWindowFragmentSpecialFactory12(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
