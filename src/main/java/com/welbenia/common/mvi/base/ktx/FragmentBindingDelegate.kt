package com.welbenia.common.mvi.base.ktx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Holds a fragment's binding, inflated from the fragment class's generic argument in onCreateView.
 */
class FragmentBindingDelegate<VB : ViewBinding> {
    private var _binding: VB? = null

    /**
     * Reading this before createView runs throws.
     */
    val binding: VB
        get() = requireBinding()

    fun requireBinding(): VB =
        _binding ?: throw IllegalStateException("The binding is read before the fragment's view is created.")

    fun createView(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View {
        val binding: VB = ViewBindingUtil.inflateWithGeneric(fragment, inflater, container, false)
        _binding = binding
        return binding.root
    }
}
