/*
 * Carries a tip string and five integer desktop-shortcut settings across Android Parcel
 * boundaries. writeToParcel writes the string first and then the five ints in declaration order.
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * sides together.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏中心桌面快捷方式配置信息
 */
data class GameCenterShortCutInfo(val shortCutSuccessTip: String = "",
                                  val desktopStart: Int = DEFAULT_GAME_CENTER_SHORT_CUT,
                                  val autoDesktop: Int = DEFAULT_GAME_CENTER_SHORT_CUT,
                                  val autoDesktopSpecificArea: Int = DEFAULT_GAME_CENTER_SHORT_CUT,
                                  val autoDesktopSpecificAreaStart: Int = DEFAULT_GAME_CENTER_SHORT_CUT,
                                  val desktopIcon: Int = DEFAULT_GAME_CENTER_SHORT_CUT) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameCenterShortCutInfo> {
            // The !! holds for parcels made by writeToParcel, because shortCutSuccessTip is
            // non-nullable and is never written as null. A parcel from elsewhere with a null
            // string here throws.
            override fun createFromParcel(parcel: Parcel): GameCenterShortCutInfo {
                return GameCenterShortCutInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameCenterShortCutInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero is the default for every integer setting that is not supplied.
         */
        const val DEFAULT_GAME_CENTER_SHORT_CUT: Int = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortCutSuccessTip)
        parcel.writeInt(desktopStart)
        parcel.writeInt(autoDesktop)
        parcel.writeInt(autoDesktopSpecificArea)
        parcel.writeInt(autoDesktopSpecificAreaStart)
        parcel.writeInt(desktopIcon)
    }

    override fun describeContents(): Int {
        return 0
    }
}
