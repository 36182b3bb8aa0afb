/*
 * Yields the attached activity's ViewModelStore when invoked. requireActivity throws
 * IllegalStateException if the fragment has no activity.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class GameFloatWindowFragmentSpecialStore13(private val fragment: Fragment) :
        Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
