/*
 * Returns the same captured fragment on every invoke, for use as an owner producer.
 */
package com.cloud.mobilecloud.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
