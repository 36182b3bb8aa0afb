package com.welbenia.common.mvi.base.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the generic argument of the given object's class (for example
 * MainActivity : BaseActivity<ActivityMainBinding>), through the binding class's static inflate.
 * A data binding gets the owner's lifecycle so LiveData used in the layout is observed.
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB {
        val binding = withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
        }
        if (binding is ViewDataBinding && genericOwner is LifecycleOwner) {
            binding.lifecycleOwner = genericOwner
        }
        return binding
    }

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        val binding = withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, layoutInflater, parent, attachToParent)
        }
        if (binding is ViewDataBinding) {
            binding.lifecycleOwner = if (genericOwner is Fragment) genericOwner.viewLifecycleOwner
            else genericOwner as? LifecycleOwner
        }
        return binding
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<*>) -> Any?): VB {
        var clazz: Class<*>? = genericOwner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return block(argument) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding in ${genericOwner.javaClass.name}.")
    }
}
