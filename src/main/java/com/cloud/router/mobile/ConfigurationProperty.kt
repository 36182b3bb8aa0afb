/*
 * Carries six on/off switches, each false by default, through Android Parcels. writeToParcel
 * stores each switch as an int, 1 for true and 0 for false, in constructor order. CREATOR rebuilds
 * an instance by reading six ints back in that same order, so adding or reordering a field means
 * changing both sides together.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

data class ConfigurationProperty(

    // 禁用本地更新，默认为false
    val disableSelfUpdate:Boolean = false,

    // 禁用下载模块，默认为false
    val disableDownloadModule:Boolean = false,

    val disableAccountChange:Boolean = false,

    val disableNotificationBar:Boolean = false,
    val disableFloatWindow:Boolean = false,
    val disableShortCut:Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(disableSelfUpdate) 1 else 0)
        parcel.writeInt(if(disableDownloadModule) 1 else 0)
        parcel.writeInt(if(disableAccountChange) 1 else 0)
        parcel.writeInt(if(disableNotificationBar) 1 else 0)
        parcel.writeInt(if(disableFloatWindow) 1 else 0)
        parcel.writeInt(if(disableShortCut) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<ConfigurationProperty> {
        override fun createFromParcel(parcel: Parcel): ConfigurationProperty {
            // Arguments are positional, so the nth read fills the nth constructor parameter, and
            // any nonzero int, not only 1, reads back as true.
            return ConfigurationProperty(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfigurationProperty?> {
            return arrayOfNulls(size)
        }
    }

}
