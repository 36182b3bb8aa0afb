package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns an instance of [ViewModelStore]
 * which is scoped to the fragment's activity
 */
class GameLoadingFragmentActivityViewModelStore5(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call only
     * after attach.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
