package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns an instance of [ViewModelProvider.Factory]
 * which is scoped to the fragment's activity.
 */
class GameLoadingFragmentActivityViewModelFactory6(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * The activity's default factory builds the ViewModel; this throws if the fragment is
     * detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
