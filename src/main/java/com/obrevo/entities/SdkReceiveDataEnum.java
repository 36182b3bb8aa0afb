/*
 * Message types received by the SDK, each identified by a fixed code and a Chinese explanation;
 * create turns a received code back into its constant, with NONE as the fallback.
 */
package com.obrevo.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum SdkReceiveDataEnum {

    URL("WL_ARM_Url0000", "拦截的url信息"),
    FILE("WL_ARM_File000", "拦截的file类型的"),
    CONTENT("WL_ARM_Content", "拦截的content类型的"),
    PICK("WL_ARM_Pick000", "拦截ActionPick类型的"),
    GET_CONTENT("WL_ARM_GC00000", "拦截GetContent类型的"),
    SEND("WL_ARM_Send000", "拦截send,sendMultiple"),
    SEND_SMS("ARM_Sendsms000", "拦截发送短信"),
    SEND_EMAIL("ARM_SendEmail0", "拦截发送email"),
    SEND_EMAIL2("ARM_SendEmail2", "拦截发送email,带发送抄送密送信息的"),
    DIAL_PHONE("ARM_Dial000000", "拦截打电话"),
    ARM_CLIPBOARD_DATA("ARM_CLIP_DATA0", "arm服务端粘贴板数据"),
    TRANS_IMAGE("TRANS_IMAGE000", "传输图片"),
    TRANS_VIDEO("TRANS_VIDEO000", "传输视频"),
    TRANS_PROTOBUF("TRANS_PROTOBUF", "传输protobuf数据"),
    OPEN_AUDIO("OPEN_AUDIO0000", "传输打开板卡AudioRecord"),
    OPEN_VIBRATE("OPEN_VIBRATE00", "传输打开板卡震动"),
    OPEN_SENSOR("OPEN_SENSOR000", "传输板卡传感器消息"),
    INTERCEPT_VERSION("INTERCEPT_VER0", "拦截app版本"),
    OTHER("AL_ARM_Other00", "其他的"),
    NONE("none_0000_0000", "不符合的");


    /**
     * Every code is exactly 14 characters long, and no two constants share a code.
     */
    public final String value;
    public final String explain;

    SdkReceiveDataEnum(String value, String explain) {
        this.value = value;
        this.explain = explain;
    }

    /**
     * Needs an exact, case-sensitive match on the whole code; TextUtils.equals also accepts null.
     * A code followed by payload text, or a null input, falls through to NONE, and passing NONE's
     * own code also yields NONE.
     */
    public static SdkReceiveDataEnum create(String value) {
        SdkReceiveDataEnum[] sdkReceiveDataTypeEnums = SdkReceiveDataEnum.values();
        for (SdkReceiveDataEnum enumItem : sdkReceiveDataTypeEnums) {
            if (TextUtils.equals(enumItem.value, value)) return enumItem;
        }
        return NONE;
    }

    @NonNull
    @Override
    public String toString() {
        return "SendDataPrefixEnum{" +
                "value='" + value + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }
}
