/*
 * Carries the user, token, game and channel details of a scheme launch across Android components
 * as a Parcelable, with an optional nested DataInfo. writeToParcel and the Parcel constructor must
 * keep the same field order. The nested DataInfo is preceded by a presence int and then written
 * inline by its own writeToParcel, so its constructor consumes exactly those values from the
 * shared parcel.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Scheme 时携带的数据
 * @param fUid 用户 UID
 * @param mid 用户 Mid
 * @param serviceToken 用户 Token
 * @param pkgName 封包名
 * @param gameId 所需游戏id
 * @param appId 所需游戏appid
 * @param channel 渠道
 * @param fromApp 来自哪个APP
 * @param timestamp 进入时间戳
 * @param changeAccount 是否切换账号
 * @param dataInfo 额外信息
 */

data class SchemeGameBean(
    var fUid: Long,
    var mid: String?,
    var serviceToken: String?,
    val pkgName: String?,
    var gameId: String?,
    var appId: String?,
    val timestamp: Long,
    val channel: String?,
    val fromApp: String?,
    val dataInfo: DataInfo?,
    var changeAccount: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // Flag 0 means no DataInfo was written. Otherwise DataInfo(this) reads its fields in
            // place from the same parcel, so changeAccount is read only after all of them.
            if (readInt() == 0) null
            else DataInfo(this)
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fUid)
        parcel.writeString(mid)
        parcel.writeString(serviceToken)
        parcel.writeString(pkgName)
        parcel.writeString(gameId)
        parcel.writeString(appId)
        parcel.writeLong(timestamp)
        parcel.writeString(channel)
        parcel.writeString(fromApp)
        if (dataInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because dataInfo is a val, the null check smart-casts it and no !! is needed.
            dataInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (changeAccount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable unmarshalling
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SchemeGameBean> {
        override fun createFromParcel(parcel: Parcel): SchemeGameBean {
            return SchemeGameBean(parcel)
        }

        override fun newArray(size: Int): Array<SchemeGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
