/*
 * Each call returns the host activity's default ViewModel factory; requireActivity throws if the
 * fragment has no activity.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
