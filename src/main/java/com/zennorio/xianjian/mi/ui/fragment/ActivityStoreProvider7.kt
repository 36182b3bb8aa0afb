/*
 * Returns the ViewModelStore of the fragment's host activity, so ViewModels are scoped to that
 * activity.
 */
package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun ActivityStoreProvider7(fragment: Fragment): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}
