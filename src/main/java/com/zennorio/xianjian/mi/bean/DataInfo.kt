/*
 * Holds launch options (install flag, version codes, dialog flags, start type and shortcut
 * details) and passes them between Android components as a Parcelable. The Parcel constructor
 * reads values in exactly the order writeToParcel writes them. Nullable Int and Boolean fields are
 * written as a presence int (0 for null, 1 for present) and then the value. Non-null Booleans are
 * written as a single 1 or 0. The companion holds the constants, including the default for
 * autoCreateZennoRio, and the CREATOR that rebuilds instances from a parcel.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class DataInfo (
    val autoCreateZennoRio: Int = CREATE_LAUNCHER_PERMISSION_CLOSE,
    val cloud_game_from: String? = "",
    var gameCenterVersionCode: Int? = 0,
    var versionCode:Int? = 0,//当前包版本号
    val showNetDialog: Boolean = false,
    val showPrivateDialog: Boolean = false,
    val startType: Int = 1,
    val isShortCut: Boolean? = false,
    val shortCutFromApp: String? = "",
    val shortCutScene: String? = "",
    val shortCutChannelId: String? = "",
    val shortCutEnable: Boolean ?= true
): Parcelable {
    /**
     * Each read must sit at the same position as its write in writeToParcel, because adding or
     * reordering a field on one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.run {
            // The first int is the presence flag: 0 yields null and reads no value, while the
            // sequence 1 then 5 yields 5.
            if (readInt() == 0) null
            else readInt()
        },
        parcel.run {
            if (readInt() == 0) null
            else readInt()
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.run {
            // This uses the same flag scheme, and the second int becomes a Boolean: flag 1 with
            // value 0 gives false, and flag 0 gives null.
            if (readInt() == 0) null
            else readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) null
            else readInt() != 0
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoCreateZennoRio)
        parcel.writeString(cloud_game_from)
        if (gameCenterVersionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because the field is a var, so Kotlin does not smart-cast it after
            // the null check.
            parcel.writeInt(gameCenterVersionCode!!)
        }
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode!!)
        }
        // Non-null Booleans skip the presence flag, so the reader turns any non-zero int back into
        // true.
        parcel.writeInt(if (showNetDialog) 1 else 0)
        parcel.writeInt(if (showPrivateDialog) 1 else 0)
        parcel.writeInt(startType)
        if (isShortCut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShortCut!!) 1 else 0)
        }
        parcel.writeString(shortCutFromApp)
        parcel.writeString(shortCutScene)
        parcel.writeString(shortCutChannelId)
        if (shortCutEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shortCutEnable!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val CLOUD_GAME_FROM_SHORTCUT = "shortcut"
        const val MIN_VERSION_CODE = 120700200

        const val CREATE_LAUNCHER_PERMISSION_OPEN = 1

        const val CREATE_LAUNCHER_PERMISSION_CLOSE = 2


        @JvmField
        val CREATOR = object : Parcelable.Creator<DataInfo> {
            override fun createFromParcel(parcel: Parcel): DataInfo {
                return DataInfo(parcel)
            }

            override fun newArray(size: Int): Array<DataInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
