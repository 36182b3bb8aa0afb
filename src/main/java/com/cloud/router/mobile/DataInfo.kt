/*
 * Bundles launch-source details, version numbers and shortcut settings so they can be passed
 * through an Android Parcel. writeToParcel writes the sixteen fields in constructor order, and
 * createFromParcel reads them back by position in that exact order, so the two methods must stay
 * in step. Strings go through writeString and readString, which carry null. Nullable Int and
 * Boolean fields are written as a presence marker followed by the value. Deprecated fields are
 * still written and read, which keeps every later field at its expected position.
 */
package com.cloud.router.mobile

import android.os.Parcel
import android.os.Parcelable

/**
 * 数据信息
 *
 * @property autoCreateZennoRio 是否自动创建云游戏
 * @property showNetDialog 是否显示网络策略弹窗 true显示，false不显示，默认：false
 * @property showPrivateDialog 是否显示隐私协议弹窗 true显示，false不显示，默认：false
 * @property startType APP 来源
 * @property fromPageName APP 来源页面
 * @property gameCenterVersionCode 已弃用，使用versionCode
 * @property versionCode 版本号
 */
data class DataInfo(
    @Deprecated("游戏中心第一版本加桌功能")
    val autoCreateZennoRio: Int = CREATE_LAUNCHER_PERMISSION_CLOSE,
    @Deprecated("游戏中心第一版本加桌功能")
    val cloud_game_from: String? = "",
    @Deprecated("使用versionCode字段")
    var gameCenterVersionCode: Int? = 0,
    var versionCode: Int? = 0,
    val showNetDialog: Boolean = false,
    //废弃
    @Deprecated("舍弃")
    val showPrivateDialog: Boolean = false,
    val startType: Int = 1,
    val fromPageName: String? = "",
    val globalId: String? = "",
    val sourceCid: String? = "",
    val fromEid: String? = "",
    val isShortCut: Boolean? = false,
    val shortCutFromApp: String? = "",
    val shortCutScene: String? = "",
    val shortCutChannelId: String? = "",
    val shortCutEnable: Boolean? = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoCreateZennoRio)
        parcel.writeString(cloud_game_from)
        // A null Int writes only a 0 marker, while a present value writes 1 and then the number.
        // For example, a value of 5 produces 1, 5 and null produces a single 0.
        if (gameCenterVersionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameCenterVersionCode!!)
        }
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode!!)
        }
        parcel.writeInt(if (showNetDialog) 1 else 0)
        parcel.writeInt(if (showPrivateDialog) 1 else 0)
        // startType is non-null, so it is written as a plain int with no presence marker, and it
        // defaults to 1.
        parcel.writeInt(startType)
        parcel.writeString(fromPageName)
        parcel.writeString(globalId)
        parcel.writeString(sourceCid)
        parcel.writeString(fromEid)
        // A nullable Boolean needs up to two ints to keep its three states: null is written as 0,
        // false as 1 then 0, and true as 1 then 1.
        if (isShortCut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShortCut == true) 1 else 0)
        }
        parcel.writeString(shortCutFromApp)
        parcel.writeString(shortCutScene)
        parcel.writeString(shortCutChannelId)
        if (shortCutEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shortCutEnable == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataInfo> {

        // 关闭加到桌面权限
        const val CREATE_LAUNCHER_PERMISSION_CLOSE = 2

        // 开启加到桌面权限
        const val CREATE_LAUNCHER_PERMISSION_OPEN = 1

        const val CLOUD_GAME_FROM_SHORTCUT = "shortcut"
        const val MIN_VERSION_CODE = 120700200

        override fun createFromParcel(parcel: Parcel): DataInfo {
            // Each nullable slot reads its marker first and reads a value only when the marker is
            // nonzero. This matches the one- or two-int layout that writeToParcel produces for
            // that field.
            return DataInfo(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DataInfo?> {
            return arrayOfNulls(size)
        }
    }
}
