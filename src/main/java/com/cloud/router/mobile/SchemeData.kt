/*
 * Carries account and game-launch fields between Android components as a Parcelable. writeToParcel
 * writes every field in one fixed order, and CREATOR.createFromParcel reads them back in that same
 * order into the positional constructor. Each nullable nested object is preceded by an int flag: 0
 * means null and 1 means the object follows. The Boolean travels as an int, so the field order
 * must stay identical on both sides.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel passes its reads positionally, so reordering these properties changes which
 * parcel value lands in which field.
 */
data class SchemeData(
    var fUid: Long = 0,                                //账号
    var mid: String? = "",
    var serviceToken: String? = "",
    val pkgName: String? = "",                                    // 游戏包名
    var gameId: String? = "",
    var appId: String? = "",
      val timestamp: Long = 0,                                // 时间戳
    val channel: String? = "",                                    // 渠道
    val fromApp: String? = "",                                    // 来自哪个产品(app或者sdk)
    var nickName: String? = "",                                  // 用户昵称
    var headImgTs: String? = "",
    val dataInfo: DataInfo? = null,
    var changeAccount: Boolean = false,
    var openId: String? = "",
    var session: String? = "",
    var configurationProperty: ConfigurationProperty? = null,
    var globalId: String? = "",
):Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(fUid)
        out.writeString(mid)
        out.writeString(serviceToken)
        out.writeString(pkgName)
        out.writeString(gameId)
        out.writeString(appId)
        out.writeLong(timestamp)
        out.writeString(channel)
        out.writeString(fromApp)
        out.writeString(nickName)
        out.writeString(headImgTs)
        // The flag lets the reader skip DataInfo.CREATOR when no object was written; without it,
        // the reader would try to build a DataInfo from the next field's bytes.
        if (dataInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dataInfo.writeToParcel(out, flags)
        }
        // true is written as 1 and false as 0; the reader treats any nonzero value as true.
        out.writeInt(if (changeAccount) 1 else 0)
        out.writeString(openId)
        out.writeString(session)
        // configurationProperty is a var, so Kotlin cannot smart-cast it after the null check; the
        // local val makes that check hold.
        val configurationProperty = this.configurationProperty
        if (configurationProperty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            configurationProperty.writeToParcel(out, flags)
        }
        // This is the last field, so a new field must be appended here and read at the same
        // position in createFromParcel.
        out.writeString(globalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchemeData> {
        override fun createFromParcel(parcel: Parcel): SchemeData {
            // The reads follow writeToParcel step for step; one missing or extra read shifts every
            // later value.
            return SchemeData(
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
                    parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConfigurationProperty.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SchemeData?> {
            return arrayOfNulls(size)
        }
    }
}
