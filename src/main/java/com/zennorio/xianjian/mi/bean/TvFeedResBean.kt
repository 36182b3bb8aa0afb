/*
 * Holds one feed resource entry, such as a game, a button or a page, and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. Each nullable Int is written as a presence flag (0 for absent, 1 for
 * present), followed by the value only when it is present. Strings and the string list carry their
 * own null handling in Parcel.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcel
import android.os.Parcelable

data class TvFeedResBean(
    /**
     * 模块ID
     */
    var moduleId:Int?,
    /**
     * 资源id
     */
    val resourceId :String?,
    /**
     * 图片链接
     */
    val imageUrl:String?,
    /**
     * 资源类型 0 游戏 1 按钮 2tab
     */
    val resourceType:Int?,
    /**
     * 游戏id
     */
    val gameId:String?,
    /**
     * 游戏名字
     */
    val gameName:String?,
    /**
     * 图标
     */
    val icon:String?,
    val brief:String?,
    /**
     * 游戏控制类型
     */
    val supportInputDevices:List<String>?,
    /**
     * 跳转
     */
    val actionUrl:String?,
    /**
     * 跳转类型 Scheme Component
     */
    val actionType:String?,
    /**
     * tab和专题使用
     * tab id
     */
    val pageId:Int?,
    /**
     * tab和专题使用
     * 0 tab 1 专题
     */
    val pageType:Int?,
    /**
     * tab名字
     */
    val pageName:String?
):Parcelable{


    /**
     * These values are compared against actionType, resourceType and pageType elsewhere; parceling
     * copies those fields without checking them.
     */
    companion object {
        const val ACTION_TYPE_SCHEME = "scheme"
        const val ACTION_TYPE_COMPONENT = "component"
        /**
         * 游戏
         */
        const val RESOURCE_TYPE_GAME = 0
        /**
         * 按钮
         */
        const val RESOURCE_TYPE_ACTION = 1
        /**
         * page
         */
        const val RESOURCE_TYPE_PAGE = 2

        /**
         * tab
         */
        const val PAGE_TYPE_TAB = 0
        /**
         * 专题
         */
        const val PAGE_TYPE_SUBJECT = 1


        @JvmField
        val CREATOR: Parcelable.Creator<TvFeedResBean> = object : Parcelable.Creator<TvFeedResBean> {
            // Arguments run in constructor order, so the reads follow the write order. For a
            // nullable Int, the first readInt is the flag and a second readInt runs only when the
            // flag is non-zero. For example, a flag of 1 followed by 5 gives 5, while a flag of 0
            // gives null and consumes one int.
            override fun createFromParcel(source: Parcel): TvFeedResBean = TvFeedResBean(
                if (source.readInt()==0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt()==0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                if (source.readInt()==0) null else source.readInt(),
                if (source.readInt()==0) null else source.readInt(),
                source.readString()
            )

            // Parcelable.Creator requires this for unmarshalling arrays; every slot starts as
            // null.
            override fun newArray(size: Int): Array<TvFeedResBean?> = arrayOfNulls(size)
        }

    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // moduleId is a var, so Kotlin cannot smart-cast it, and the write below relies on !!
        // after this null check.
        if (moduleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(moduleId!!)
        }

        dest.writeString(resourceId)
        dest.writeString(imageUrl)
        if (resourceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resourceType)
        }

        dest.writeString(gameId)
        dest.writeString(gameName)
        dest.writeString(icon)
        dest.writeString(brief)
        // This pairs with createStringArrayList on the read side, so a null list comes back as
        // null.
        dest.writeStringList(supportInputDevices)
        dest.writeString(actionUrl)
        dest.writeString(actionType)
        if (pageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageId)
        }
        if (pageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageType)
        }
        // pageName is last on both sides; a new field must be added at the same position in
        // writeToParcel and createFromParcel.
        dest.writeString(pageName)


    }

}
