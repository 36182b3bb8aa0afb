/*
 * Holds twelve string fields that Gson maps from dotted JSON keys such as weiling.sessionId, and
 * that can travel between Android components as a Parcelable. writeToParcel writes the fields in
 * one fixed order, and the Parcel constructor reads them back in that same order. CREATOR rebuilds
 * instances through that constructor. The two sequences must stay aligned: adding, removing or
 * reordering a field in one without the other shifts every later value into the wrong property.
 */
package com.cloud.core.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomData(
    @SerializedName("weiling.sessionId") val weilingSessionId: String = "",
    @SerializedName("weiling.provider") val weilingProvider: String = "",
    @SerializedName("weiling.sdkMsg") val weilingSdkMsg: String = "",
    @SerializedName("weiling.gsId") val weilingGsId: String = "",
    @SerializedName("weiling.traceId") val weilingTraceId: String = "",
    @SerializedName("weiling.nodeId") val weilingNodeId: String = "",//节点id
    @SerializedName("vendorMsg") val vendorMsg: String = "",
    @SerializedName("weiling.recordid") val weilingRecordId: String = "",
    @SerializedName("vendorCode") val vendorCode: String = "",
    @SerializedName("weiling.gameId") val vendorSourceId: String = "",//厂商游戏ID
    @SerializedName("weiling.isPreopen") val weilingIsPreopen: String = "",
    @SerializedName("weiling.concurrent") val weilingConcurrent: String = "",
) : Parcelable {
    /**
     * Each readString call consumes the next value in writeToParcel's order. The !! assertions
     * expect all twelve values to be non-null, so a null read throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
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
     * Writes all twelve fields. They are non-null Strings, so the constructor's !! reads hold for
     * parcels written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weilingSessionId)
        parcel.writeString(weilingProvider)
        parcel.writeString(weilingSdkMsg)
        parcel.writeString(weilingGsId)
        parcel.writeString(weilingTraceId)
        parcel.writeString(weilingNodeId)
        parcel.writeString(vendorMsg)
        parcel.writeString(weilingRecordId)
        parcel.writeString(vendorCode)
        parcel.writeString(vendorSourceId)
        parcel.writeString(weilingIsPreopen)
        parcel.writeString(weilingConcurrent)
    }

    /**
     * Zero declares no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<CustomData> {
        override fun createFromParcel(parcel: Parcel): CustomData {
            return CustomData(parcel)
        }

        /**
         * Returns an array of the requested size whose entries are all null.
         */
        override fun newArray(size: Int): Array<CustomData?> {
            return arrayOfNulls(size)
        }
    }

}
