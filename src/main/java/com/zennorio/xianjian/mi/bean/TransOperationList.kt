/*
 * Carries an optional list of menu components through a Parcel. writeToParcel and createFromParcel
 * share one layout: a presence flag, then the element count, then each element written by
 * MenuComponentBean itself.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TransOperationList(
    val list: List<MenuComponentBean>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransOperationList> = Creator()
    }

    class Creator : Parcelable.Creator<TransOperationList> {
        override fun createFromParcel(parcel: Parcel): TransOperationList {
            // A leading 0 means the list was null; any other flag is followed by the count. An
            // empty list is written as 1 then 0, and it reads back as an empty list, not null.
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MenuComponentBean>(size).apply {
                    repeat(size) {
                        // Each element reads straight from the same parcel, so MenuComponentBean's
                        // write and read must use exactly the same fields.
                        add(MenuComponentBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return TransOperationList(list)
        }

        override fun newArray(size: Int): Array<TransOperationList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
    }
}
