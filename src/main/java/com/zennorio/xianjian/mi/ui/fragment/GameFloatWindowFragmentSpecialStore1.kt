/*
 * Returns the host activity's ViewModelStore, not the fragment's own. requireActivity throws if
 * the fragment is detached.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class GameFloatWindowFragmentSpecialStore1(private val fragment: Fragment) :
        Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
