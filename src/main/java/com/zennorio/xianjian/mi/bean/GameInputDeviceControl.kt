/*
 * Holds a game's input-device settings and carries them across a Parcel. The mode checks compare
 * the string controlMode with the companion's mode constants, so a null or unknown value makes all
 * three checks return false. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them, with an int flag that tells whether the nested limiter follows.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable

data class GameInputDeviceControl(
    val controlMode: String? = "",
    var defaultMode: String = MODE_MOUSE,
    val mouseEdgeMovementLimiter: MouseEdgeMovementLimiter? = null,
    val supportInputDeviceList: List<String>? = null,
    val remoteCursorSpeed: String? = null,
) : Parcelable, Serializable {

    // 是否支持双模模式
    fun dualMode() = TextUtils.equals(controlMode, MODE_MOUSE_AND_GAMEPAD)

    // 是否支持只有鼠标模式
    fun onlyMouseMode() = TextUtils.equals(controlMode, MODE_MOUSE)

    // 是否支持鼠标模式
    fun supportMouseMode() = TextUtils.equals(controlMode, MODE_MOUSE_AND_GAMEPAD) || TextUtils.equals(controlMode, MODE_MOUSE)

    // 获取鼠标移动速度
    fun getRemoteCursorSpeed(isVertical: Boolean): Float {
        // A null or empty speed falls back to a fixed value for each axis: 0.6 when vertical, 1.0
        // otherwise.
        if (remoteCursorSpeed.isNullOrEmpty()) {
            return if (isVertical) 0.6f else 1.0f
        } else {
            // A string that does not parse gets the same fallback. For example, "1.5" gives 1.5 on
            // both axes, while "fast" gives 0.6 vertically and 1.0 horizontally.
            return remoteCursorSpeed.toFloatOrNull() ?: if (isVertical) 0.6f else 1.0f
        }
    }

    /**
     * defaultMode is non-null, so its read is asserted with !!, and a null in that slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            MouseEdgeMovementLimiter.CREATOR.createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(controlMode)
        parcel.writeString(defaultMode)
        // The 0/1 presence flag lets the constructor decide whether to call the limiter's CREATOR
        // or to use null.
        if (mouseEdgeMovementLimiter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mouseEdgeMovementLimiter.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(supportInputDeviceList)
        parcel.writeString(remoteCursorSpeed)
    }

    companion object {
        const val MODE_MOUSE = "mouse"
        const val MODE_GAMEPAD = "gamepad"
        const val MODE_MOUSE_AND_GAMEPAD = "mouseAndGamepad"

        @JvmField
        val CREATOR = object : Parcelable.Creator<GameInputDeviceControl> {
            override fun createFromParcel(parcel: Parcel): GameInputDeviceControl {
                return GameInputDeviceControl(parcel)
            }

            override fun newArray(size: Int): Array<GameInputDeviceControl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
