/*
 * A parcelable bean that carries its constructor fields between Android components. writeToParcel
 * and CREATOR.createFromParcel have to handle the fields in the same order. Each nullable Int or
 * Boolean is written as a presence flag of 1 or 0, and its value follows only when the flag is 1.
 * The reader reads the flag first and then the value, so the two sides stay aligned.
 */
package com.welbenia.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep as d_2

/**
 * The Keep annotation, imported as d_2, stops code shrinkers from removing or renaming this class.
 */
@d_2
data class DataInfo(
    val autoCreateZennoRio: Int = CREATE_LAUNCHER_PERMISSION_CLOSE,
    val cloud_game_from: String? = "",
    // 游戏大厅版本
    var gameCenterVersionCode: Int? = 0,
    var versionCode: Int? = 0,

    val showNetDialog: Boolean = false,
    val showPrivateDialog: Boolean = false,

    val startType: Int = 1,
    val isShortCut: Boolean? = false,
    val shortCutFromApp: String? = "",
    val shortCutScene: String? = "",
    val shortCutChannelId: String? = "",
    val shortCutEnable: Boolean? = true
) : Parcelable {

    companion object {
        const val MIN_VERSION_CODE = 120700200

        const val CLOUD_GAME_FROM_SHORTCUT = "shortcut"

        const val CREATE_LAUNCHER_PERMISSION_OPEN = 1
        /**
         * This is the default value of autoCreateZennoRio.
         */
        const val CREATE_LAUNCHER_PERMISSION_CLOSE = 2
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataInfo> {
            override fun createFromParcel(parcel: Parcel): DataInfo {
                // Reads must match the write order exactly. For a nullable Int, the sequence 1, 5
                // gives 5, while a lone 0 gives null and no second int is read. Booleans come back
                // true for any non-zero int.
                return DataInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                )
            }
            override fun newArray(size: Int): Array<DataInfo?> {
                // Required by Parcelable.Creator; slots start as null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoCreateZennoRio)
        parcel.writeString(cloud_game_from)
        // A present value writes the flag 1 and then the value. A null writes only 0, and the
        // reader uses that 0 to skip the value.
        gameCenterVersionCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        versionCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Non-null Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (showNetDialog) 1 else 0)
        parcel.writeInt(if (showPrivateDialog) 1 else 0)
        parcel.writeInt(startType)
        isShortCut?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(shortCutFromApp)
        parcel.writeString(shortCutScene)
        parcel.writeString(shortCutChannelId)
        shortCutEnable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
