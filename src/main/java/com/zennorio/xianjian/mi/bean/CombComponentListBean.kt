/*
 * Parcelable holder of a count and a nullable CombComponentBean list; nothing checks that count
 * matches the list size.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CombComponentListBean(
    var count: Int,
    var combList: List<CombComponentBean>?
) : Parcelable
