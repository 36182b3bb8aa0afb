/*
 * Carries one menu module's type and its optional component list across a Parcel by hand.
 * writeToParcel writes moduleType, then a 1 or 0 flag for whether combComponentBean is present,
 * and only after a 1 the nested bean's own data. Creator.createFromParcel reads back in that same
 * order, so any added field must be written and read at matching positions.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MenuComponentBean(
    val moduleType: Int,
    var combComponentBean: CombComponentListBean? = null
) : Parcelable {
    companion object{
        const val ITEM_EMPTY_ITEM = 0 //空占位item
        const val ITEM_VIP_CARD = 1 //会员信息
        const val ITEM_REMAIN_TIME = 2 //游戏剩余时间
        const val ITEM_GAME_DOWNLOAD = 3 //游戏下载
        const val ITEM_HD_LABEL = 4 //高清标签
        const val ITEM_SWITCH = 5 // 开关组件（触控方案、设置分辨率）
        const val ITEM_COMMON_COMPONENT = 6 // 普通组件item

        @JvmField
        val CREATOR: Parcelable.Creator<MenuComponentBean> = Creator()
    }

    class Creator : Parcelable.Creator<MenuComponentBean> {
        override fun createFromParcel(parcel: Parcel): MenuComponentBean {
            return MenuComponentBean(
                parcel.readInt(),
                parcel.readInt().let {
                    // A flag of 0 yields null; any other value reads the nested bean from the
                    // bytes that follow.
                    if (it == 0) null else {
                        parcelableCreator<CombComponentListBean>().createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MenuComponentBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moduleType)
        combComponentBean?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }?: let {
            parcel.writeInt(0)
        }
    }
}
