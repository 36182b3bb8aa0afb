/*
 * Bundles account, game and launch data for the game center into one Parcelable so it can be
 * passed between Android components. writeToParcel writes the fields in constructor order, and
 * CREATOR feeds its reads straight into the constructor by position, so the write sequence and the
 * parameter order must stay aligned. Each nested DataInfo, GameCenterShortCutInfo and
 * ConfigurationProperty is preceded by an int flag, 0 for null and 1 otherwise, and is then
 * written inline by its own writeToParcel.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

/**
 * 用于游戏中心业务
 * @param channel      渠道号
 * @param changeAccount         游戏中心外部传参 是否切换账号
 */
data class SchemeGameBean(var fUid: Long = 0,
                          var mid: String? = "",
                          var serviceToken: String? = "",
                          val pkgName: String? = "",
                          var gameId: String? = "",
                          var appId: String? = "",
                          // 时间戳
                          val timestamp: Long = 0,
                          val channel: String? = "",
                          // 来源app
                          val fromApp: String? = "",
                          var nickName: String? = "",
                          var headImgTs: String? = "",
                          val dataInfo: DataInfo? = null,
                          val gameCenterShortCutInfo: GameCenterShortCutInfo? = null,
                          var changeAccount: Boolean = false,
                          var openId: String? = "",
                          var session: String? = "",
                          var configurationProperty: ConfigurationProperty? = null,
                          var globalId: String? = "",
                          var loginMode: Int = 0) : Parcelable {

    companion object {
        /**
         * These are the values loginMode can take; its default of 0 matches neither constant.
         */
        const val LOGIN_MODE_MIOAUTH = 1
        const val LOGIN_MODE_GAMECENTER = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<SchemeGameBean> {
            // Each read consumes the parcel in sequence, so the argument order here is the wire
            // format: fUid's long comes first and loginMode's int comes last.
            override fun createFromParcel(parcel: Parcel): SchemeGameBean {
                // For a nested object, a flag of 0 gives null and any other value hands the parcel
                // to that type's creator. That creator must read exactly what its writer wrote, or
                // every later field shifts. changeAccount comes back true for any non-zero int.
                return SchemeGameBean(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DataInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GameCenterShortCutInfo.CREATOR.createFromParcel(
                            parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) ConfigurationProperty.CREATOR.createFromParcel(
                            parcel) else null,
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SchemeGameBean?> {
                return arrayOfNulls(size)
            }
        }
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
        parcel.writeString(nickName)
        parcel.writeString(headImgTs)
        // The flag has to come before the nested data so the reader knows whether to call
        // DataInfo's creator. The same shape is used for the other two nested objects.
        if (null == dataInfo) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataInfo.writeToParcel(parcel, flags)
        }
        if (null == gameCenterShortCutInfo) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameCenterShortCutInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (changeAccount) 1 else 0)
        parcel.writeString(openId)
        parcel.writeString(session)
        // The property is copied into a local because it is a var, which lets the null check
        // smart-cast before writeToParcel is called.
        val configurationProperty = this.configurationProperty
        if (null == configurationProperty) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configurationProperty.writeToParcel(parcel, flags)
        }
        parcel.writeString(globalId)
        parcel.writeInt(loginMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only some of the fields are listed: nickName, headImgTs, the shortcut info,
     * configurationProperty, globalId and loginMode are left out.
     */
    override fun toString(): String {
        return "SchemeGameBean(fUid=$fUid, mid=$mid, serviceToken=$serviceToken, pkgName=$pkgName, " +
                "gameId=$gameId, appId=$appId, timestamp=$timestamp, channel=$channel, fromApp=$fromApp, " +
                "dataInfo=$dataInfo, changeAccount=$changeAccount, openId=$openId, session=$session)"
    }
}
