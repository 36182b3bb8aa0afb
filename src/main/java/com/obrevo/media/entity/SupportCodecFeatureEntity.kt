/*
 * Pairs a codec support flag with a message, printed only when non-empty.
 */
package com.obrevo.media.entity

import android.text.TextUtils

class SupportCodecFeatureEntity(var support: Boolean, var msg: String) {
    override fun toString(): String {
        return support.toString() + if (TextUtils.isEmpty(msg)) "" else ",msg:$msg"
    }
}
