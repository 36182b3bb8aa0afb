package com.cloud.viewmodel

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.zennorio.xianjian.mi.bean.DeeplinkAbility
import unnamed.Logger

/**
 * Reads detailStyle and support from the app market's DirectMailProvider (first row; a missing
 * column reads as ""). Null when the market does not answer or the query fails. Blocking: callers
 * run it off the main thread.
 */
internal fun queryDeeplinkAbilityBlock(context: Context): DeeplinkAbility? {
    val uri = Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider")
    var cursor: Cursor? = null
    return try {
        cursor = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null && cursor.moveToNext()) {
            val detailStyleIndex = cursor.getColumnIndex("detailStyle")
            val detailStyle = if (detailStyleIndex >= 0) cursor.getString(detailStyleIndex) ?: "" else ""
            val supportIndex = cursor.getColumnIndex("support")
            val support = if (supportIndex >= 0) cursor.getString(supportIndex) ?: "" else ""
            Logger.log("detailStyle: $detailStyle, support: $support")
            DeeplinkAbility(detailStyle, support)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    } finally {
        cursor?.close()
    }
}
