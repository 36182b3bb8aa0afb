/*
 * Holds four edge margins and a sensitivity value, all integers defaulting to 0. Instances can be
 * passed through a Parcel using writeToParcel and Creator, or through Java serialization.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MouseEdgeMovementLimiter(
    val leftMargin: Int = 0,
    val upMargin: Int = 0,
    val rightMargin: Int = 0,
    val downMargin: Int = 0,
    val sensitivity: Int = 0
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(leftMargin)
        parcel.writeInt(upMargin)
        parcel.writeInt(rightMargin)
        parcel.writeInt(downMargin)
        parcel.writeInt(sensitivity)
    }

    class Creator : Parcelable.Creator<MouseEdgeMovementLimiter> {
        /**
         * Reads are positional and arguments evaluate left to right, so the order must match
         * writeToParcel: left, up, right, down, sensitivity.
         */
        override fun createFromParcel(parcel: Parcel): MouseEdgeMovementLimiter {
            return MouseEdgeMovementLimiter(
                parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MouseEdgeMovementLimiter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MouseEdgeMovementLimiter> = Creator()
    }

}
