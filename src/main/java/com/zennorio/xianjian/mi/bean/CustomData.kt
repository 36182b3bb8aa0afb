/*
 * Holds nine strings that Gson maps to JSON keys, and parcels them for Android. writeToParcel and
 * the nested Creator walk the fields in constructor order, so both must change together.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep as d_2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep, imported as d_2, stops code shrinking from renaming the fields Gson reads.
 */
@d_2
data class CustomData(
    @c_2("weiling.sessionId")
    val weilingSessionId: String = "",
    @c_2("weiling.provider")
    val weilingProvider: String = "",
    @c_2("weiling.sdkMsg")
    val weilingSdkMsg: String = "",
    @c_2("weiling.gsId")
    val weilingGsId: String = "",
    @c_2("weiling.traceId")
    val weilingTraceId: String = "",
    @c_2("weiling.nodeId")
    val weilingNodeId: String = "",
    @c_2("vendorMsg")
    val vendorMsg: String = "",
    @c_2("weiling.recordid")
    val weilingRecordId: String = "",
    @c_2("vendorCode")
    val vendorCode: String = ""
):Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(weilingSessionId)
        out.writeString(weilingProvider)
        out.writeString(weilingSdkMsg)
        out.writeString(weilingGsId)
        out.writeString(weilingTraceId)
        out.writeString(weilingNodeId)
        out.writeString(vendorMsg)
        out.writeString(weilingRecordId)
        out.writeString(vendorCode)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CustomData> {
        /**
         * Reads the strings in write order, and each !! throws NullPointerException if a null
         * string was written.
         */
        override fun createFromParcel(parcel: Parcel) = CustomData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns size empty slots, all null.
         */
        override fun newArray(size: Int): Array<CustomData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Android framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomData> = Creator()
    }
}
