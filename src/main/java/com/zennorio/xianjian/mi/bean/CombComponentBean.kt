/*
 * Wraps a single moduleType number so it can travel through an Android Parcel. writeToParcel and
 * Creator.createFromParcel each handle only that one int. The companion lists item ids that
 * moduleType can be compared against.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class CombComponentBean(
    val moduleType: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moduleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CombComponentBean> {
        override fun createFromParcel(parcel: Parcel): CombComponentBean {
            return CombComponentBean(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CombComponentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must stay a static field for Android to rebuild this object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CombComponentBean> = Creator()

        /**
         * The ids are not consecutive (11–12, 20–24, 26–28), so a new id must not reuse an
         * existing value.
         */
        const val ITEM_NETWORK_STATUS = 11
        const val ITEM_CHINESE_INPUT = 12
        const val ITEM_RESTART = 20
        const val ITEM_SWITCH_ACCOUNT = 21
        const val ITEM_QQ_GROUP = 22
        const val ITEM_FEED_BACK = 23
        const val ITEM_DESKTOP_SHORT_CUT = 24
        const val ITEM_X86_EXIT_GAME = 26 //底部副面板，退出游戏
        const val ITEM_X86_PHONE_STEAM = 27 //底部副面板，语音
        const val ITEM_X86_RESTART_STEAM = 28 //底部副面板，重启steam
    }
}
