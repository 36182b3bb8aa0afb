/*
 * Click handler that does nothing, whether or not the view is null.
 */
package com.cloud.mobilecloud.fragment

import android.view.View

internal object EmptyClick : (View?) -> Unit {
    override fun invoke(it: View?) {}
}
