/*
 * Holds the result of a QR-code login check and writes it to and reads it from an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order and types. base64Uuid
 * is filled either lazily from uid by getBase64UuidStr or from a given number by base64Uuid(Int).
 * Both use unpadded, unwrapped, URL-safe Base64 of the number's decimal text.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64

data class CheckQRCodeBean(
        val status: Int = 0,
        val uid: Int = 0,
        val mid: String? = "",
        val avatar: String = "",
        val nickName: String = "",
        var serviceToken: String = "",
        val autoLogin: Boolean = false,
        var base64Uuid: String = "",
        var loginWay: Int = 0,
        var lastLoginTime: Long = 0
) : Parcelable {

    /**
     * Every write here must line up with the constructor arguments read back in
     * Creator.createFromParcel, so adding or moving a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(uid)
        parcel.writeString(mid)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(serviceToken)
        // Parcel has no boolean write here, so autoLogin goes out as 1 or 0 and is read back as
        // readInt() != 0.
        parcel.writeInt(if (autoLogin) 1 else 0)
        parcel.writeString(base64Uuid)
        parcel.writeInt(loginWay)
        parcel.writeLong(lastLoginTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Encodes uid only when base64Uuid is empty and uid is positive, then keeps the result, so
     * later calls return it unchanged. For example, uid 12 gives "MTI". With uid 0 and no stored
     * value it returns the empty string.
     */
    fun getBase64UuidStr() : String {
        if (TextUtils.isEmpty(base64Uuid) && uid > 0) {
            base64Uuid = Base64.encodeToString(uid.toString().toByteArray(Charsets.UTF_8), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        }
        return base64Uuid
    }

    /**
     * Zero or negative input leaves base64Uuid as it was.
     */
    fun base64Uuid(uuid: Int) {
        if (uuid > 0) {
            base64Uuid = Base64.encodeToString(uuid.toString().toByteArray(Charsets.UTF_8), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        }
    }

    override fun toString(): String {
        // loginWay and lastLoginTime are left out of this text.
        return "CheckQRCodeBean(status=$status, uid=$uid, mid=$mid, avatar='$avatar', nickName='$nickName', serviceToken='$serviceToken', autoLogin=$autoLogin, base64Uuid='$base64Uuid')"
    }

    class Creator : Parcelable.Creator<CheckQRCodeBean> {
        /**
         * Each readString()!! throws if that string comes back null; only mid is allowed to be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CheckQRCodeBean {
            return CheckQRCodeBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CheckQRCodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckQRCodeBean> = Creator()

        const val STATUS_NO_SCAN = 0;

        const val STATUS_HSA_SCAN = 1;

        const val STATUS_CONFIRM = 2;

        const val STATUS_CANCEL = 3;

        const val STATUS_EXPIRE = 4;

        const val LOGIN_WAY_QR_CODE = 1;
        const val LOGIN_WAY_QR_TV_SYSTEM = 4;
    }


}
