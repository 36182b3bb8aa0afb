/*
 * Inflates the VIP rights layout into itself and exposes the binding publicly so callers fill in
 * its views directly. It has no behavior of its own.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cloud.mobilecloud.databinding.ViewVipRightBinding

class VIPRightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val binding: ViewVipRightBinding

    init {
        binding = ViewVipRightBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
