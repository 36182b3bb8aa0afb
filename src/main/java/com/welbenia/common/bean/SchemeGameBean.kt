/*
 * Carries the same thirteen fields as SchemeData and can be sent through an Android Parcel or
 * through Java serialization. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must be changed
 * together. @Keep stops code shrinkers from removing or renaming the class.
 */
package com.welbenia.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SchemeGameBean(
    var fUid: Long = 0,
    var mid: String? = "",
    var serviceToken: String? = "",
    val pkgName: String? = "",
    var gameId: String? = "",
    var appId: String? = "",
    val timestamp: Long = 0,
    val channel: String? = "",
    val fromApp: String? = "",
    val dataInfo: DataInfo? = null,
    var changeAccount: Boolean = false,
    var openId: String? = "",
    var session: String? = "",
) : Parcelable, Serializable {
    /**
     * Naming the companion CREATOR puts it where the Parcelable framework looks for the class's
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<SchemeGameBean> {
        override fun createFromParcel(parcel: Parcel): SchemeGameBean {
            // A Parcel has no field names, so each read must match the type and position of its
            // write; a 0 flag gives a null dataInfo, and changeAccount is true for any nonzero
            // int.
            return SchemeGameBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DataInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SchemeGameBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fUid)
        parcel.writeString(mid)
        parcel.writeString(serviceToken)
        parcel.writeString(pkgName)
        parcel.writeString(gameId)
        parcel.writeString(appId)
        parcel.writeLong(timestamp)
        parcel.writeString(channel)
        parcel.writeString(fromApp)
        // The 0 or 1 flag tells the reader whether a nested DataInfo body follows.
        if (dataInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (changeAccount) 1 else 0)
        parcel.writeString(openId)
        parcel.writeString(session)
    }

    /**
     * No file descriptors or other special contents are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
