/*
 * Supplies the host activity's default ViewModel factory on each call.
 */
package com.zennorio.xianjian.mi.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 通过 Activity 获取 ViewModel Factory 的提供者。
 */
private class ActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when the fragment has no attached activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
