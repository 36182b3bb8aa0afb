/*
 * Lazily supplies the host activity's default ViewModel factory for the given fragment.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 获取创建ViewModel的工厂的接口实现类
 */
class ActivityViewModelFactoryProducer4(private val fragment:Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // 获取Activity默认的ViewModel工厂
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
