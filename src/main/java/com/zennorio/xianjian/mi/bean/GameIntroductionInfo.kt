/*
 * Bundles a game's atom bean with version and description text so they can travel through a
 * Parcel. writeToParcel writes the nested bean first and then three strings, and createFromParcel
 * reads them back in that same order, so reordering either side shifts every later field.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class GameIntroductionInfo (
    val gameAtomBean: GameAtomBean,
    val version: String?,
    val introduction: String?,   // 游戏描述
    val updateDesc: String? = null,   // 游戏最新版本基本信息
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gameAtomBean.writeToParcel(parcel, flags)
        parcel.writeString(version)
        parcel.writeString(introduction)
        parcel.writeString(updateDesc)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<GameIntroductionInfo> {
        override fun createFromParcel(parcel: Parcel): GameIntroductionInfo {
            return GameIntroductionInfo(
                GameAtomBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GameIntroductionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
