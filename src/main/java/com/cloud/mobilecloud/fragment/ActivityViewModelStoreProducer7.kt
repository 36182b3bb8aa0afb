/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels kept there are shared
 * activity-wide.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 获取创建ViewModelStore的接口实现类
 */
class ActivityViewModelStoreProducer7(private val fragment:Fragment) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if called while the fragment is detached.
     */
    override fun invoke(): ViewModelStore {
        // 获取或创建ViewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
