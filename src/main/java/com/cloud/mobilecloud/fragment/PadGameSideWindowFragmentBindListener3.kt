/*
 * Click handler with an empty body, so a click on its view does nothing.
 */
package com.cloud.mobilecloud.fragment

import android.view.View

private object PadGameSideWindowFragmentBindListener3 :
    (View) -> Unit {
    override fun invoke(it: View) {
    }
}
