/*
 * Returns the fragment passed at construction, unchanged, on every call.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
