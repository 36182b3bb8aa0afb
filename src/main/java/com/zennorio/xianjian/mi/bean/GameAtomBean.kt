/*
 * Carries a game's name, id and icon through a Parcel as three non-null strings.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class GameAtomBean(

    /**
     * 游戏名称
     */
    val gameName: String,

    /**
     * 游戏id
     */
    val gameId: String,

    /**
     * 游戏icon
     */
    val gameIcon: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameAtomBean> = object : Parcelable.Creator<GameAtomBean> {
            // Reads the strings in the order writeToParcel writes them. Each !! throws if a read
            // returns null.
            override fun createFromParcel(parcel: Parcel): GameAtomBean = GameAtomBean(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<GameAtomBean?> = arrayOfNulls(size)
        }
    }

    /**
     * The order here (name, id, icon) must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(gameName)
        writeString(gameId)
        writeString(gameIcon)
    }

    override fun describeContents(): Int = 0

}
