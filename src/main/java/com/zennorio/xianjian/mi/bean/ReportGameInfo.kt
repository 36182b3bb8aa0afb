/*
 * Carries a game's source-page context through a Parcel: writeToParcel writes three strings and
 * then hands off to GameAtomBean, and Creator reads them back in that same order.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportGameInfo(
    //来源页面的英文名
    val fromPage: String,
    //来源模块的类型,如果没有为空
    val moduleType: String,
    //来源模块的唯一序列,没有为空
    val moduleId: String,
    //游戏的原子属性
    val gameAtomBean: GameAtomBean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(fromPage)
            writeString(moduleType)
            writeString(moduleId)
            // createFromParcel must read fields in exactly this order, or every later field
            // shifts.
            gameAtomBean.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ReportGameInfo> {
        /**
         * Each !! throws if the matching string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ReportGameInfo {
            return ReportGameInfo(
                fromPage = parcel.readString()!!,
                moduleType = parcel.readString()!!,
                moduleId = parcel.readString()!!,
                gameAtomBean = GameAtomBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReportGameInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportGameInfo> = Creator()
    }
}
