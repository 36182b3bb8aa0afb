/*
 * Bundles a game id and a channel into a Parcelable so they can be passed between Android
 * components.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

data class SchemeQueryBean(
    var gameId: String?,
    val channel: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SchemeQueryBean> {
        override fun createFromParcel(parcel: Parcel): SchemeQueryBean {
            // Reads the fields in the order writeToParcel wrote them, gameId then channel;
            // changing either order would swap the two values.
            return SchemeQueryBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SchemeQueryBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeQueryBean> = Creator()
    }
}
