/*
 * Returns the default ViewModel factory of the activity that hosts the given fragment.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun ActivityFactoryProvider4(fragment: Fragment): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
}
