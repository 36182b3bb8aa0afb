/*
 * Carries a tab id and name through a Parcel. writeToParcel writes the id and then the name, and
 * createFromParcel reads them back in that same order.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class TabItemBean(
    val tabId: Int = -1,
    val tabName: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabItemBean> = Creator()
    }

    class Creator : Parcelable.Creator<TabItemBean> {
        override fun createFromParcel(parcel: Parcel): TabItemBean {
            // The reads must follow the write order. The !! expects a name to be present, and the
            // non-null tabName always writes one.
            return TabItemBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TabItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabId)
        dest.writeString(tabName)
    }
}
