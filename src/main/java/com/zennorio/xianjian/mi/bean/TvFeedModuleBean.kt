/*
 * Describes one feed module through a Parcel: an optional id and name, a layout type, and an
 * optional resource list. The parcel stores values without names, so createFromParcel must read
 * fields in exactly the order writeToParcel writes them. Nullable int and list fields get an int
 * flag before their data.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TvFeedModuleBean(
    val moduleId: Int? = null,
    val moduleName: String? = null,
    val moduleType: Int,
    val resourceList: List<TvFeedResBean>?
) : Parcelable {
    companion object {
        /**
         * These are named values for moduleType, but the constructor accepts any int. Nothing here
         * limits moduleType to them.
         */
        const val MODULE_ONE_FOUR = 0
        const val MODULE_VERTICAL_N = 1
        const val MODULE_ONE_THREE = 2
        const val MODULE_HORIZONTAL_N = 3
        const val MODULE_BANNER = 4

        @JvmField
        val CREATOR: Parcelable.Creator<TvFeedModuleBean> = Creator()
    }

    class Creator : Parcelable.Creator<TvFeedModuleBean> {
        override fun createFromParcel(parcel: Parcel): TvFeedModuleBean {
            // A flag of 0 means moduleId was null; otherwise the next int is the id. For example,
            // id 7 is stored as 1 then 7.
            val moduleId = if (parcel.readInt() == 0) null else parcel.readInt()
            // No flag is needed here, because Parcel's readString returns null when null was
            // written.
            val moduleName = parcel.readString()
            val moduleType = parcel.readInt()
            // A null list is stored as 0 alone. A list of two resources is stored as 1, then 2,
            // then both resources.
            val resourceList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TvFeedResBean>(size).apply {
                    repeat(size) {
                        add(TvFeedResBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return TvFeedModuleBean(moduleId, moduleName, moduleType, resourceList)
        }

        override fun newArray(size: Int): Array<TvFeedModuleBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.moduleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleId)
        }
        parcel.writeString(moduleName)
        parcel.writeInt(moduleType)
        if (this.resourceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceList.size)
            resourceList.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
    }
}
