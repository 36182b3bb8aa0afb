/*
 * A preference category that recolors its title text with a fixed resource color each time its row
 * is bound.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.cloud.mobile.R

class CustomPreferenceCategory(context: Context) : PreferenceCategory(context) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The safe cast gives null if the title view is missing or is not a TextView, and then
        // nothing changes.
        val titleTextView = holder.findViewById(android.R.id.title) as? TextView
        titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.dark_color_black))
    }
}
