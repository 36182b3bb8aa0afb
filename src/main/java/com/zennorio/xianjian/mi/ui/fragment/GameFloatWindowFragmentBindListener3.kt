/*
 * Implements a View callback whose body is empty, so invoking it changes nothing.
 */
package com.zennorio.xianjian.mi.ui.fragment

import android.view.View

private object GameFloatWindowFragmentBindListener3 : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}
