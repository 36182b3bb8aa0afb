/*
 * Holds one game's catalogue data and can cross process or component boundaries either through
 * Java serialization or as an Android Parcelable. Both derived getters read only the constructor
 * fields and fall back to fixed values when input is missing or unusable. writeToParcel and
 * CREATOR must handle the fields in the same order, with a 1/0 marker in front of the optional
 * input-device control, so the two always have to be changed together.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * Every field has a default except superResolutionDisplayUrl, so each caller must supply that
 * value.
 */
data class GameInfo(
    val hansName: String? = "",
    val devAppId: String? = "",
    val vendor: Vendor? = null,
    val id: String = "",
    val staticIconUrl: String? = "",
    val status: Int = 0,
    val verticalScreen: Int = 0, // 0横屏、1竖屏
    val controlMode: Int = 0,  // 游戏控制模式
    val supportTouch: Int = 0, // 是否支持触屏
    val gamepadMaxSupport: Int = 0, // 最多支持的手柄数量
    val gcDownloadScheme: String? = "", // 云游戏下载参数
    val publishType: Int = -1, // 游戏发布类型
    val packageName: String? = "",
    val vendorSourceId: String? = "",
    val apkShopAppId: String? = "",

    val billGroupBackgroundLandscapePic: String? = "", //	String	否	游戏横版图地址
    val billGroupBackgroundVerticalPic: String? = "", //	String	否	游戏竖版图地址

    val bondImageUrl: String? = "",
    val gameInputDeviceControl: GameInputDeviceControl? = null,
    val horizontalBlurredImageUrl: String? = "",
    val verticalScreenRatio: String? = "",
    val architecture: String = "ARM",
    val redirectUrlOfLowGCVersion: String? = "",
    val redirectUrlOfHighGCVersion: String? = "",
    val superResolutionEnabled: Int = 0,
    val superResolutionDisplayUrl: String

) : Serializable, Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps publishType 0 or 1 to GAME_DOWNLOAD_STATUS (6) and 2 to GAME_SUBSCRIBE_STATUS (7); any
     * other value, including the default -1, gives -1.
     */
    val gamePublishType: Int
        get() {
            when (publishType) {
                0, 1 -> return GAME_DOWNLOAD_STATUS
                2 -> return GAME_SUBSCRIBE_STATUS
            }
            return -1
        }

    /**
     * Landscape games always get 16/9 (about 1.778). Other games use the width/height JSON in
     * verticalScreenRatio; for example {"width":9,"height":16} gives 0.5625. Null or empty text
     * gives 1.
     */
    val gameVerticalScreenRatio: Float
        get() {
            if (verticalScreen == ORIENTATION_LANDSCAPE) {
                return (16 / 9f)
            }
            if (null != verticalScreenRatio && !TextUtils.isEmpty(verticalScreenRatio)) {
                var width = 0.0
                var heigth = 0.0
                try {
                    // Text that is not a JSON object throws here, and the catch turns that into a
                    // ratio of 1.
                    val jsonObject = JSONObject(verticalScreenRatio)
                    width = jsonObject.optDouble("width")
                    heigth = jsonObject.optDouble("height")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return 1f
                }
                // A zero height would turn the double division into Infinity, so this case returns
                // 1 instead.
                if (0.0 == heigth) {
                    return 1f
                }

                return (width / heigth).toFloat()
            } else {
                return 1f
            }

        }

    fun isNeedShowControl(): Boolean {
        // True only when the supported-device list has exactly one entry and it is "gamepad". A
        // null control or a null list makes the size comparison null == 1, which is false.
        return gameInputDeviceControl?.supportInputDeviceList?.size == 1 && gameInputDeviceControl?.supportInputDeviceList?.get(0) == "gamepad"
    }


    /**
     * The write order must match the read order in createFromParcel exactly, because parcel values
     * have no names or keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hansName)
        parcel.writeString(devAppId)
        parcel.writeSerializable(vendor)
        parcel.writeString(id)
        parcel.writeString(staticIconUrl)
        parcel.writeInt(status)
        parcel.writeInt(verticalScreen)
        parcel.writeInt(controlMode)
        parcel.writeInt(supportTouch)
        parcel.writeInt(gamepadMaxSupport)
        parcel.writeString(gcDownloadScheme)
        parcel.writeInt(publishType)
        parcel.writeString(packageName)
        parcel.writeString(vendorSourceId)
        parcel.writeString(apkShopAppId)
        parcel.writeString(billGroupBackgroundLandscapePic)
        parcel.writeString(billGroupBackgroundVerticalPic)
        parcel.writeString(bondImageUrl)
        // The 1/0 marker tells the reader whether the nested control data follows.
        if (gameInputDeviceControl != null) {
            parcel.writeInt(1)
            gameInputDeviceControl.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(horizontalBlurredImageUrl)
        parcel.writeString(verticalScreenRatio)
        parcel.writeString(architecture)
        parcel.writeString(redirectUrlOfLowGCVersion)
        parcel.writeString(redirectUrlOfHighGCVersion)
        parcel.writeInt(superResolutionEnabled)
        parcel.writeString(superResolutionDisplayUrl)
    }

    companion object {
        const val ORIENTATION_LANDSCAPE = 0 // 横屏
        const val GAME_SUBSCRIBE_STATUS = 7
        const val GAME_DOWNLOAD_STATUS = 6
        const val GAME_STATUS_MAINTAIN = 5// 运维
        const val GAME_DOWNLOAD_DEFAULT = -1 // 默认游戏

        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = object : Parcelable.Creator<GameInfo> {
            // For the non-null fields id, architecture and superResolutionDisplayUrl, a null read
            // falls back to an empty string, not to the constructor defaults.
            override fun createFromParcel(parcel: Parcel): GameInfo {
                return GameInfo(
                    parcel.readString(), parcel.readString(), parcel.readSerializable() as Vendor?, (parcel.readString() ?: ""),
                    parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),

                    if (parcel.readInt() == 0) null else {
                        // Reads the nested control directly from this parcel, right after its
                        // marker, which keeps the field order the same as in writeToParcel.
                        GameInputDeviceControl.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(), parcel.readString(), (parcel.readString() ?: ""), parcel.readString(),
                    parcel.readString(), parcel.readInt(), (parcel.readString() ?: "")
                )
            }

            override fun newArray(size: Int): Array<GameInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
