/*
 * Describes one node result and lets it travel in an Android Parcel. writeToParcel writes the
 * eleven fields in constructor order, and createFromParcel reads them back in that same order.
 * Both lists must change together.
 */
package com.cloud.core.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeResultItem(
    val nodeName: String = "",
    val provide: String = "",
    val nodeAlias: String = "",
    val pingResult: Int = 0,
    val lineId: String = "",
    val type: String = "",
    var nodeId: String = "",
    var bandwidth: Double = 0.0,
    var queueNumber: Int,
    var needWaitSeconds: Long,
    var nodeDisplayStatus: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NodeResultItem> {
        override fun createFromParcel(parcel: Parcel): NodeResultItem {
            // Reads each slot in the order writeToParcel wrote it. Each string is asserted
            // non-null with !!, so a null in any string slot throws.
            return NodeResultItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Supplies an array of nulls of the requested size for Parcelable array creation.
         */
        override fun newArray(size: Int): Array<NodeResultItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeName)
        parcel.writeString(provide)
        parcel.writeString(nodeAlias)
        parcel.writeInt(pingResult)
        parcel.writeString(lineId)
        parcel.writeString(type)
        parcel.writeString(nodeId)
        parcel.writeDouble(bandwidth)
        parcel.writeInt(queueNumber)
        parcel.writeLong(needWaitSeconds)
        parcel.writeInt(nodeDisplayStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Shows only nodeId, queue number, wait seconds and ping result, so the other fields never
     * appear in this text.
     */
    override fun toString(): String {
        return "NodeResultItem(nodeId='$nodeId', queueNumber=$queueNumber, needWaitSeconds=$needWaitSeconds), pingResult=$pingResult)"
    }
}
