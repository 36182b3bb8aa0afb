/*
 * Holds one login result and passes it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same order (string, string, int, string, long), or
 * values land in the wrong fields.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class AuthLoginAccount(
    val openId: String? = "",
    val session: String? = "",
    var code: Int = 0,
    var message: String = "",
    var consumeTime: Long = 0L,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthLoginAccount> = Creator()
    }

    class Creator : Parcelable.Creator<AuthLoginAccount> {
        override fun createFromParcel(parcel: Parcel): AuthLoginAccount {
            return AuthLoginAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AuthLoginAccount?> {
            return arrayOfNulls(size)
        }
    }

    // Durations above one minute are treated as invalid and reported as 0
    fun getLoginConsumeTime(): Long {
        // For example, 60000 is returned unchanged, while 60001 becomes 0.
        return if (consumeTime > 60000L) 0L else consumeTime
    }

    /**
     * The default code of 0 counts as a failure.
     */
    fun isSuccess() = 1000 == code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openId)
        parcel.writeString(session)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeLong(consumeTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
