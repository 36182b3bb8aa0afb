/*
 * Parcelable user profile record holding nickname, avatar URL, fUid and service token.
 */
package com.welbenia.common.manager

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(val nickName: String?, val headImgUrl: String?, val fUid : Long, val serviceToken: String) : Parcelable{
    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(nickName)
        out.writeString(headImgUrl)
        out.writeLong(fUid)
        out.writeString(serviceToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * serviceToken is non-null, so the read back with !! only fails on a parcel written in a
     * different order.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                nickName = parcel.readString(),
                headImgUrl = parcel.readString(),
                fUid = parcel.readLong(),
                serviceToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
