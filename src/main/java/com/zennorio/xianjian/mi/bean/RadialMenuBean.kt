/*
 * Radial menu entry that moves between Android components as a Parcelable: writeToParcel flattens
 * its five fields, and the nested Creator rebuilds them in that same order.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 圆形菜单配置
 * @property positionX 菜单X坐标
 * @property positionY 菜单Y坐标
 * @property description 菜单描述
 * @property iconUrl 菜单图标
 */
data class RadialMenuBean(
    val description: String? = null,
    val iconUrl: String? = null,
    val positionX: String? = null,
    val positionY: String? = null,
    val menuOrder: Int = 0
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, because a parcel is read back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeString(positionX)
        parcel.writeString(positionY)
        parcel.writeInt(menuOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RadialMenuBean> {
        /**
         * Null strings come back as null, since readString returns the null that writeString
         * stored.
         */
        override fun createFromParcel(parcel: Parcel): RadialMenuBean {
            return RadialMenuBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RadialMenuBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RadialMenuBean> = Creator()
    }
}
